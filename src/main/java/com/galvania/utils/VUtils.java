package com.galvania.utils;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * MD5 signing and the countdown arithmetic of orders and live classes. Server times are
 * "yyyy-MM-dd HH:mm:ss" strings in the device's time zone.
 */
public class VUtils {

    private static final String[] TIME_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** MD5 of the UTF-8 bytes, as 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Milliseconds from now until time, or -1 once time has passed (or cannot be read). */
    public static long getIntervalSecs(String time) {
        long at = parseTime(time);
        if (at < 0) {
            return -1;
        }
        long interval = at - System.currentTimeMillis();
        return interval > 0 ? interval : -1;
    }

    /**
     * Seconds left to pay an order placed at orderTime that lapses failureTime minutes later;
     * zero or negative once it has lapsed.
     */
    public static long getIntervalSec(String orderTime, int failureTime) {
        long at = parseTime(orderTime);
        if (at < 0) {
            return -1;
        }
        return (at + failureTime * 60_000L - System.currentTimeMillis()) / 1000;
    }

    /** A countdown of milliseconds as "HH:mm:ss", with "d天" in front when a day or more is left. */
    public static String secondToTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long days = seconds / 86400;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + clock : clock;
    }

    /** Seconds as "mm:ss" (minutes may pass 59). */
    public static String convertSecond(int seconds) {
        int s = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        for (String pattern : TIME_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime();
            } catch (ParseException ignored) {
                // try the next, shorter pattern
            }
        }
        return -1;
    }
}
