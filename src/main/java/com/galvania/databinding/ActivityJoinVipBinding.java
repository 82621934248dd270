/*
 * Declares the binding type for R.layout.activity_join_vip. It exposes three views, vipBack,
 * vipPay and vipPrice, which the constructor stores once. The static inflate overloads add
 * DataBindingUtil's default component when none is given and reach inflateInternal. The bind
 * overloads attach to an inflated view and cast the result to this type.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityJoinVipBinding extends ViewDataBinding {
  @NonNull
  public final View vipBack;

  @NonNull
  public final View vipPay;

  @NonNull
  public final TextView vipPrice;

  /**
   * The subclass supplies the views in this order, back, pay, then price, with _localFieldCount
   * set to 0.
   */
  protected ActivityJoinVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vipBack, View vipPay, TextView vipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipBack = vipBack;
    this.vipPay = vipPay;
    this.vipPrice = vipPrice;
  }

  @NonNull
  public static ActivityJoinVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout params.
    return ViewDataBinding.<ActivityJoinVipBinding>inflateInternal(inflater, R.layout.activity_join_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached.
    return ViewDataBinding.<ActivityJoinVipBinding>inflateInternal(inflater, R.layout.activity_join_vip, null, false, component);
  }

  public static ActivityJoinVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinVipBinding)bind(component, view, R.layout.activity_join_vip);
  }
}
