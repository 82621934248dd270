/*
 * Exposes three views of the activity_home_screen_layout layout: a RecyclerView, an ImageView and
 * a LinearLayout. Each inflate overload hands the layout id to ViewDataBinding.inflateInternal,
 * and each bind overload hands it to ViewDataBinding.bind. The component-less forms pass
 * DataBindingUtil.getDefaultComponent(), and the base class creates the concrete subclass that
 * calls the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityHomeScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeScreenRecycle;

  @NonNull
  public final ImageView ivHomeScreenBack;

  @NonNull
  public final LinearLayout screenLinear;

  /**
   * Fields are assigned in parameter order, so the RecyclerView and ImageView must arrive first
   * and second, as the subclass passes them.
   */
  protected ActivityHomeScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView homeScreenRecycle, ImageView ivHomeScreenBack,
      LinearLayout screenLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeScreenRecycle = homeScreenRecycle;
    this.ivHomeScreenBack = ivHomeScreenBack;
    this.screenLinear = screenLinear;
  }

  @NonNull
  public static ActivityHomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true attaches the tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeScreenLayoutBinding>inflateInternal(inflater, R.layout.activity_home_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: with no parent, the root gets no parent layout parameters.
    return ViewDataBinding.<ActivityHomeScreenLayoutBinding>inflateInternal(inflater, R.layout.activity_home_screen_layout, null, false, component);
  }

  public static ActivityHomeScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from activity_home_screen_layout, since the
    // binding is cast to this type.
    return (ActivityHomeScreenLayoutBinding)bind(component, view, R.layout.activity_home_screen_layout);
  }
}
