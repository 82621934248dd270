/*
 * Gives callers typed ways to obtain a binding for the activity_start_layout layout, by inflating
 * it fresh or by binding a view tree already inflated from it; the class holds no view fields. The
 * overloads without a component argument add DataBindingUtil's default component and call the
 * deprecated overloads. Those pass the layout id to ViewDataBinding's inflate and bind helpers.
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

public abstract class ActivityStartLayoutBinding extends ViewDataBinding {
  protected ActivityStartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree becomes a child of root; with false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartLayoutBinding>inflateInternal(inflater, R.layout.activity_start_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach returns a detached tree without parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityStartLayoutBinding>inflateInternal(inflater, R.layout.activity_start_layout, null, false, component);
  }

  public static ActivityStartLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for view against the activity_start_layout id and narrows it to this type.
    return (ActivityStartLayoutBinding)bind(component, view, R.layout.activity_start_layout);
  }
}
