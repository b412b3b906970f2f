// Stand-in for PictureSelector's tools.DateUtils in the app's copy of that library: the served members, plus the
// YmdHmsToDate and getTime that the app's copy added and the served v2.7.3-rc10 lacks.
package com.luck.picture.lib.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    private static final SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    /** The current time in seconds (the first ten digits of the milliseconds). */
    public static long getCurrentTimeMillis() {
        String now = String.valueOf(System.currentTimeMillis());
        return Long.parseLong(now.length() > 10 ? now.substring(0, 10) : now);
    }

    public static int dateDiffer(long d) {
        return (int) Math.abs(getCurrentTimeMillis() - d);
    }

    public static String formatDurationTime(long duration) {
        return String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }

    public static String getCreateFileName(String prefix) {
        return prefix + sf.format(System.currentTimeMillis());
    }

    public static String getCreateFileName() {
        return sf.format(System.currentTimeMillis());
    }

    public static String cdTime(long sTime, long eTime) {
        long time = eTime - sTime;
        return time > 1000 ? time / 1000 + "秒" : time + "毫秒";
    }

    public static long parseTime(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(time);
            return date != null ? date.getTime() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Parses a "yyyy-MM-dd HH:mm:ss" time as the back end sends it; null when it is not one. */
    public static Date YmdHmsToDate(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date's milliseconds, 0 for none. */
    public static long getTime(Date date) {
        return date == null ? 0 : date.getTime();
    }
}
