/*
 * Wraps the activity_pre_order_list layout with four typed references: a back view, a
 * PullToRefreshLayout, a RadioGroup and a RecyclerView. Static inflate and bind methods create the
 * binding. The overloads without a component fetch DataBindingUtil's default component and defer
 * to the deprecated versions, which pass the layout id to ViewDataBinding.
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

public abstract class ActivityPreOrderListBinding extends ViewDataBinding {
  @NonNull
  public final View preOrderBack;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final RadioGroup rgPreOrderAll;

  @NonNull
  public final RecyclerView rvPreOrder;

  /**
   * Stores the views handed in by the subclass; the parameter order is the contract with its
   * bindings array.
   */
  protected ActivityPreOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View preOrderBack, PullToRefreshLayout pullLayout, RadioGroup rgPreOrderAll,
      RecyclerView rvPreOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preOrderBack = preOrderBack;
    this.pullLayout = pullLayout;
    this.rgPreOrderAll = rgPreOrderAll;
    this.rvPreOrder = rvPreOrder;
  }

  @NonNull
  public static ActivityPreOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; root may be null.
    return ViewDataBinding.<ActivityPreOrderListBinding>inflateInternal(inflater, R.layout.activity_pre_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach leave the inflated root detached.
    return ViewDataBinding.<ActivityPreOrderListBinding>inflateInternal(inflater, R.layout.activity_pre_order_list, null, false, component);
  }

  public static ActivityPreOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a view already inflated from activity_pre_order_list; the layout id
    // selects the matching implementation before the cast.
    return (ActivityPreOrderListBinding)bind(component, view, R.layout.activity_pre_order_list);
  }
}
