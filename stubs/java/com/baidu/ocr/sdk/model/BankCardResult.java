// Stand-in for Baidu OCR's BankCardResult (com.baidu.ocr.sdk.model.BankCardResult): a read bank card.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private String bankCardNumber;

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
