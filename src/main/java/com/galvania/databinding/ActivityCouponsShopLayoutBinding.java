/*
 * Declares the typed view fields for the coupons-shop layout and the static factories that produce
 * them. Each inflate overload without a component fills in the default one and delegates to a
 * deprecated overload. That overload inflates activity_coupons_shop_layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated from the same
 * layout. The fields are final and non-null, and each is set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;

public abstract class ActivityCouponsShopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponsShopRecycleview;

  @NonNull
  public final View parentLayout;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final TextView tvCouponsShopPrice;

  @NonNull
  public final TextView tvCouponsShopSales;

  @NonNull
  public final TextView tvCouponsShopScreening;

  protected ActivityCouponsShopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView couponsShopRecycleview, View parentLayout,
      PullToRefreshLayout pullLayout, TextView tvCouponsShopPrice, TextView tvCouponsShopSales,
      TextView tvCouponsShopScreening) {
    // The superclass gets the root and the observable-field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsShopRecycleview = couponsShopRecycleview;
    this.parentLayout = parentLayout;
    this.pullLayout = pullLayout;
    this.tvCouponsShopPrice = tvCouponsShopPrice;
    this.tvCouponsShopSales = tvCouponsShopSales;
    this.tvCouponsShopScreening = tvCouponsShopScreening;
  }

  @NonNull
  public static ActivityCouponsShopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponsShopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attachToRoot go straight through; with attachToRoot true, the
    // inflated tree is added to root.
    return ViewDataBinding.<ActivityCouponsShopLayoutBinding>inflateInternal(inflater, R.layout.activity_coupons_shop_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponsShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponsShopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached, and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ActivityCouponsShopLayoutBinding>inflateInternal(inflater, R.layout.activity_coupons_shop_layout, null, false, component);
  }

  public static ActivityCouponsShopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponsShopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for activity_coupons_shop_layout being this type, so
    // the view must have been inflated from that layout.
    return (ActivityCouponsShopLayoutBinding)bind(component, view, R.layout.activity_coupons_shop_layout);
  }
}
