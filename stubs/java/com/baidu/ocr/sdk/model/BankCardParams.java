// Stand-in for Baidu OCR's BankCardParams (com.baidu.ocr.sdk.model.BankCardParams): the image of a
// bank card to read.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    private File imageFile;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
