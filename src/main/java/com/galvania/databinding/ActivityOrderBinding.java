/*
 * Typed holder for the order screen's views, built from R.layout.activity_order. These are the
 * back, empty and container views, the radio group, the recycler list and the pull-to-refresh
 * layout. Static inflate overloads create the view tree and return its binding, and bind overloads
 * wrap a tree that already exists. Each path uses this layout id and, for short forms, the default
 * component.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  /**
   * Three of the fields are typed as plain View, so callers need a cast for anything beyond View
   * methods.
   */
  @NonNull
  public final View orderBack;

  @NonNull
  public final View orderEmpty;

  @NonNull
  public final View orderLl;

  @NonNull
  public final RadioGroup orderRg;

  @NonNull
  public final RecyclerView orderRv;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  /**
   * The six views must be passed in this order and are stored without checks.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View orderBack, View orderEmpty, View orderLl, RadioGroup orderRg, RecyclerView orderRv,
      PullToRefreshLayout pullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderBack = orderBack;
    this.orderEmpty = orderEmpty;
    this.orderLl = orderLl;
    this.orderRg = orderRg;
    this.orderRv = orderRv;
    this.pullLayout = pullLayout;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result always describes activity_order.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  public static ActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for activity_order is this type.
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
