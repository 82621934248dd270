/*
 * Holds the pay channels offered for a payment, the wallet balance text, and whether a pay
 * password exists. Each PaymentTypeBean carries a code, a label, an icon and a balance.
 */
package com.galvania.bean;

import java.util.List;

/**
 * Pay channels; payable tells the user has a pay password, banlance is the wallet balance.
 */
public class PayListBean {
    private boolean payable;
    /**
     * Text, not a number, spelled banlance; it is separate from the balance field of each channel.
     */
    private String banlance;
    private List<PaymentTypeBean> paymentTypeList;

    public boolean isPayable() {
        return payable;
    }

    public String getBanlance() {
        return banlance;
    }

    public List<PaymentTypeBean> getPaymentTypeList() {
        return paymentTypeList;
    }

    /**
     * code "1" WeChat, "2" Alipay, "5" wallet balance.
     */
    public static class PaymentTypeBean {
        private String code;
        private String type;
        private String icon;
        private String balance;

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public String getBalance() {
            return balance;
        }

        /**
         * The only setter in this file, so a caller can write a balance into a channel after the
         * channel is filled.
         */
        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
