package com.megvii.makeup.sdk.config;

import java.util.List;

/**
 * A theme (one-tap look): a product group id and the products it applies.
 */
public class ThemeEntity {

    private String themeId;

    private List<ThemeItem> items;

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public void setItems(List<ThemeItem> items) {
        this.items = items;
    }
}
