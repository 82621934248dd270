/*
 * Gives typed access to the two id'd views of the service project layout, a back View and a
 * RecyclerView. The inflate and bind factories hand off to the data binding library, which creates
 * the concrete binding and calls the protected constructor with the views it found.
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

public abstract class ActivityServiceProjectBinding extends ViewDataBinding {
  @NonNull
  public final View serviceProjectBack;

  @NonNull
  public final RecyclerView serviceProjectRv;

  /**
   * The views arrive already located. This constructor only stores them after the base constructor
   * has kept the root and the field count.
   */
  protected ActivityServiceProjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View serviceProjectBack, RecyclerView serviceProjectRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceProjectBack = serviceProjectBack;
    this.serviceProjectRv = serviceProjectRv;
  }

  @NonNull
  public static ActivityServiceProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceProjectBinding>inflateInternal(inflater, R.layout.activity_service_project, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root. Layout params declared on
    // the root in XML are not turned into LayoutParams.
    return ViewDataBinding.<ActivityServiceProjectBinding>inflateInternal(inflater, R.layout.activity_service_project, null, false, component);
  }

  public static ActivityServiceProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceProjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServiceProjectBinding)bind(component, view, R.layout.activity_service_project);
  }
}
