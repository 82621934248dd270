package com.galvania.bean;

import java.util.List;

/**
 * Home activity block: modelType picks the layout, 0 hides it.
 */
public class HomeActivityBean {
    private int modelType;
    private List<ItemsBean> items;

    public int getModelType() {
        return modelType;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * id is the slot letter (A, B, ...) the item takes in the layout.
     */
    public static class ItemsBean {
        private String id;
        private int type;
        private int activityId;
        private String picUrl;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getActivityId() {
            return activityId;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
