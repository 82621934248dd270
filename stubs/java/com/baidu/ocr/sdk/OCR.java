// Stand-in for Baidu OCR's client (com.baidu.ocr.sdk.OCR). The recognition service can't be had
// here: every call answers the listener with an OCRError.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * Calls onError before returning, whereas the real client fetches a token over the network and
     * answers later.
     */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError("OCR service is not available"));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        listener.onError(new OCRError("OCR service is not available"));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(new OCRError("OCR service is not available"));
    }
}
