/*
 * Exposes the eight views of activity_paylist_layout as final fields, including a RecyclerView and
 * two RelativeLayouts, and provides static factories that inflate that layout or bind an existing
 * view. The factories without a component forward DataBindingUtil.getDefaultComponent() to their
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_paylist_layout. ActivityPaylistLayoutBindingImpl fills the fields.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityPaylistLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPayorderBack;

    @NonNull
    public final LinearLayout payListTitle;

    /**
     * Filled from slot 1 of the Impl, the entry keyed by a raw numeric id instead of an R.id
     * constant.
     */
    @NonNull
    public final RelativeLayout payListToolBar;

    @NonNull
    public final TextView payMoney;

    @NonNull
    public final RecyclerView payRecycleview;

    /**
     * Unlike the other fields, payRl is the layout root itself: the Impl passes slot 0 here.
     */
    @NonNull
    public final RelativeLayout payRl;

    @NonNull
    public final TextView payType;

    @NonNull
    public final TextView tvPayListMoney;

    /**
     * Stores the views in declaration order. payListToolBar and payRl are both RelativeLayout, and
     * three parameters are TextView, so a misordered super call compiles but binds the wrong view.
     */
    protected ActivityPaylistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPayorderBack, LinearLayout payListTitle, RelativeLayout payListToolBar, TextView payMoney, RecyclerView payRecycleview, RelativeLayout payRl, TextView payType, TextView tvPayListMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPayorderBack = ivPayorderBack;
        this.payListTitle = payListTitle;
        this.payListToolBar = payListToolBar;
        this.payMoney = payMoney;
        this.payRecycleview = payRecycleview;
        this.payRl = payRl;
        this.payType = payType;
        this.tvPayListMoney = tvPayListMoney;
    }

    @NonNull
    public static ActivityPaylistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot are handed to inflateInternal unchanged. With attachToRoot false, a
     * non-null root only supplies layout parameters, following LayoutInflater.
     */
    @NonNull
    @Deprecated
    public static ActivityPaylistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPaylistLayoutBinding>inflateInternal(inflater, R.layout.activity_paylist_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPaylistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaylistLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPaylistLayoutBinding>inflateInternal(inflater, R.layout.activity_paylist_layout, null, false, component);
    }

    /**
     * Reads an existing view tree rather than inflating a new one, using the default component.
     */
    public static ActivityPaylistLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaylistLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPaylistLayoutBinding)bind(component, view, R.layout.activity_paylist_layout);
    }
}
