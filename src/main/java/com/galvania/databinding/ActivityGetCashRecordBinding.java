/*
 * Exposes three views from the activity_get_cash_record layout as public final fields: a back
 * view, a RecyclerView and a PullToRefreshLayout. Every inflate and bind overload ends in
 * ViewDataBinding, which builds the concrete subclass and passes the mapped views to the protected
 * constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityGetCashRecordBinding extends ViewDataBinding {
  @NonNull
  public final View getCashRecordBack;

  @NonNull
  public final RecyclerView getCashRecordRv;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  /**
   * Receives the views already cast by the subclass and only stores them; _localFieldCount goes to
   * the base class unchanged.
   */
  protected ActivityGetCashRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View getCashRecordBack, RecyclerView getCashRecordRv, PullToRefreshLayout pullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getCashRecordBack = getCashRecordBack;
    this.getCashRecordRv = getCashRecordRv;
    this.pullLayout = pullLayout;
  }

  @NonNull
  public static ActivityGetCashRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetCashRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetCashRecordBinding>inflateInternal(inflater, R.layout.activity_get_cash_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetCashRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityGetCashRecordBinding>inflateInternal(inflater, R.layout.activity_get_cash_record, null, false, component);
  }

  public static ActivityGetCashRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetCashRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGetCashRecordBinding)bind(component, view, R.layout.activity_get_cash_record);
  }
}
