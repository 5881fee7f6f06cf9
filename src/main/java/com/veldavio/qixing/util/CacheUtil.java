/*
 * Measures and empties the app's cache. Both the size and the clearing walk the internal cache
 * folder, and they also walk the external one only while external storage reports MEDIA_MOUNTED.
 * The total in bytes is turned into text with two decimals and a unit.
 */
package com.veldavio.qixing.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache: the internal cache folder and, when external storage is mounted, the external
 * one.
 */
public class CacheUtil {

    /**
     * The size of both cache folders as text, e.g. "0.00KB", "1.50MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /** Empties both cache folders, keeping the folders themselves. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * A missing path counts 0. A path that listFiles can't list counts as a file with its own
     * length. A folder is the sum of its children, found by recursion.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Plain files give null here and end the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // The child is emptied first because File.delete does not remove a folder that still
            // has entries. The top folder is never deleted, only its children.
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Dividing by 1024 always gives an exact decimal, so the unscaled divide can't fail.
        // 1572864 bytes gives 1536 KB, then 1.5 MB, then "1.50MB". 0 bytes gives "0.00KB".
        BigDecimal size = BigDecimal.valueOf(bytes).divide(BigDecimal.valueOf(1024));
        int unit = 0;
        // The unit stops at TB, so larger sizes show as a TB count above 1024.
        while (size.compareTo(BigDecimal.valueOf(1024)) >= 0 && unit < units.length - 1) {
            size = size.divide(BigDecimal.valueOf(1024));
            unit++;
        }
        return size.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
