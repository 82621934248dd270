/*
 * Detail of one make-up artist: picture, name, level name, order count, description and the
 * services offered. Inside ServiceItemsBean, selectCoupon is the only field with a setter, so a
 * screen can mark one service while every other value stays as received.
 */
package com.galvania.bean;

import java.util.List;

public class ArtistMakeUpDetailBean {
    private String pic;
    private String name;
    private String leverName;
    private int orderCount;
    private String desc;
    private List<ServiceItemsBean> serviceItems;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    /**
     * leverName keeps this spelling; renaming it changes the key that a name-matching parser such
     * as Gson expects.
     */
    public String getLeverName() {
        return leverName;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getDesc() {
        return desc;
    }

    public List<ServiceItemsBean> getServiceItems() {
        return serviceItems;
    }

    public static class ServiceItemsBean {
        private int serviceId;
        /**
         * Starts as false; setSelectCoupon is the only setter in the whole file.
         */
        private boolean selectCoupon;
        private String serviceName;
        private String price;

        public String getServiceName() {
            return serviceName;
        }

        public String getPrice() {
            return price;
        }

        public int getServiceId() {
            return serviceId;
        }

        public boolean isSelectCoupon() {
            return selectCoupon;
        }

        public void setSelectCoupon(boolean selectCoupon) {
            this.selectCoupon = selectCoupon;
        }
    }
}
