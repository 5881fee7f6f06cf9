package com.azhon.appupdate.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Stands in for AppUpdate's DownloadManager (not served here). download() hands the APK to
 * Android's own download manager, which fetches it from the given URL into the app's external
 * files (Download/), titled with the version and described as given; it installs nothing.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private String versionName;
    private String description;
    private String apkName;
    private String apkUrl;

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context.getApplicationContext());
        }
        return instance;
    }

    public DownloadManager setApkVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public DownloadManager setApkDescription(String description) {
        this.description = description;
        return this;
    }

    /** The stand-in checks no version itself, so it has no "already newest" toast to show. */
    public DownloadManager setShowNewerToast(boolean show) {
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The system download manager draws its own notification, with its own icon. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public void download() {
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(apkUrl))
                .setTitle(versionName)
                .setDescription(description)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, apkName);
        ((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
