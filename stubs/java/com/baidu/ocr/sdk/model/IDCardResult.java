// Stand-in for Baidu OCR's IDCardResult (com.baidu.ocr.sdk.model.IDCardResult): a read identity card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word idNumber;

    public Word getIdNumber() {
        return idNumber;
    }
}
