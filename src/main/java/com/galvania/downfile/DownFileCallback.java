package com.galvania.downfile;

/**
 * Hears one download on the main thread.
 */
public abstract class DownFileCallback {

    public abstract void onSuccess(DownloadInfo info);

    public abstract void onProgress(long totalSize, long downloadSize);

    public abstract void onFail(String msg);
}
