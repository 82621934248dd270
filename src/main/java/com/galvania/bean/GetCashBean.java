package com.galvania.bean;

/**
 * Data holder for a cash-withdrawal screen: balances, the linked bank account, identity fields,
 * fee settings and notes. Types are mixed: amount, frozenAmount and percentage are strings,
 * percentageAmount is a double, and minAmount and poundage are ints. Nothing converts between them
 * or keeps them consistent, so a reader must parse the strings and handle null.
 */
public class GetCashBean {

    /**
     * A string rather than a number; null when unset.
     */
    private String amount;
    private String realname;
    private String frozenAmount;
    private int bankId;
    private String bankName;
    private String bankLogo;
    private String beCareful;
    private String percentage;
    private String idcard;
    /**
     * Stored separately from the percentage string; the bean does not compute one from the other.
     */
    private double percentageAmount;
    /**
     * Unset ints here, including poundage, bankId and bankStatus, read as 0.
     */
    private int minAmount;
    private String bankInfo;
    /**
     * Int with no sign or range check.
     */
    private int poundage;
    public int getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }
    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getPoundage() {
        return poundage;
    }

    public void setPoundage(int poundage) {
        this.poundage = poundage;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBeCareful() {
        return beCareful;
    }

    public void setBeCareful(String beCareful) {
        this.beCareful = beCareful;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }


    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    /**
     * Declared after most accessors; it is an ordinary field and defaults to 0.
     */
    private int bankStatus;

    public int getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(int bankStatus) {
        this.bankStatus = bankStatus;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }


    /**
     * Returns the stored double, which is 0.0 if never set.
     */
    public double getPercentageAmount() {
        return percentageAmount;
    }

    public void setPercentageAmount(double percentageAmount) {
        this.percentageAmount = percentageAmount;
    }
}
