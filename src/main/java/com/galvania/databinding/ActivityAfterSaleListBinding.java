/*
 * Declares the typed view handles for the after-sale list layout and the static ways to get one.
 * Every inflate overload ends in inflateInternal with that layout, and the bind overloads attach
 * to a view that is already inflated. The fields are final and set once by the constructor, which
 * subclasses call with the looked-up views.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;

public abstract class ActivityAfterSaleListBinding extends ViewDataBinding {
  @NonNull
  public final View afterSaleBack;

  @NonNull
  public final RecyclerView afterSaleRv;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  protected ActivityAfterSaleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View afterSaleBack, RecyclerView afterSaleRv, PullToRefreshLayout pullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterSaleBack = afterSaleBack;
    this.afterSaleRv = afterSaleRv;
    this.pullLayout = pullLayout;
  }

  @NonNull
  public static ActivityAfterSaleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAfterSaleListBinding>inflateInternal(inflater, R.layout.activity_after_sale_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<ActivityAfterSaleListBinding>inflateInternal(inflater, R.layout.activity_after_sale_list, null, false, component);
  }

  public static ActivityAfterSaleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_after_sale_list, the layout id handed
    // to bind for choosing the binding.
    return (ActivityAfterSaleListBinding)bind(component, view, R.layout.activity_after_sale_list);
  }
}
