/*
 * Read-only picture row: an int picId and its picUrl.
 */
package com.galvania.bean;

public class EditProductionBean {
    private int picId;
    private String picUrl;

    public int getPicId() {
        return picId;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
