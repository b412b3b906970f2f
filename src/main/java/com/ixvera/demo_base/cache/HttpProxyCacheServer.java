package com.ixvera.demo_base.cache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Disk cache for played videos. getProxyUrl gives the player the local copy once a video is
 * complete on disk; until then it gives the original address and fills the copy in the
 * background. preLoad fetches the first part of a video ahead of playing it, and later loads go on
 * from where it stopped.
 */
public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";

    private final File cacheDir;
    /**
     * One download at a time, so two loads of the same video never write one file together.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
    }

    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        File file = cacheFile(url);
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        load(url, 100);
        return url;
    }

    /**
     * Caches the first percent (1 to 100) of the video at url.
     */
    public void preLoad(String url, int percent) {
        if (url != null && url.startsWith("http") && !cacheFile(url).exists()) {
            load(url, percent);
        }
    }

    private void load(String url, int percent) {
        executor.execute(() -> {
            try {
                download(url, percent);
            } catch (IOException e) {
                Log.w(TAG, "caching " + url + " failed", e);
            }
        });
    }

    private void download(String url, int percent) throws IOException {
        File complete = cacheFile(url);
        if (complete.exists()) {
            return;
        }
        File part = new File(cacheDir, complete.getName() + ".download");
        long have = part.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                have = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : have + length;
            long limit = total < 0 || percent >= 100 ? Long.MAX_VALUE : total * percent / 100;
            boolean ended = false;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[8192];
                while (have < limit) {
                    int n = in.read(buffer);
                    if (n == -1) {
                        ended = true;
                        break;
                    }
                    out.write(buffer, 0, n);
                    have += n;
                }
            }
            if (total < 0 ? ended : have >= total) {
                part.renameTo(complete);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The complete copy: the md5 of the address, with the address's extension.
     */
    private File cacheFile(String url) {
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            name = Integer.toHexString(url.hashCode());
        }
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0 && path.length() - dot <= 5) {
            name += path.substring(dot);
        }
        return new File(cacheDir, name);
    }
}
