/*
 * Read-only holder for the server's version check: the version string, mustUpdate, release notes
 * and the download url.
 */
package com.galvania.bean;

/**
 * Version check: mustUpdate 1 forces the update.
 */
public class AppUpdateBean {
    private String version;
    /**
     * This is an int, not a boolean; of its values, only 1 is documented.
     */
    private int mustUpdate;
    private String remarks;
    private String url;

    public String getVersion() {
        return version;
    }

    public int getMustUpdate() {
        return mustUpdate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUrl() {
        return url;
    }
}
