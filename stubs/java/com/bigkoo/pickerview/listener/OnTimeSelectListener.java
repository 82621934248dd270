// Stand-in for Android-PickerView's OnTimeSelectListener
// (com.bigkoo.pickerview.listener.OnTimeSelectListener): receives the date a picker returns.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
