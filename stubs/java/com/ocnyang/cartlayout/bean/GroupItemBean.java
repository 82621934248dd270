// Stand-in for cartlayout's GroupItemBean (com.ocnyang.cartlayout.bean.GroupItemBean): the head
// row of a group; checking it checks the child rows below it.
package com.ocnyang.cartlayout.bean;

public class GroupItemBean extends CartItemBean {
    @Override
    public int getItemType() {
        return TYPE_GROUP;
    }
}
