package com.galvania.net.http;

public enum HttpMethod {
    GET,
    POST,
    /**
     * body为json方式的post请求
     */
    POST_JSON
}
