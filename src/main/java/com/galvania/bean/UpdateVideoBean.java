/*
 * Carries only the cover URL returned for a video, read through one getter.
 */
package com.galvania.bean;

public class UpdateVideoBean {
    private String coverUrl;

    public String getCoverUrl() {
        return coverUrl;
    }
}
