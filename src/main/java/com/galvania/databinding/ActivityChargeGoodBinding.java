/*
 * Holds typed references to the four views of the activity_charge_good layout: two plain Views, a
 * CheckBox and a RecyclerView. The static inflate methods build a new view tree, and bind wraps an
 * existing one. Each path reaches the library through the layout id R.layout.activity_charge_good.
 * The constructor assigns every field once.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityChargeGoodBinding extends ViewDataBinding {
  @NonNull
  public final View chargeGoodsBack;

  @NonNull
  public final View chargeGoodsCommit;

  @NonNull
  public final CheckBox chargeGoodsHindname;

  @NonNull
  public final RecyclerView chargeGoodsList;

  /**
   * The parameter order must match the order in which the subclass passes its cast binding slots.
   * Here that order is back, commit, checkbox, then list.
   */
  protected ActivityChargeGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chargeGoodsBack, View chargeGoodsCommit, CheckBox chargeGoodsHindname,
      RecyclerView chargeGoodsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeGoodsBack = chargeGoodsBack;
    this.chargeGoodsCommit = chargeGoodsCommit;
    this.chargeGoodsHindname = chargeGoodsHindname;
    this.chargeGoodsList = chargeGoodsList;
  }

  @NonNull
  public static ActivityChargeGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component. If root is given and attachToRoot is false, root still
    // supplies layout params but does not take the view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargeGoodBinding>inflateInternal(inflater, R.layout.activity_charge_good, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargeGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree stands alone and the caller attaches it, for example
    // through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargeGoodBinding>inflateInternal(inflater, R.layout.activity_charge_good, null, false, component);
  }

  public static ActivityChargeGoodBinding bind(@NonNull View view) {
    // Binds to views that already exist rather than inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargeGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base class bind is cast to this layout's binding type.
    return (ActivityChargeGoodBinding)bind(component, view, R.layout.activity_charge_good);
  }
}
