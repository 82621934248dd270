/*
 * Exposes the twenty-one views of the activity_add_on_item_layout layout as non-null final fields
 * on top of ViewDataBinding. Among them are fifteen TextViews, two ImageViews, an EditTextWithDel,
 * a PullableRecycleView, a PullToRefreshLayout, a LinearLayout and the root RelativeLayout. Every
 * static factory reaches ViewDataBinding with R.layout.activity_add_on_item_layout, and overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The constructor receives all
 * twenty-one views at once, so its parameter list must stay in step with the subclass that calls
 * it.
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

import com.galvania.R;
import com.galvania.widget.EditTextWithDel;
import com.galvania.widget.PullToRefreshLayout;
import com.galvania.widget.PullableRecycleView;

public abstract class ActivityAddOnItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView activName;

  @NonNull
  public final TextView activTime;

  @NonNull
  public final TextView addOnItemActivity;

  @NonNull
  public final TextView addOnItemDays;

  @NonNull
  public final TextView addOnItemHours;

  @NonNull
  public final TextView addOnItemMinutes;

  @NonNull
  public final TextView addOnItemNub;

  /**
   * Unlike the other fields, this one is expected to hold the layout's root view rather than a
   * child.
   */
  @NonNull
  public final RelativeLayout addOnItemRelative;

  @NonNull
  public final TextView addOnItemSalesPromotion;

  @NonNull
  public final TextView addOnItemSearchCancel;

  @NonNull
  public final TextView addOnItemSeconds;

  @NonNull
  public final ImageView addOnItemShopcar;

  @NonNull
  public final TextView addOnItemTitle;

  @NonNull
  public final TextView descText;

  /**
   * Typed as the app's EditTextWithDel, so callers get that class's own methods without casting.
   */
  @NonNull
  public final EditTextWithDel editShopOnItemSearchName;

  @NonNull
  public final TextView itemMoney;

  /**
   * Typed as the app's own PullableRecycleView, alongside the PullToRefreshLayout in pullLayout.
   */
  @NonNull
  public final PullableRecycleView itemRecycleview;

  @NonNull
  public final ImageView ivAddOnItemBack;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final TextView tvJinsheng;

  /**
   * Parameters are in alphabetical field order; a subclass must pass each located view in exactly
   * this position, and since many parameters share the TextView type, a swapped pair would still
   * compile.
   */
  protected ActivityAddOnItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activName, TextView activTime, TextView addOnItemActivity,
      TextView addOnItemDays, TextView addOnItemHours, TextView addOnItemMinutes,
      TextView addOnItemNub, RelativeLayout addOnItemRelative, TextView addOnItemSalesPromotion,
      TextView addOnItemSearchCancel, TextView addOnItemSeconds, ImageView addOnItemShopcar,
      TextView addOnItemTitle, TextView descText, EditTextWithDel editShopOnItemSearchName,
      TextView itemMoney, PullableRecycleView itemRecycleview, ImageView ivAddOnItemBack,
      LinearLayout linearTime, PullToRefreshLayout pullLayout, TextView tvJinsheng) {
    // Forwards _localFieldCount before the twenty-one assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.activName = activName;
    this.activTime = activTime;
    this.addOnItemActivity = addOnItemActivity;
    this.addOnItemDays = addOnItemDays;
    this.addOnItemHours = addOnItemHours;
    this.addOnItemMinutes = addOnItemMinutes;
    this.addOnItemNub = addOnItemNub;
    this.addOnItemRelative = addOnItemRelative;
    this.addOnItemSalesPromotion = addOnItemSalesPromotion;
    this.addOnItemSearchCancel = addOnItemSearchCancel;
    this.addOnItemSeconds = addOnItemSeconds;
    this.addOnItemShopcar = addOnItemShopcar;
    this.addOnItemTitle = addOnItemTitle;
    this.descText = descText;
    this.editShopOnItemSearchName = editShopOnItemSearchName;
    this.itemMoney = itemMoney;
    this.itemRecycleview = itemRecycleview;
    this.ivAddOnItemBack = ivAddOnItemBack;
    this.linearTime = linearTime;
    this.pullLayout = pullLayout;
    this.tvJinsheng = tvJinsheng;
  }

  @NonNull
  public static ActivityAddOnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddOnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddOnItemLayoutBinding>inflateInternal(inflater, R.layout.activity_add_on_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddOnItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload below using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddOnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<ActivityAddOnItemLayoutBinding>inflateInternal(inflater, R.layout.activity_add_on_item_layout, null, false, component);
  }

  public static ActivityAddOnItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOnItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given should be the root of an activity_add_on_item_layout layout; the bind result
    // is cast to this type.
    return (ActivityAddOnItemLayoutBinding)bind(component, view, R.layout.activity_add_on_item_layout);
  }
}
