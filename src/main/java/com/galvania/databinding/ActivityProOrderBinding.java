/*
 * Gives typed access to the back view, radio group, RecyclerView and PullToRefreshLayout of
 * activity_pro_order. Bindings are created either by inflating that layout or by binding an
 * existing view. Overloads without a component supply DataBindingUtil's default and forward to the
 * deprecated forms, which call ViewDataBinding with the layout id.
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

public abstract class ActivityProOrderBinding extends ViewDataBinding {
  @NonNull
  public final View proBack;

  @NonNull
  public final RadioGroup proRg;

  @NonNull
  public final RecyclerView proRv;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  /**
   * Views arrive in the same order as slots 1 to 4 of the subclass's bindings array and are stored
   * once in final fields.
   */
  protected ActivityProOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View proBack, RadioGroup proRg, RecyclerView proRv, PullToRefreshLayout pullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proBack = proBack;
    this.proRg = proRg;
    this.proRv = proRv;
    this.pullLayout = pullLayout;
  }

  @NonNull
  public static ActivityProOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it provides the parent for the inflated tree, which is attached to it
    // only if attachToRoot is true.
    return ViewDataBinding.<ActivityProOrderBinding>inflateInternal(inflater, R.layout.activity_pro_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProOrderBinding>inflateInternal(inflater, R.layout.activity_pro_order, null, false, component);
  }

  public static ActivityProOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding finds or creates for a view, which must come from
    // activity_pro_order.
    return (ActivityProOrderBinding)bind(component, view, R.layout.activity_pro_order);
  }
}
