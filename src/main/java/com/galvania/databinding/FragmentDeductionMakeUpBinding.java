/*
 * Gives the fragment_deduction_make_up layout a typed binding class that exposes no views beyond
 * the root. It offers only the static inflate and bind entry points. The inflate overloads route
 * to ViewDataBinding.inflateInternal with R.layout.fragment_deduction_make_up, and the bind
 * overloads route to ViewDataBinding.bind with that id. When a caller gives no component,
 * DataBindingUtil.getDefaultComponent() is used.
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

public abstract class FragmentDeductionMakeUpBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no id-bearing views to expose.
   */
  protected FragmentDeductionMakeUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates into an optional root; attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static FragmentDeductionMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The target of the overload above; a null component is passed on as is.
   */
  @NonNull
  @Deprecated
  public static FragmentDeductionMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeductionMakeUpBinding>inflateInternal(inflater, R.layout.fragment_deduction_make_up, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, through the overload below.
   */
  @NonNull
  public static FragmentDeductionMakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeductionMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeductionMakeUpBinding>inflateInternal(inflater, R.layout.fragment_deduction_make_up, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static FragmentDeductionMakeUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeductionMakeUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_deduction_make_up.
    return (FragmentDeductionMakeUpBinding)bind(component, view, R.layout.fragment_deduction_make_up);
  }
}
