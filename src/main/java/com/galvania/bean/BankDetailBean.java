/*
 * Read-only bound card detail: card, bank name, logo, and bankStatus, which is read through
 * isBankStatus.
 */
package com.galvania.bean;

public class BankDetailBean {
    private String bankCard;
    private String bankName;
    private String bankLogo;
    private boolean bankStatus;

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public boolean isBankStatus() {
        return bankStatus;
    }
}
