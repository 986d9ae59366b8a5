/*
 * get() hands out one shared instance, so every download goes through the same OkHttpClient.
 * download enqueues the request and does all the work in the callback. A failed call, or an
 * unsuccessful or empty response, reports failure. Otherwise the body is streamed into saveDir
 * under the URL's last path segment with progress reports, and the file's path is reported once
 * the response is closed.
 */
package com.tormeria.smartband.utils;

import android.content.Context;

import com.tormeria.smartband.AppApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over OkHttp into a folder of the app's external files; the listener is called
 * on OkHttp's thread.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url     the file to fetch
     * @param saveDir folder name under the app's external files (internal files when there is none)
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        // For a URL that OkHttp cannot parse, Request.Builder.url throws IllegalArgumentException
        // on the caller's thread, and nothing is enqueued.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownLoadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // Closing here releases the connection on a path that never opens the body
                    // stream.
                    response.close();
                    listener.onDownLoadFailed();
                    return;
                }
                File file = new File(isExistDir(saveDir), getNameFromUrl(url));
                byte[] buf = new byte[4096];
                // contentLength() is -1 when the server sends no length, and no progress is
                // reported then.
                long total = body.contentLength();
                long sum = 0;
                // A file with the same name is overwritten, since FileOutputStream truncates it.
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Computed in long so that large files cannot overflow. 1.5 MB of 3 MB
                            // gives 50, and a value can repeat across chunks.
                            listener.onDownLoading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    // A partly written file is removed before failure is reported.
                    file.delete();
                    listener.onDownLoadFailed();
                    return;
                } finally {
                    response.close();
                }
                // Runs only after the finally block has closed the response.
                listener.onDownLoadSuccess(file.getAbsolutePath());
            }
        });
    }

    private static File isExistDir(String saveDir) {
        Context context = AppApplication.getContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A path ending in /fw/band.bin?v=2 gives band.bin. A path ending in a slash gives the
     * fallback name.
     */
    private static String getNameFromUrl(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download.bin" : name;
    }

    public interface OnDownloadListener {
        void onDownLoadSuccess(String path);

        void onDownLoadFailed();

        void onDownLoading(int progress);
    }
}
