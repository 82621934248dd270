/*
 * Holds references to the twenty-two views of activity_pre_order_detai: nineteen TextViews, two
 * ImageViews and one RelativeLayout. It also provides static factories that inflate that layout or
 * bind an existing view. Every factory reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_pre_order_detai, filling in DataBindingUtil.getDefaultComponent() where the
 * caller gives no component.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityPreOrderDetaiBinding extends ViewDataBinding {

    /**
     * preDetailAddress and preDetailAddresss differ by one letter and are both TextView. The same
     * holds for Project and Projects, Shop and Shops, and Time and Times, so check the exact name
     * before editing either one.
     */
    @NonNull
    public final TextView preDetailAddress;

    @NonNull
    public final TextView preDetailAddresss;

    @NonNull
    public final ImageView preDetailBack;

    @NonNull
    public final TextView preDetailCancle;

    @NonNull
    public final TextView preDetailCancleTime;

    @NonNull
    public final ImageView preDetailIcon;

    @NonNull
    public final TextView preDetailLeft;

    @NonNull
    public final TextView preDetailMakerLevel;

    @NonNull
    public final TextView preDetailMakerName;

    @NonNull
    public final TextView preDetailOrderId;

    @NonNull
    public final TextView preDetailPhone;

    @NonNull
    public final TextView preDetailProject;

    @NonNull
    public final TextView preDetailProjects;

    @NonNull
    public final TextView preDetailRight;

    @NonNull
    public final TextView preDetailShop;

    @NonNull
    public final TextView preDetailShops;

    @NonNull
    public final TextView preDetailState;

    @NonNull
    public final TextView preDetailSum;

    @NonNull
    public final TextView preDetailTime;

    @NonNull
    public final TextView preDetailTimes;

    /**
     * The only RelativeLayout among the fields; every other field is a TextView or an ImageView.
     */
    @NonNull
    public final RelativeLayout preDetailUser;

    @NonNull
    public final TextView preOrderIntroduction;

    /**
     * Takes all twenty-two views in field order. Nineteen of them are TextView, so the compiler
     * accepts any reordering among those, and only the order itself keeps each field tied to its
     * view.
     */
    protected ActivityPreOrderDetaiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView preDetailAddress, TextView preDetailAddresss, ImageView preDetailBack, TextView preDetailCancle, TextView preDetailCancleTime, ImageView preDetailIcon, TextView preDetailLeft, TextView preDetailMakerLevel, TextView preDetailMakerName, TextView preDetailOrderId, TextView preDetailPhone, TextView preDetailProject, TextView preDetailProjects, TextView preDetailRight, TextView preDetailShop, TextView preDetailShops, TextView preDetailState, TextView preDetailSum, TextView preDetailTime, TextView preDetailTimes, RelativeLayout preDetailUser, TextView preOrderIntroduction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preDetailAddress = preDetailAddress;
        this.preDetailAddresss = preDetailAddresss;
        this.preDetailBack = preDetailBack;
        this.preDetailCancle = preDetailCancle;
        this.preDetailCancleTime = preDetailCancleTime;
        this.preDetailIcon = preDetailIcon;
        this.preDetailLeft = preDetailLeft;
        this.preDetailMakerLevel = preDetailMakerLevel;
        this.preDetailMakerName = preDetailMakerName;
        this.preDetailOrderId = preDetailOrderId;
        this.preDetailPhone = preDetailPhone;
        this.preDetailProject = preDetailProject;
        this.preDetailProjects = preDetailProjects;
        this.preDetailRight = preDetailRight;
        this.preDetailShop = preDetailShop;
        this.preDetailShops = preDetailShops;
        this.preDetailState = preDetailState;
        this.preDetailSum = preDetailSum;
        this.preDetailTime = preDetailTime;
        this.preDetailTimes = preDetailTimes;
        this.preDetailUser = preDetailUser;
        this.preOrderIntroduction = preOrderIntroduction;
    }

    /**
     * Entry point for inflating with an optional parent; it forwards the default component.
     */
    @NonNull
    public static ActivityPreOrderDetaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot to inflateInternal unchanged, so with attachToRoot true the new
     * tree is already added to root when this returns.
     */
    @NonNull
    @Deprecated
    public static ActivityPreOrderDetaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreOrderDetaiBinding>inflateInternal(inflater, R.layout.activity_pre_order_detai, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPreOrderDetaiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the root is returned unattached and must be added to a container by the
     * caller.
     */
    @NonNull
    @Deprecated
    public static ActivityPreOrderDetaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreOrderDetaiBinding>inflateInternal(inflater, R.layout.activity_pre_order_detai, null, false, component);
    }

    public static ActivityPreOrderDetaiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if bind returns a binding of this type for
     * R.layout.activity_pre_order_detai.
     */
    @Deprecated
    public static ActivityPreOrderDetaiBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPreOrderDetaiBinding)bind(component, view, R.layout.activity_pre_order_detai);
    }
}
