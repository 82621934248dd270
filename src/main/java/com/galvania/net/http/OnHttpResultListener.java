package com.galvania.net.http;

public interface OnHttpResultListener {
    void onHttpResult(boolean success, HttpData httpData);
}
