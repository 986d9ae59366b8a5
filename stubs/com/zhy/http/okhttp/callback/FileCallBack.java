/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): the library is not served by the package
 * registry. Written from this app's calls only, over the served OkHttp 3.
 */
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Saves the response body as destFileDir/destFileName, reporting progress on the main thread. */
public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws IOException {
        ResponseBody body = response.body();
        final long total = body.contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create directory " + dir);
        }
        File file = new File(dir, destFileName);
        long written = 0;
        float lastReported = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                final float progress = total > 0 ? written * 1f / total : 0f;
                // Progress goes out only after it grows by 0.01 or when the last byte arrives,
                // while okhttputils posts inProgress to the main thread after every chunk it
                // reads.
                if (progress - lastReported >= 0.01f || (total > 0 && written == total)) {
                    lastReported = progress;
                    OkHttpUtils.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            inProgress(progress, total, id);
                        }
                    });
                }
            }
            out.flush();
        }
        return file;
    }
}
