/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): the library is not served by
 * the package registry. Written from this app's calls only.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the source image and returns where the crop was written. There is no interactive crop
 * window: it takes the largest centred window of the requested aspect ratio (the whole image when
 * the ratio is not fixed or not positive), turns it upright by its EXIF orientation, scales it down
 * to fit the requested output size (RESIZE_INSIDE, never up), writes it as a JPEG in the cache
 * directory and finishes with RESULT_OK and a CropImage.ActivityResult holding its file Uri. A
 * source that can't be read finishes with RESULT_ERROR.
 */
public class CropImageActivity extends Activity {
    private static final String TAG = "CropImageActivity";
    public static final int RESULT_ERROR = 204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle == null ? null : (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        CropImageOptions options = bundle == null ? null : (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options == null) {
            options = new CropImageOptions();
        }
        try {
            Uri output = crop(source, options);
            Intent result = new Intent();
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(output));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            Log.e(TAG, "crop failed", e);
            // No Intent goes back with the error. CropImage.getActivityResult(data) therefore
            // returns null here, while the library returns a result that holds the exception.
            setResult(RESULT_ERROR);
        }
        finish();
    }

    private Uri crop(Uri source, CropImageOptions options) throws IOException {
        if (source == null) {
            throw new IOException("no source image");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // decode at a power-of-two reduction that still covers twice the requested size
        int sample = 1;
        int limitW = options.outputRequestWidth > 0 ? options.outputRequestWidth * 2 : 4096;
        int limitH = options.outputRequestHeight > 0 ? options.outputRequestHeight * 2 : 4096;
        while (bounds.outWidth / (sample * 2) >= limitW && bounds.outHeight / (sample * 2) >= limitH) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("can not decode " + source);
        }
        bitmap = upright(bitmap, source);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        int cropH = h;
        // Stands in for the user's dragging in the library, so the window is always centred.
        // Example: a 4000x3000 bitmap at 1:1 gives ratio 1.0 and 4000/3000 > 1, so cropW is 3000,
        // cut from x 500, y 0.
        if (options.fixAspectRatio && options.aspectRatioX > 0 && options.aspectRatioY > 0) {
            float ratio = options.aspectRatioX / (float) options.aspectRatioY;
            if (w / (float) h > ratio) {
                cropW = Math.max(1, Math.round(h * ratio));
            } else {
                cropH = Math.max(1, Math.round(w / ratio));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);

        if (options.outputRequestSizeOptions == CropImageView.RequestSizeOptions.RESIZE_INSIDE
                && options.outputRequestWidth > 0 && options.outputRequestHeight > 0) {
            float scale = Math.min(options.outputRequestWidth / (float) cropW, options.outputRequestHeight / (float) cropH);
            if (scale < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropW * scale)),
                        Math.max(1, Math.round(cropH * scale)), true);
            }
        }

        File out = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                throw new IOException("can not write " + out);
            }
        }
        return Uri.fromFile(out);
    }

    /** Turns the bitmap by the source's EXIF orientation (none when it has no EXIF data). */
    private Bitmap upright(Bitmap bitmap, Uri source) {
        int degrees = 0;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException | RuntimeException e) {
            return bitmap;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
