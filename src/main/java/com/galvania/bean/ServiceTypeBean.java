package com.galvania.bean;

import java.util.List;

/**
 * A group of service categories; title is the group name.
 */
public class ServiceTypeBean {
    private String title;
    private List<ServiceCategoryDtosBean> serviceCategoryDtos;

    /** Writes the group name into each category, where the list shows it as the section title. */
    public void putTile() {
        for (ServiceCategoryDtosBean dtosBean : serviceCategoryDtos) {
            dtosBean.type = title;
        }
    }

    public String getTitle() {
        return title;
    }

    public List<ServiceCategoryDtosBean> getServiceCategoryDtos() {
        return serviceCategoryDtos;
    }

    /**
     * state 1 marks a category the dresser offers.
     */
    public static class ServiceCategoryDtosBean {
        private int id;
        private String title;
        private String type;
        private int state;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
