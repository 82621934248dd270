/*
 * Exposes the five views of the activity_active layout as typed final fields on top of
 * ViewDataBinding: one RecyclerView, one ImageView and three TextViews. Each factory overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that takes one. That overload hands R.layout.activity_active to ViewDataBinding. The
 * protected constructor sets the fields once, so a subclass must locate every view before calling
 * it.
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

public abstract class ActivityActiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activeRecycleview;

  @NonNull
  public final ImageView ivActiveBack;

  @NonNull
  public final TextView tvActivePrice;

  @NonNull
  public final TextView tvActiveSales;

  @NonNull
  public final TextView tvActiveScreening;

  /**
   * Passes _localFieldCount to ViewDataBinding first, then stores the views, which arrive already
   * located and in this parameter order.
   */
  protected ActivityActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activeRecycleview, ImageView ivActiveBack, TextView tvActivePrice,
      TextView tvActiveSales, TextView tvActiveScreening) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeRecycleview = activeRecycleview;
    this.ivActiveBack = ivActiveBack;
    this.tvActivePrice = tvActivePrice;
    this.tvActiveSales = tvActiveSales;
    this.tvActiveScreening = tvActiveScreening;
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActiveBinding>inflateInternal(inflater, R.layout.activity_active, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, and LayoutInflater
    // then drops the root element's layout parameters, so the caller must attach the view itself.
    return ViewDataBinding.<ActivityActiveBinding>inflateInternal(inflater, R.layout.activity_active, null, false, component);
  }

  public static ActivityActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of an activity_active layout; whatever
    // ViewDataBinding.bind returns is cast to this type.
    return (ActivityActiveBinding)bind(component, view, R.layout.activity_active);
  }
}
