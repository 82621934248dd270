// Stand-in for cartlayout's ChildItemBean (com.ocnyang.cartlayout.bean.ChildItemBean): a row of a
// group, which knows whether it is the group's last one.
package com.ocnyang.cartlayout.bean;

public class ChildItemBean extends CartItemBean {
    private boolean inEndPosition;

    @Override
    public int getItemType() {
        return TYPE_CHILD;
    }

    public boolean isInEndPosition() {
        return inEndPosition;
    }

    public void setInEndPosition(boolean inEndPosition) {
        this.inEndPosition = inEndPosition;
    }
}
