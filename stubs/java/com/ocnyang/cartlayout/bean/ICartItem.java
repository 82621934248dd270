// Stand-in for cartlayout's ICartItem (com.ocnyang.cartlayout.bean.ICartItem): one row of a
// shopping cart list, of type 0 (normal), 1 (group, a shop) or 2 (child, a goods line).
package com.ocnyang.cartlayout.bean;

public interface ICartItem {
    int TYPE_NORMAL = 0;
    int TYPE_GROUP = 1;
    int TYPE_CHILD = 2;

    int getItemType();

    boolean isChecked();

    void setChecked(boolean checked);
}
