/*
 * Holds the thirteen views of activity_brand as final fields, including a RecyclerView and a
 * SmartRefreshLayout, and builds the binding by inflating activity_brand or by wrapping a view
 * already inflated from it. The inflate overloads funnel into ViewDataBinding.inflateInternal and
 * the bind overloads into ViewDataBinding.bind, all with R.layout.activity_brand. The forms
 * without a component parameter pass DataBindingUtil.getDefaultComponent().
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBrandBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandDesContent;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView brandNameUrl;

  @NonNull
  public final RecyclerView brandRecycleview;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView ivBrandBack;

  @NonNull
  public final SmartRefreshLayout pullLayout;

  @NonNull
  public final TextView tvBrandNew;

  @NonNull
  public final TextView tvBrandPrice;

  @NonNull
  public final TextView tvBrandSales;

  @NonNull
  public final TextView tvBrandScreening;

  @NonNull
  public final TextView tvBrandTitle;

  /**
   * Parameters arrive in the order ActivityBrandBindingImpl casts them from its bindings array.
   * Reordering them here without reordering those casts would assign views to the wrong fields or
   * make the casts fail.
   */
  protected ActivityBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandDesContent, TextView brandName, ImageView brandNameUrl,
      RecyclerView brandRecycleview, TextView describe, ImageView emptyImage, ImageView ivBrandBack,
      SmartRefreshLayout pullLayout, TextView tvBrandNew, TextView tvBrandPrice,
      TextView tvBrandSales, TextView tvBrandScreening, TextView tvBrandTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandDesContent = brandDesContent;
    this.brandName = brandName;
    this.brandNameUrl = brandNameUrl;
    this.brandRecycleview = brandRecycleview;
    this.describe = describe;
    this.emptyImage = emptyImage;
    this.ivBrandBack = ivBrandBack;
    this.pullLayout = pullLayout;
    this.tvBrandNew = tvBrandNew;
    this.tvBrandPrice = tvBrandPrice;
    this.tvBrandSales = tvBrandSales;
    this.tvBrandScreening = tvBrandScreening;
    this.tvBrandTitle = tvBrandTitle;
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null, its layout params are applied to the inflated root, and attachToRoot
    // true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrandBinding>inflateInternal(inflater, R.layout.activity_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root element's layout_ attributes are dropped, so callers adding
    // this view later set its layout params themselves.
    return ViewDataBinding.<ActivityBrandBinding>inflateInternal(inflater, R.layout.activity_brand, null, false, component);
  }

  public static ActivityBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_brand. The lookup keyed by that layout id
    // decides which binding class comes back, and the cast assumes it is this one.
    return (ActivityBrandBinding)bind(component, view, R.layout.activity_brand);
  }
}
