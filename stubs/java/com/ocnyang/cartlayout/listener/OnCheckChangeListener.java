// Stand-in for cartlayout's OnCheckChangeListener
// (com.ocnyang.cartlayout.listener.OnCheckChangeListener): told when a row's check box is
// toggled, and when the totals must be worked out again (changeCount: a goods line's count change,
// 0 for a check change).
package com.ocnyang.cartlayout.listener;

import com.ocnyang.cartlayout.bean.ICartItem;

public interface OnCheckChangeListener {
    void onCheckedChanged(int position, boolean isChecked);

    void onCalculateChanged(ICartItem cartItemBean, int changeCount);
}
