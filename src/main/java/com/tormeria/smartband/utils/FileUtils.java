/*
 * Checks for and deletes files by path, treating a null or empty path as nothing there.
 */
package com.tormeria.smartband.utils;

import java.io.File;

public class FileUtils {

    public static boolean isFileExist(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        // A directory at the path gives false; only a regular file counts.
        return file.exists() && file.isFile();
    }

    /** Deletes a file, or a folder with all it holds; true when nothing is left at path. */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return true;
        }
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children go first and their results are ignored; if any child stays, the
                    // folder's own delete below fails and false is returned.
                    deleteFile(child.getAbsolutePath());
                }
            }
        }
        return file.delete();
    }
}
