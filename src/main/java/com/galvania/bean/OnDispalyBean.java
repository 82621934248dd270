/*
 * Holds a title and a list of picture URLs, null until filled.
 */
package com.galvania.bean;

import java.util.List;

public class OnDispalyBean {
    private String title;
    private List<String> picUrls;

    public String getTitle() {
        return title;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }
}
