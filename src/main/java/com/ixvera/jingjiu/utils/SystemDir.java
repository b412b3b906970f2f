package com.ixvera.jingjiu.utils;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on the shared storage: saved pictures, and files kept for long (downloads).
 */
public class SystemDir {
    public static final String DIR_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "jingjiu";
    public static final String DIR_IMAGE = DIR_ROOT + File.separator + "image";
    public static final String DIR_LONG_CACHE = DIR_ROOT + File.separator + "cache";
}
