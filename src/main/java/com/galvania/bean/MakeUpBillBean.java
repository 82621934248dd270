/*
 * Holds a wallet amount as text and a list of wallet records, each with a type name, an amount, a
 * creation date and an information line.
 */
package com.galvania.bean;

import java.util.List;

public class MakeUpBillBean {
    private String amount;
    /**
     * Null, not empty, when never filled; check before iterating.
     */
    private List<WalletInfoBean> walletInfo;

    public String getAmount() {
        return amount;
    }

    public List<WalletInfoBean> getWalletInfo() {
        return walletInfo;
    }

    public static class WalletInfoBean {
        private String typeName;
        private String amount;
        private String createDate;
        private String information;

        public String getTypeName() {
            return typeName;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getInformation() {
            return information;
        }
    }
}
