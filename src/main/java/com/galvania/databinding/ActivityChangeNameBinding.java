/*
 * Holds the three views of activity_change_name as final fields and builds the binding by
 * inflating that layout or by wrapping a view already inflated from it. Every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path in ViewDataBinding.bind, both for
 * R.layout.activity_change_name.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityChangeNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText changeName;

  /**
   * Typed as View, so whatever view class the layout uses for this id fits here.
   */
  @NonNull
  public final View changeNameBack;

  @NonNull
  public final TextView changeNameBtn;

  /**
   * Takes the EditText, View and TextView in the order ActivityChangeNameBindingImpl casts slots 1
   * to 3.
   */
  protected ActivityChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText changeName, View changeNameBack, TextView changeNameBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeName = changeName;
    this.changeNameBack = changeNameBack;
    this.changeNameBtn = changeNameBtn;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, R.layout.activity_change_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the root element's layout_ attributes are ignored and the view is
    // returned unattached.
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, R.layout.activity_change_name, null, false, component);
  }

  public static ActivityChangeNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeNameBinding)bind(component, view, R.layout.activity_change_name);
  }
}
