/*
 * Read-only bank card row: id, bank name, card text, logo, and the deft flag, which is read
 * through isDeft.
 */
package com.galvania.bean;

public class BankBean {
    private int id;
    private String bankName;
    private String bankCard;
    private String logo;
    private boolean deft;

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isDeft() {
        return deft;
    }
}
