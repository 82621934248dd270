/*
 * Holds one preset look of a makeup product as fields that are only written, each through its own
 * setter: order, icon, tag, name, a shape number and color indexes.
 */
package com.megvii.makeup.sdk.config;

/**
 * One programme (a preset look) of a makeup product.
 */
public class Programme {

    private String order;

    private String icon;

    private String tag;

    private String name;

    private int shape;

    private int[] colorIndex;

    public void setOrder(String order) {
        this.order = order;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to that array show here.
     */
    public void setColorIndex(int[] colorIndex) {
        this.colorIndex = colorIndex;
    }
}
