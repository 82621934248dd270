/*
 * Typed holder for the stores layout, exposing its pull-to-refresh container and its recycler view
 * as final fields. The static inflate and bind factories pass R.layout.fragment_stores_layout to
 * ViewDataBinding and fill in the default component where none is given. The concrete subclass
 * supplies both views through the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;
import com.galvania.widget.PullableRecycleView;

public abstract class FragmentStoresLayoutBinding extends ViewDataBinding {
  /**
   * The layout's root view, which the subclass takes from slot 0 after finding it by binding tag.
   */
  @NonNull
  public final PullToRefreshLayout pullLayout;

  /**
   * Taken from slot 1, the only view the subclass looks up by id.
   */
  @NonNull
  public final PullableRecycleView storesRecycleview;

  protected FragmentStoresLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout pullLayout, PullableRecycleView storesRecycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullLayout = pullLayout;
    this.storesRecycleview = storesRecycleview;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentStoresLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStoresLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoresLayoutBinding>inflateInternal(inflater, R.layout.fragment_stores_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoresLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStoresLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoresLayoutBinding>inflateInternal(inflater, R.layout.fragment_stores_layout, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_stores_layout, because the two-argument
   * overload casts the result to this layout's binding type.
   */
  public static FragmentStoresLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStoresLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoresLayoutBinding)bind(component, view, R.layout.fragment_stores_layout);
  }
}
