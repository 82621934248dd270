package com.galvania.model.bean;

/**
 * The server's envelope {code, msg, data} for the RxJava API; code 200 is success.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
