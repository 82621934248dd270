/*
 * Holds two strings, oneAttr and twoAttr, given to the constructor. The getters turn a null field
 * into an empty string, so readers never get null back even when null was passed in or set.
 */
package com.galvania.event;

public class ShopDetailEven {

  private String oneAttr ;
  private String  twoAttr ;



  public ShopDetailEven (String oneAttr ,String  twoAttr){
      this.oneAttr = oneAttr;
      this.twoAttr = twoAttr;
  }

    public String getOneAttr() {
        return oneAttr == null?"":oneAttr;
    }

    public void setOneAttr(String oneAttr) {
        this.oneAttr = oneAttr;
    }

    public String getTwoAttr() {
        return twoAttr  == null?"":twoAttr;
    }

    public void setTwoAttr(String twoAttr) {
        this.twoAttr = twoAttr;
    }
}
