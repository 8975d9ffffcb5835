/*
 * Helpers that give the app's version name and that measure or empty the app's cache directory.
 * Measuring and emptying share one recursive walk.
 */
package com.pro.youyanshe.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.Formatter;

import java.io.File;

public class AppUtils {

    public static String getAppVersionName(Context context) {
        try {
            // Returns "" when the package manager cannot find this package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getTotalCacheSize(Context context) {
        // Formatter gives a readable size such as "0 B" for an empty cache.
        return Formatter.formatFileSize(context, walk(context.getCacheDir(), false));
    }

    public static void clearAllCache(Context context) {
        walk(context.getCacheDir(), true);
    }

    /**
     * Sums file lengths depth-first. With delete set, it removes each entry after counting it, so
     * a folder is emptied before its own delete. Folders add only their contents: a 2000-byte file
     * inside a subfolder gives 2000.
     */
    private static long walk(File dir, boolean delete) {
        long size = 0;
        for (File file : dir.listFiles()) {
            size += file.isDirectory() ? walk(file, delete) : file.length();
            if (delete) {
                file.delete();
            }
        }
        return size;
    }
}
