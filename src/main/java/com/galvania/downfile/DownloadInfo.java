package com.galvania.downfile;

/**
 * A finished download; DownloadManager.getTemporaryName(url) names its file.
 */
public class DownloadInfo {

    private final String url;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
