package com.ixvera.base.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    private static FileUtil instance;

    public static synchronized FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * Size in bytes of a file path or a content:// uri; 0 when it is missing or unreadable.
     */
    public long getFileSizeL(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return 0;
        }
        if (path.startsWith("content://")) {
            // Content uris are measured through the content resolver; an unknown length, reported
            // as -1, counts as 0, and any failure to open gives 0.
            try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(Uri.parse(path), "r")) {
                return fd == null ? 0 : Math.max(0, fd.getLength());
            } catch (Exception e) {
                return 0;
            }
        }
        File file = new File(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
        return file.isFile() ? file.length() : 0;
    }
}
