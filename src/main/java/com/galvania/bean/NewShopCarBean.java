package com.galvania.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A cart or order group: a shop or a warehouse ("国内仓", "保税仓") with its items; setChecked is the
 * group tick, set on the client.
 */
public class NewShopCarBean implements Serializable {
    private String title;
    private String type;
    private List<ItemsBean> items;
    private boolean setChecked;

    public NewShopCarBean() {
    }

    public NewShopCarBean(String title, List<ItemsBean> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public boolean isSetChecked() {
        return setChecked;
    }

    public void setSetChecked(boolean setChecked) {
        this.setChecked = setChecked;
    }
}
