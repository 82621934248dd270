package com.galvania.utils;

/** NetService's reading of a response: its code, its message and its result. */
public class BaseResponse {
    public int errorCode;
    public String errorMsg;
    public Object result;
}
