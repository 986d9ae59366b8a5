/*
 * Resolves app-specific external storage directories under Downloads and DCIM, and creates each
 * one on first request. It also copies a private image file into the shared MediaStore image
 * collection. Every path getter goes through isExistDir, which creates the directory and returns
 * the same path string. Callers can therefore write files into the returned path straight away.
 */
package com.tormeria.smartband.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.tormeria.smartband.AppApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AppPath {
    public static  File getBaseFile(){
       File file= AppApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The directory is created here because this getter returns the File, not the checked path
        // string.
        isExistDir(file.getAbsolutePath());
        return file;
    }

    public  static String getBasePath(){
        return isExistDir(AppApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
    }

    public static String getAppImageCache(){
        // These cache paths end in a slash, so a file name can be appended directly, e.g. the
        // image directory path plus "a.png".
        return isExistDir(AppApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath()+"/image/");
    }


    public static String getAppCache(){
        return isExistDir(AppApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/case/");
    }

    public static String getAppOTACache(){
        return isExistDir(AppApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/ota/");
    }

    /**
     * mkdirs also creates missing parent directories. Its boolean result is ignored, so the path
     * is returned even when creation fails.
     */
    private static String isExistDir(String saveDir) {
        File downloadFile = new File(saveDir);
        if (!downloadFile.exists()) {
            downloadFile.mkdirs();
        }
        return saveDir;
    }

    /**
     * Inserts a new MediaStore image row under DCIM/, named after the source file and marked
     * image/png whatever the file's real format, then streams the file's bytes into it. Returns
     * the new content uri, or null when the insert fails; in that case nothing is written.
     */
    public static Uri copyPrivateToDownload(Context context, String privateFileName) {
        File privateFile = new File(privateFileName);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, privateFile.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
        FileInputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream =  new FileInputStream(privateFile);
            // An output stream is only opened for a non-null uri; without one the copy loop is
            // skipped.
            if  (uri != null) {
                outputStream = contentResolver.openOutputStream(uri);
            }

            if (outputStream != null) {
                // Copies in 4 KB chunks. read returns -1 at end of file, and a final partial chunk
                // is written with its real length.
                byte[] buffer =  new byte[1024 *  4];
                int read;
                while ((read = inputStream.read(buffer)) !=  -1) {
                    outputStream.write(buffer,  0, read);
                }
            }
        } catch (IOException e) {
            // a failed copy still returns the inserted uri
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignore) {

            }
        }
        return  uri;
    }

}
