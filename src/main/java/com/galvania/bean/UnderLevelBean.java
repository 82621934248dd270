/*
 * Wraps the list of members under the signed-in user; each DataListBean row carries a name, phone,
 * level name, registration date and isReal.
 */
package com.galvania.bean;

import java.util.List;

public class UnderLevelBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String name;
        private String phone;
        private String levelName;
        private String registDate;
        /**
         * isReal is an int flag whose meaning is not fixed in this class, and it reads 0 when
         * absent.
         */
        private int isReal;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getRegistDate() {
            return registDate;
        }

        public int getIsReal() {
            return isReal;
        }
    }
}
