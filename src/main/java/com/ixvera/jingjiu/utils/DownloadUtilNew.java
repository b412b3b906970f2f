/*
 * Downloads a URL into a named file. get hands out one shared instance, so every download reuses
 * its OkHttpClient. download starts a thread that calls fetch, and then reports to the listener on
 * that same thread. Any exception in fetch becomes onDownloadFailed, and a returned file becomes
 * onDownloadSuccess. Callers that touch views from the listener must switch to the main thread
 * themselves.
 */
package com.ixvera.jingjiu.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder. Each download runs on its own background thread, and the
 * listener is called on that thread.
 */
public class DownloadUtilNew {
    private static DownloadUtilNew downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static DownloadUtilNew get() {
        // Double-checked locking creates the instance only once, even when two threads call at the
        // same time.
        if (downloadUtil == null) {
            synchronized (DownloadUtilNew.class) {
                if (downloadUtil == null) {
                    downloadUtil = new DownloadUtilNew();
                }
            }
        }
        return downloadUtil;
    }

    /**
     * @param url      the file's address
     * @param destDir  the folder it is saved in, made when missing
     * @param fileName the saved file's name
     */
    public void download(final String url, final String destDir, final String fileName, final OnDownloadListener listener) {
        new Thread(() -> {
            File file;
            try {
                file = fetch(url, destDir, fileName, listener);
            } catch (Exception e) {
                listener.onDownloadFailed(e);
                return;
            }
            // Success is reported outside the try, so an exception thrown by onDownloadSuccess is
            // not turned into a failure report.
            listener.onDownloadSuccess(file);
        }, "download").start();
    }

    private File fetch(String url, String destDir, String fileName, OnDownloadListener listener) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response and its body on every path, including the error
        // throws below.
        try (Response response = okHttpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body becomes an IOException carrying the status code,
            // for example "HTTP 404".
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            File dir = new File(destDir);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot make " + destDir);
            }
            // FileOutputStream truncates an existing file of the same name, so a repeat download
            // overwrites it.
            File file = new File(dir, fileName);
            // contentLength is -1 when the server sends no length; then no progress is reported,
            // only the final result.
            long total = body.contentLength();
            long sum = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    sum += len;
                    if (total > 0) {
                        // The multiplication is done in long so large files do not overflow. For
                        // example, 500,000 of 2,000,000 bytes gives 500,000 * 100 / 2,000,000 =
                        // 25. The same percent can repeat across reads.
                        listener.onDownloading((int) (sum * 100 / total));
                    }
                }
            }
            return file;
        }
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * @param progress percent done
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
