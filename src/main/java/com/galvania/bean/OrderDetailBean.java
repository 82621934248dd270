/*
 * Mutable record of one order's details: ids and number, a status code and its label, delivery and
 * pickup info, money amounts as text, refund and timing values, product lines, custom-service
 * notes and group-activity data. Only getters and setters are present, and nothing is computed,
 * validated or kept consistent between fields. Int and long fields read 0 and String and List
 * fields read null until set. Callers must therefore tell absent values from real zeros and check
 * lists for null before iterating.
 */
package com.galvania.bean;

import com.galvania.model.bean.ActivityTeam;

import java.util.List;

public class OrderDetailBean {

    /**
     * orderType : 1
     * refundStatus : 3
     * limitTime : 86780
     * productList : []
     * activityFlag : true//是否限时抢购
     * communityRoleProductFlag : false
     * communitySelfStatus : 待收货
     * communitySelfTotalPrice : 10.00
     * refundCount : 0
     * freightAmount : 0.00
     * deliverMode : 2
     * orderId : 111
     * devlidverTime : 越早越好
     * orderNum : S1812192012L93HOI
     * failureTime : 10
     * newCustomService : ["研究"]
     * overtimeStatus : 0
     * autoReceipt : 1
     * totalAmount : 100.0
     * activityDiscountAmount : 0.00
     * couponAmount : 0.00
     * giftCardPoint : 0.00
     * statusMsg : 待付款
     * shopId : 36
     * paidAmount : 111
     * status : 1
     */

    private String pickUpDate;
    private int orderType;
    private int refundStatus;
    /**
     * Held as a long while failureTime is an int. The sample values 86780 and 10 fit either type,
     * and nothing here states their units or converts between them.
     */
    private long limitTime;
    /**
     * Like communityRoleProductFlag, this defaults to false, so an absent value reads the same as
     * an explicit false.
     */
    private boolean activityFlag;
    private boolean communityRoleProductFlag;
    /**
     * A text label kept apart from status and statusMsg; updating one leaves the others untouched.
     */
    private String communitySelfStatus;
    private String communitySelfTotalPrice;
    /**
     * In the sample refundStatus is 3 while refundCount is 0, so the two are independent values
     * and neither is checked against the other.
     */
    private int refundCount;
    private String consignee;
    private String address;
    /**
     * Freight and the other amount fields are strings such as "0.00" in the sample. Sums or
     * comparisons need parsing, and a null means the value was never set.
     */
    private String freightAmount;
    /**
     * The class defines no meaning for its values; the sample shows 2, and an unset field reads 0.
     */
    private int deliverMode;
    private int orderId;
    /**
     * Free text in the sample rather than a time value, so it should not be parsed as a date.
     */
    private String devlidverTime;
    private String shopName;
    private String orderNum;
    private int failureTime;
    private int overtimeStatus;
    private int autoReceipt;
    /**
     * In the sample totalAmount is 100.0 and paidAmount is 111. The class relates neither to the
     * freight, discount, coupon or gift-card values, so any total must be computed by the caller.
     */
    private String totalAmount;
    private String activityDiscountAmount;
    private String couponAmount;
    private String giftCardPoint;
    private String orderTime;
    private String statusMsg;
    private String phone;
    private int shopId;
    private String paidAmount;
    /**
     * Numeric code paired with the text statusMsg, the two stored independently. The sample pairs
     * 1 with a label, and setting one field leaves the other stale.
     */
    private int status;
    /**
     * Elements are OrderBean.OrderProductInfoListBean. The setter stores the given list reference
     * and the getter returns it as is.
     */
    private List<OrderBean.OrderProductInfoListBean> productList;
    /**
     * The sample shows a one-element list of text. It is null until set, so iterate only after a
     * null check.
     */
    private List<String> newCustomService;

    public String getPickUpDate() {
        return pickUpDate;
    }

    public void setPickUpDate(String pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public List<OrderBean.OrderProductInfoListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderBean.OrderProductInfoListBean> productList) {
        this.productList = productList;
    }

    public boolean isActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(boolean activityFlag) {
        this.activityFlag = activityFlag;
    }

    public boolean isCommunityRoleProductFlag() {
        return communityRoleProductFlag;
    }

    public void setCommunityRoleProductFlag(boolean communityRoleProductFlag) {
        this.communityRoleProductFlag = communityRoleProductFlag;
    }

    public String getCommunitySelfStatus() {
        return communitySelfStatus;
    }

    public void setCommunitySelfStatus(String communitySelfStatus) {
        this.communitySelfStatus = communitySelfStatus;
    }

    public String getCommunitySelfTotalPrice() {
        return communitySelfTotalPrice;
    }

    public void setCommunitySelfTotalPrice(String communitySelfTotalPrice) {
        this.communitySelfTotalPrice = communitySelfTotalPrice;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public int getDeliverMode() {
        return deliverMode;
    }

    public void setDeliverMode(int deliverMode) {
        this.deliverMode = deliverMode;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getDevlidverTime() {
        return devlidverTime;
    }

    public void setDevlidverTime(String devlidverTime) {
        this.devlidverTime = devlidverTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(int failureTime) {
        this.failureTime = failureTime;
    }

    public List<String> getNewCustomService() {
        return newCustomService;
    }

    public void setNewCustomService(List<String> newCustomService) {
        this.newCustomService = newCustomService;
    }

    public int getOvertimeStatus() {
        return overtimeStatus;
    }

    public void setOvertimeStatus(int overtimeStatus) {
        this.overtimeStatus = overtimeStatus;
    }

    public int getAutoReceipt() {
        return autoReceipt;
    }

    public void setAutoReceipt(int autoReceipt) {
        this.autoReceipt = autoReceipt;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getActivityDiscountAmount() {
        return activityDiscountAmount;
    }

    public void setActivityDiscountAmount(String activityDiscountAmount) {
        this.activityDiscountAmount = activityDiscountAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getGiftCardPoint() {
        return giftCardPoint;
    }

    public void setGiftCardPoint(String giftCardPoint) {
        this.giftCardPoint = giftCardPoint;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Group-activity fields declared after the others. All read 0 when the order carries no
     * activity data, so 0 cannot be told apart from an unset id.
     */
    private int activityId;
    private int activityTeamId;
    private int activityStatus;
    /**
     * Holds ActivityTeam entries by reference and is null until set. Unlike productList, it is not
     * in the sample block.
     */
    private List<ActivityTeam> activityTeamUserList;



    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getActivityTeamId() {
        return activityTeamId;
    }

    public void setActivityTeamId(int activityTeamId) {
        this.activityTeamId = activityTeamId;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this order's data.
     */
    public List<ActivityTeam> getActivityTeamUserList() {
        return activityTeamUserList;
    }

    public void setActivityTeamUserList(List<ActivityTeam> activityTeamUserList) {
        this.activityTeamUserList = activityTeamUserList;
    }


}
