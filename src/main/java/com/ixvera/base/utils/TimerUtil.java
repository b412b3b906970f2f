package com.ixvera.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdowns shown in text views.
 * <ul>
 * <li>timers(): the 60 second wait of a "get code" button, which is disabled meanwhile.</li>
 * <li>halfHourTimers(): millisInFuture counted down in one view as "mm:ss" (or "HH:mm:ss").</li>
 * <li>halfMillSecondTimers(): millisInFuture in hour / minute / second / tenths views.</li>
 * <li>halfDayTimers(): the same with a day view in front.</li>
 * </ul>
 * millisInFuture is read when a countdown starts, so it is set just before. When a countdown
 * reaches zero the OnTimeFinishCallback runs (also for a time already past: it runs on the next
 * pass of the main loop, so a callback set right after starting is called).
 */
public class TimerUtil {

    /**
     * Length of the next halfHour / halfMillSecond / halfDay countdown, in milliseconds.
     */
    public static long millisInFuture;

    private static final long CODE_WAIT = 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView tvDay;
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;
    private TextView tvMillisecond;
    private TextView textView;
    private String suffix = "";
    private OnTimeFinishCallback onTimeFinishCallback;
    private Runnable ticker;

    public interface OnTimeFinishCallback {
        void onFinish();
    }

    public TimerUtil(TextView textView) {
        this.textView = textView;
    }

    /**
     * suffix follows the seconds during the code wait, e.g. "59s后重试".
     */
    public TimerUtil(TextView textView, String suffix) {
        this.textView = textView;
        this.suffix = suffix == null ? "" : suffix;
    }

    public TimerUtil(TextView tvHour, TextView tvMinute, TextView tvSecond, TextView tvMillisecond) {
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.tvMillisecond = tvMillisecond;
    }

    public TimerUtil(TextView tvDay, TextView tvHour, TextView tvMinute, TextView tvSecond, TextView tvMillisecond) {
        this(tvHour, tvMinute, tvSecond, tvMillisecond);
        this.tvDay = tvDay;
    }

    public void setOnTimeFinishCallback(OnTimeFinishCallback onTimeFinishCallback) {
        this.onTimeFinishCallback = onTimeFinishCallback;
    }

    /**
     * The code wait: the view shows the seconds left and cannot be tapped; at the end it reads
     * "重新获取" and can be tapped again.
     */
    public void timers() {
        textView.setEnabled(false);
        textView.setClickable(false);
        start(CODE_WAIT, 1000, remaining -> textView.setText((remaining + 999) / 1000 + "s" + suffix), () -> {
            textView.setText("重新获取");
            textView.setEnabled(true);
            textView.setClickable(true);
        });
    }

    public void halfHourTimers() {
        start(millisInFuture, 1000, remaining -> {
            long seconds = (remaining + 999) / 1000;
            long hours = seconds / 3600;
            String text = hours > 0
                    ? String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                    : String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
            textView.setText(text);
        }, null);
    }

    public void halfMillSecondTimers() {
        start(millisInFuture, 100, remaining -> {
            setTwoDigits(tvHour, remaining / 3600000);
            showMinuteSecondTenth(remaining);
        }, null);
    }

    public void halfDayTimers() {
        start(millisInFuture, 100, remaining -> {
            setTwoDigits(tvDay, remaining / 86400000);
            setTwoDigits(tvHour, remaining / 3600000 % 24);
            showMinuteSecondTenth(remaining);
        }, null);
    }

    /**
     * Stops the countdown; nothing more is shown and the callback is not called.
     */
    public void onDestroy() {
        if (ticker != null) {
            handler.removeCallbacks(ticker);
            ticker = null;
        }
    }

    private void showMinuteSecondTenth(long remaining) {
        setTwoDigits(tvMinute, remaining / 60000 % 60);
        setTwoDigits(tvSecond, remaining / 1000 % 60);
        if (tvMillisecond != null) {
            tvMillisecond.setText(String.valueOf(remaining / 100 % 10));
        }
    }

    private static void setTwoDigits(TextView view, long value) {
        if (view != null) {
            view.setText(String.format(Locale.CHINA, "%02d", value));
        }
    }

    private interface Display {
        void show(long remaining);
    }

    private void start(long duration, long interval, Display display, Runnable onEnd) {
        onDestroy();
        final long endAt = SystemClock.elapsedRealtime() + duration;
        display.show(Math.max(0, duration));
        ticker = new Runnable() {
            @Override
            public void run() {
                long remaining = endAt - SystemClock.elapsedRealtime();
                if (remaining <= 0) {
                    ticker = null;
                    display.show(0);
                    if (onEnd != null) {
                        onEnd.run();
                    }
                    if (onTimeFinishCallback != null) {
                        onTimeFinishCallback.onFinish();
                    }
                    return;
                }
                display.show(remaining);
                handler.postDelayed(this, Math.min(interval, remaining));
            }
        };
        handler.postDelayed(ticker, duration <= 0 ? 0 : Math.min(interval, duration));
    }
}
