/*
 * Helpers for fitting band message text to its frame, reading a stream whole, and saving bytes to
 * the cache directory.
 */
package com.tormeria.smartband.utils;

import android.content.Context;

import com.tormeria.smartband.AppApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class CommonUtil {
    /**
     * The message frame carries its length in one byte, counting 5 header bytes besides the
     * text, so the text may take at most 250 bytes.
     */
    private static final int MAX_MESSAGE_BYTES = 255 - 5;

    /**
     * Cuts text so that its bytes (platform charset, as CommandManager encodes it) fit in a
     * message frame, without splitting a character.
     */
    public static String subString(String text) {
        if (text == null) {
            return null;
        }
        Charset charset = Charset.defaultCharset();
        // Short text is returned as it is, without the per-character scan.
        if (text.getBytes(charset).length <= MAX_MESSAGE_BYTES) {
            return text;
        }
        int end = 0;
        int size = 0;
        while (end < text.length()) {
            // Steps by code point, so a surrogate pair such as an emoji is measured and kept or
            // cut as one character.
            int next = text.offsetByCodePoints(end, 1);
            int charBytes = text.substring(end, next).getBytes(charset).length;
            // If the platform charset is UTF-8, each CJK character takes 3 bytes. 100 of them give
            // 300 bytes, and the loop keeps 83 (249 bytes), since an 84th would reach 252.
            if (size + charBytes > MAX_MESSAGE_BYTES) {
                break;
            }
            size += charBytes;
            end = next;
        }
        return text.substring(0, end);
    }

    public static byte[] readStream(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // The stream is closed whether reading ends normally or throws.
            input.close();
        }
        return out.toByteArray();
    }

    /**
     * Writes data to a new file in the app's cache; null when it cannot be written.
     */
    public static File createFile(byte[] data) {
        Context context = AppApplication.getContext();
        if (data == null || context == null) {
            return null;
        }
        // Named by the current millisecond, so two calls within the same millisecond write to the
        // same file.
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
