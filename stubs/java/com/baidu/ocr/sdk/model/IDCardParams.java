// Stand-in for Baidu OCR's IDCardParams (com.baidu.ocr.sdk.model.IDCardParams): the image of an
// identity card to read, with its side and options.
package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Holds the options for one identity-card read; each setter only stores its value for the matching
 * getter.
 */
public class IDCardParams {
    public static final String ID_CARD_SIDE_FRONT = "front";

    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public boolean getDetectDirection() {
        return detectDirection;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }
}
