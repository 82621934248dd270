/*
 * Holds a list of call center entries, each with an id, a title and an icon.
 */
package com.galvania.bean;

import java.util.List;

public class QuestionBean {
    /**
     * Null, not empty, when never filled; check before iterating.
     */
    private List<CallCenterBean> callCenter;

    public List<CallCenterBean> getCallCenter() {
        return callCenter;
    }

    public static class CallCenterBean {
        private int id;
        private String title;
        private String icon;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }
}
