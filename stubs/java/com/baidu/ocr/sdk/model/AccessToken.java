// Stand-in for Baidu OCR's AccessToken (com.baidu.ocr.sdk.model.AccessToken), the service's login
// token. The stand-in service never hands one out.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
