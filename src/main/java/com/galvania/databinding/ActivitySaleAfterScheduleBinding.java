/*
 * Gives typed access to the back view and the RecyclerView of activity_sale_after_schedule. It
 * also provides static factories that either inflate that layout or bind a view already inflated
 * from it. The overloads without a component argument pass DataBindingUtil's default component on
 * to deprecated overloads, which call ViewDataBinding with the layout id. The subclass passes the
 * two views to the protected constructor in the order back view, then list.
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

public abstract class ActivitySaleAfterScheduleBinding extends ViewDataBinding {
  @NonNull
  public final View scheduleBack;

  /**
   * Typed as RecyclerView, so callers can set an adapter or layout manager directly.
   */
  @NonNull
  public final RecyclerView scheduleRl;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which uses it to size its tracking
   * of observed fields.
   */
  protected ActivitySaleAfterScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View scheduleBack, RecyclerView scheduleRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleBack = scheduleBack;
    this.scheduleRl = scheduleRl;
  }

  @NonNull
  public static ActivitySaleAfterScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component is null unless a default has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleAfterScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses it for layout
    // params.
    return ViewDataBinding.<ActivitySaleAfterScheduleBinding>inflateInternal(inflater, R.layout.activity_sale_after_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaleAfterScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleAfterScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaleAfterScheduleBinding>inflateInternal(inflater, R.layout.activity_sale_after_schedule, null, false, component);
  }

  public static ActivitySaleAfterScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaleAfterScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_sale_after_schedule, so the view must be that
    // layout's root.
    return (ActivitySaleAfterScheduleBinding)bind(component, view, R.layout.activity_sale_after_schedule);
  }
}
