/*
 * Holds the details of one booking order: timing, amount, store and staff data, an order number, a
 * verification code, an id, a status and a creation date. Every field is a plain value set through
 * a setter and returned by its getter with no conversion. Unset strings come back as null and
 * unset ints as 0. Dates and the amount are kept as strings, so any date or numeric handling falls
 * to the caller.
 */
package com.galvania.bean;

public class UserPreOrderDetailBean {
    
    /**
     * orderCanceledTime : 3599
     * bookDate : 2018-11-01
     * amount : 8866.8
     * cancelDate :
     * returnTypeName :
     * verificationCode : null
     * paidDate :
     * dresserLevel : 4
     * id : 89
     * status : 1
     * createDate : 2018-11-01 13:56:11
     */
    private int orderCanceledTime;    /**
     * 预约美容师头像
     */
    private String dresserPicture; /**
     * 预约日期
     */
    private String bookDate;    /**
     * 最后计算支付金额
     */
    private String amount;    /**
     * 取消预约时间
     */
    private String cancelDate;    /**
     * 退单信息
     */
    private String returnTypeName;  /**
     * 订单号
     */
    private String orderNum;    /**
     * 预约美容师名字
     */
    private String dresserName;    /**
     * 核销码
     */
    private String verificationCode;    /**
     * 支付时间
     */
    private String paidDate;   /**
     * 服务名称
     */
    private String serviceTitle;    /**
     * 门店电话
     */
    private String storePhone;    /**
     * 预约美容师基础等级
     */
    private String dresserLevel;    /**
     * 门店名称
     */
    private String storeName;    /**
     * 门店地址
     */
    private String storeAdress;
    /**
     * Int id that is 0 until set; it is separate from orderNum, which is a string.
     */
    private int id;
    /**
     * Int status code stored as given; this class maps no code to a meaning.
     */
    private int status;
    /***
     * 创建时间
     */
    private String createDate;
    
    /**
     * Returns the raw int as set; this class does no unit conversion and no countdown.
     */
    public int getOrderCanceledTime() {
        return orderCanceledTime;
    }
    
    public void setOrderCanceledTime(int orderCanceledTime) {
        this.orderCanceledTime = orderCanceledTime;
    }
    
    public String getDresserPicture() {
        return dresserPicture;
    }
    
    public void setDresserPicture(String dresserPicture) {
        this.dresserPicture = dresserPicture;
    }
    
    public String getBookDate() {
        return bookDate;
    }
    
    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }
    
    /**
     * Returns the amount string unchanged, so any rounding or parsing is left to the caller.
     */
    public String getAmount() {
        return amount;
    }
    
    public void setAmount(String amount) {
        this.amount = amount;
    }
    
    public String getCancelDate() {
        return cancelDate;
    }
    
    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }
    
    public String getReturnTypeName() {
        return returnTypeName;
    }
    
    public void setReturnTypeName(String returnTypeName) {
        this.returnTypeName = returnTypeName;
    }
    
    public String getOrderNum() {
        return orderNum;
    }
    
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
    
    public String getDresserName() {
        return dresserName;
    }
    
    public void setDresserName(String dresserName) {
        this.dresserName = dresserName;
    }
    
    /**
     * May return null when the code was never set or was set to null.
     */
    public String getVerificationCode() {
        return verificationCode;
    }
    
    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
    
    public String getPaidDate() {
        return paidDate;
    }
    
    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }
    
    public String getServiceTitle() {
        return serviceTitle;
    }
    
    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }
    
    public String getStorePhone() {
        return storePhone;
    }
    
    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }
    
    public String getDresserLevel() {
        return dresserLevel;
    }
    
    public void setDresserLevel(String dresserLevel) {
        this.dresserLevel = dresserLevel;
    }
    
    public String getStoreName() {
        return storeName;
    }
    
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    
    public String getStoreAdress() {
        return storeAdress;
    }
    
    /**
     * The getter and setter follow the field's own spelling, storeAdress, so renaming them changes
     * the bean's property name.
     */
    public void setStoreAdress(String storeAdress) {
        this.storeAdress = storeAdress;
    }
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public int getStatus() {
        return status;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    /**
     * The creation date is a string and is returned as given, with no parsing.
     */
    public String getCreateDate() {
        return createDate;
    }
    
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
