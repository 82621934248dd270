package com.galvania.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** The size of Glide's disk cache, and clearing it with the memory cache. */
public class GlideCacheUtil {

    /** Called on the clearing thread once the disk cache is empty. */
    public interface ShowEmptyNotice {
        void onEmpty();
    }

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();
    private ShowEmptyNotice showEmptyNotice;

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    public void setShowEmptyNotice(ShowEmptyNotice notice) {
        this.showEmptyNotice = notice;
    }

    /** The disk cache's size, e.g. "12.30MB", or "0" when it is empty. */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    /** Clears the memory cache here and the disk cache on a worker thread, then calls the notice. */
    public void clearImageAllCache(Context context) {
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(app).clearMemory();
        }
        new Thread(() -> {
            Glide.get(app).clearDiskCache();
            ShowEmptyNotice notice = showEmptyNotice;
            if (notice != null) {
                notice.onEmpty();
            }
        }).start();
    }

    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
