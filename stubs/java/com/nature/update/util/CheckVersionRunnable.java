// Stand-in for the app-update helper's CheckVersionRunnable (com.nature.update.util): offers the update, downloads the APK and notifies.
package com.nature.update.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * run() (on any thread) shows the update dialog on the main thread when isUseCostomDialog is
 * set (a forced update, setHandleQzgx(true), has no cancel), or downloads at once otherwise.
 * The APK goes to the app's external files (or cache) directory, with a progress notification
 * titled notifyTitle that ends with the saved path or the failure.
 */
public class CheckVersionRunnable implements Runnable {
    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFICATION_ID = 0x5550;

    private final Context context;
    private String downLoadUrl;
    private boolean forced;
    private String localVersion;
    private String serverVersion;
    private String updateMsg;
    private String updateTitle;
    private boolean useDialog;
    private String notifyTitle;
    private String versionShow;

    private CheckVersionRunnable(Context context) {
        this.context = context;
    }

    public static CheckVersionRunnable from(Context context) {
        return new CheckVersionRunnable(context);
    }

    public CheckVersionRunnable setDownLoadUrl(String url) {
        this.downLoadUrl = url;
        return this;
    }

    /** Forced update: the dialog cannot be cancelled. */
    public CheckVersionRunnable setHandleQzgx(boolean forced) {
        this.forced = forced;
        return this;
    }

    public CheckVersionRunnable setServerUpLoadLocalVersion(String version) {
        this.localVersion = version;
        return this;
    }

    public CheckVersionRunnable setServerVersion(String version) {
        this.serverVersion = version;
        return this;
    }

    public CheckVersionRunnable setUpdateMsg(String msg) {
        this.updateMsg = msg;
        return this;
    }

    public CheckVersionRunnable setUpdateTitle(String title) {
        this.updateTitle = title;
        return this;
    }

    public CheckVersionRunnable isUseCostomDialog(boolean useDialog) {
        this.useDialog = useDialog;
        return this;
    }

    public CheckVersionRunnable setNotifyTitle(String title) {
        this.notifyTitle = title;
        return this;
    }

    /** Version text for the dialog; empty shows the server version. */
    public CheckVersionRunnable setVersionShow(String versionShow) {
        this.versionShow = versionShow;
        return this;
    }

    @Override
    public void run() {
        if (!useDialog || !(context instanceof Activity)) {
            download();
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
            String version = versionShow == null || versionShow.isEmpty() ? serverVersion : versionShow;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(updateTitle)
                    .setMessage((version == null ? "" : "V" + version + "\n") + (updateMsg == null ? "" : updateMsg))
                    .setCancelable(!forced)
                    .setPositiveButton("立即更新", (dialog, which) -> new Thread(this::download, "apk-download").start());
            if (!forced) {
                builder.setNegativeButton("以后再说", null);
            }
            builder.show();
        });
    }

    private void download() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Update", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(notifyTitle)
                .setOnlyAlertOnce(true);
        File dir = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getCacheDir();
        File apk = new File(dir, "update_" + (serverVersion == null ? localVersion : serverVersion) + ".apk");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(downLoadUrl).openConnection();
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            manager.notify(NOTIFICATION_ID, notification.setProgress(100, percent, total <= 0)
                                    .setContentText(percent + "%").build());
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            manager.notify(NOTIFICATION_ID, notification.setProgress(0, 0, false)
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentText("下载完成: " + apk.getAbsolutePath()).build());
        } catch (Exception e) {
            apk.delete();
            manager.notify(NOTIFICATION_ID, notification.setProgress(0, 0, false)
                    .setContentText("下载失败: " + e.getMessage()).build());
        }
    }
}
