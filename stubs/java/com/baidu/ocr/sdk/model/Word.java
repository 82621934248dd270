// Stand-in for Baidu OCR's Word (com.baidu.ocr.sdk.model.Word): one read text field.
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public String getWords() {
        return words;
    }
}
