/*
 * Mutable holder for one entry: a name, an int image value and a code string. Fields stay null or
 * 0 until their setters are called.
 */
package com.galvania.widget.function;

/**
 * 首页功能入口：名称、图标资源和跳转代码
 */
public class FunctionBean {
    private String name;
    private int imgpath;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgpath() {
        return imgpath;
    }

    public void setImgpath(int imgpath) {
        this.imgpath = imgpath;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
