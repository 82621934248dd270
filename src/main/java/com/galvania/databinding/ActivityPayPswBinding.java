/*
 * Holds typed references to the six views of the activity_pay_psw layout and offers static
 * factories that either inflate that layout or wrap an already inflated view. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_pay_psw. The concrete
 * ActivityPayPswBindingImpl supplies the field values through the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityPayPswBinding extends ViewDataBinding {

    @NonNull
    public final EditText payPsw;

    @NonNull
    public final ImageView payPswBack;

    @NonNull
    public final Button payPswBtn;

    @NonNull
    public final EditText payPswCode;

    @NonNull
    public final TextView payPswGetCode;

    @NonNull
    public final TextView payPswPhone;

    /**
     * Arguments are stored in the order given, so a subclass must pass the views in exactly this
     * parameter order. payPsw and payPswCode are both EditText, and payPswGetCode and payPswPhone
     * are both TextView, so a swap would compile yet bind the wrong view.
     */
    protected ActivityPayPswBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText payPsw, ImageView payPswBack, Button payPswBtn, EditText payPswCode, TextView payPswGetCode, TextView payPswPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payPsw = payPsw;
        this.payPswBack = payPswBack;
        this.payPswBtn = payPswBtn;
        this.payPswCode = payPswCode;
        this.payPswGetCode = payPswGetCode;
        this.payPswPhone = payPswPhone;
    }

    /**
     * Fills in the default component from DataBindingUtil and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static ActivityPayPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPayPswBinding>inflateInternal(inflater, R.layout.activity_pay_psw, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root has no parent until the
     * caller adds it.
     */
    @NonNull
    @Deprecated
    public static ActivityPayPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPayPswBinding>inflateInternal(inflater, R.layout.activity_pay_psw, null, false, component);
    }

    /**
     * Wraps a view that already exists instead of inflating a new one, using the default
     * component.
     */
    public static ActivityPayPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayPswBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPayPswBinding)bind(component, view, R.layout.activity_pay_psw);
    }
}
