package com.megvii.makeup.sdk.config;

import java.util.List;

/**
 * The products of one makeup category that authorization made available.
 */
public class UserConfig {

    private ItemType type;

    private List<Item> items;

    public ItemType getType() {
        return type;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
