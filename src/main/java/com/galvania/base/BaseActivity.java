package com.galvania.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvania.utils.ToastUtil;

/**
 * The Java screens' base: BaseActivityX2 (click listener, loading dialog, network receiver) plus
 * the context field and the onCreates template, which runs once per creation.
 */
public abstract class BaseActivity extends BaseActivityX2 {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        onCreates(savedInstanceState);
    }

    public abstract void onCreates(Bundle savedInstanceState);

    /**
     * False, with the toast shown, when value is empty.
     */
    public boolean checkEmpty(CharSequence value, String toast) {
        if (TextUtils.isEmpty(value)) {
            ToastUtil.showShort(this, toast);
            return false;
        }
        return true;
    }
}
