/*
 * Exposes the back View, finish View and RecyclerView of the service type layout, with inflate and
 * bind factories that defer to the data binding library. The library creates the concrete binding
 * and supplies the three views to the protected constructor.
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

public abstract class ActivityServiceTypeBinding extends ViewDataBinding {
  @NonNull
  public final View serviceTypeBack;

  @NonNull
  public final View serviceTypeFinish;

  @NonNull
  public final RecyclerView serviceTypeRv;

  /**
   * serviceTypeBack and serviceTypeFinish are both of type View, so swapping their positions in a
   * caller would still compile.
   */
  protected ActivityServiceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View serviceTypeBack, View serviceTypeFinish, RecyclerView serviceTypeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceTypeBack = serviceTypeBack;
    this.serviceTypeFinish = serviceTypeFinish;
    this.serviceTypeRv = serviceTypeRv;
  }

  @NonNull
  public static ActivityServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding built for R.layout.activity_service_type. The caller
    // reaches the views through the fields or through getRoot.
    return ViewDataBinding.<ActivityServiceTypeBinding>inflateInternal(inflater, R.layout.activity_service_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is null here, so nothing is attached and the caller adds the returned root.
    return ViewDataBinding.<ActivityServiceTypeBinding>inflateInternal(inflater, R.layout.activity_service_type, null, false, component);
  }

  public static ActivityServiceTypeBinding bind(@NonNull View view) {
    // Wraps an already inflated tree of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServiceTypeBinding)bind(component, view, R.layout.activity_service_type);
  }
}
