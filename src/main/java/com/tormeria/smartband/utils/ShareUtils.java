/*
 * Turns a view into a bitmap and hands it to the bitmap overload. That overload stops quietly at
 * the first failed step: no bitmap, an unwritable file, no Uri, or no app to receive it.
 */
package com.tormeria.smartband.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares a screenshot: the picture is saved as a PNG in the app's image folder, copied into the
 * shared pictures through MediaStore, and offered to the share sheet.
 */
public class ShareUtils {
    private static final String TAG = "ShareUtils";

    public static void showShareDialog(Activity activity, View view) {
        // A zero width or height would make createBitmap throw, as happens before layout, so
        // nothing is shared then.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        showShareDialog(activity, bitmap);
    }

    public static void showShareDialog(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The millisecond stamp gives each share its own file, so an earlier share that is still
        // being read is not overwritten.
        File file = new File(AppPath.getAppImageCache(), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "cannot save the screenshot", e);
            return;
        }
        Uri uri = AppPath.copyPrivateToDownload(activity, file.getAbsolutePath());
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the Uri without holding a storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // A null title uses the system's default chooser heading.
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no app to share with", e);
        }
    }
}
