// Stand-in for cartlayout's CartItemBean (com.ocnyang.cartlayout.bean.CartItemBean): a cart row
// that can be checked. Subclasses are the app's data classes, so it declares nothing else.
package com.ocnyang.cartlayout.bean;

public class CartItemBean implements ICartItem {
    private boolean checked;

    @Override
    public int getItemType() {
        return TYPE_NORMAL;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
