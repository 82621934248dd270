/*
 * Exposes the four id'd views of the service-time selection layout, two RecyclerViews, a TextView
 * and a plain View, along with static factories to obtain them. inflate builds a new tree from
 * R.layout.activity_select_service_time_layout, and bind wraps an existing one. Both go through
 * the data binding library, which builds the concrete binding and gives its constructor the views
 * it located.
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

public abstract class ActivitySelectServiceTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView calendarRecycle;

  @NonNull
  public final TextView selectServiceMonthYear;

  @NonNull
  public final View selectServiceTimeBack;

  @NonNull
  public final RecyclerView storesRecycleview;

  /**
   * Each reference is stored here once and never reassigned, so the fields are valid only for the
   * tree this binding was built from.
   */
  protected ActivitySelectServiceTimeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView calendarRecycle, TextView selectServiceMonthYear,
      View selectServiceTimeBack, RecyclerView storesRecycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarRecycle = calendarRecycle;
    this.selectServiceMonthYear = selectServiceMonthYear;
    this.selectServiceTimeBack = selectServiceTimeBack;
    this.storesRecycleview = storesRecycleview;
  }

  @NonNull
  public static ActivitySelectServiceTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds when the call is made.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectServiceTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // supplies layout params for the inflated root.
    return ViewDataBinding.<ActivitySelectServiceTimeLayoutBinding>inflateInternal(inflater, R.layout.activity_select_service_time_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectServiceTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectServiceTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectServiceTimeLayoutBinding>inflateInternal(inflater, R.layout.activity_select_service_time_layout, null, false, component);
  }

  public static ActivitySelectServiceTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectServiceTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binder registered for this layout id and casts the result to this type.
    return (ActivitySelectServiceTimeLayoutBinding)bind(component, view, R.layout.activity_select_service_time_layout);
  }
}
