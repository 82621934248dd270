/*
 * Turns two doubles and four boolean choices into a space-separated line; the constructor maps
 * each choice to one of two fixed labels.
 */
package com.galvania.bean;

public class TestBean {
    public double lixi, yuegong;
    public String way;
    public String ways;
    public String year;
    public  String leve;
public TestBean(double lixi, double yuegong,boolean is_price,boolean is_hunhe,boolean is_20y,boolean is_3c){
    this.lixi = lixi;
    this.yuegong = yuegong;
    way = is_price?"等额本金":"等额本息";
    ways = is_hunhe?"混合":"纯商";
    year = is_20y?"20年":"30年";
    leve = is_3c ?"3层":"4层";
}

    /**
     * Joins all six fields with single spaces; the doubles print through Double.toString, so 5000
     * appears as 5000.0.
     */
    public String getInfo(){
    	return this.lixi+" "+yuegong+" "+way +" "+ways +" "+year +" "+leve;
    }
}
