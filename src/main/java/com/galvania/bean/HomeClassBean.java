/*
 * Home category list: a list of CategorysBean entries, each with id, name and thumbnail. Every
 * field of CategorysBean has a setter, so the client can build an entry itself, such as a brand
 * entry, and can flip checked when a tab is picked.
 */
package com.galvania.bean;

import java.util.List;

public class HomeClassBean {
    /**
     * Null unless the data supplies it; getCategorys returns this list itself.
     */
    private List<CategorysBean> categorys;

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    /**
     * brand and checked are set on the client: a brand entry, the selected tab.
     */
    public static class CategorysBean {
        private int id;
        private String name;
        private String thumbnail;
        private boolean brand;
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public boolean isBrand() {
            return brand;
        }

        public void setBrand(boolean brand) {
            this.brand = brand;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * This changes only the one entry, so a caller picking a new tab must clear checked on the
         * previously picked one.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
