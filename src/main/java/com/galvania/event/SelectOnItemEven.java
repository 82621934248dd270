/*
 * Pairs a boolean selection flag with an int position, both set by the constructor. Each has a
 * getter and setter, so an instance can be changed after creation.
 */
package com.galvania.event;

public class SelectOnItemEven {

    private boolean isSelect;
    private int postion;

    public SelectOnItemEven(boolean isSelect , int postion){
        this.isSelect = isSelect;
        this.postion = postion;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }
}
