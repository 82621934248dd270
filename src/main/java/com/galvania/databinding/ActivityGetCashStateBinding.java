/*
 * Exposes the single back view of the activity_get_cash_state layout as a public final field. The
 * inflate and bind overloads route to ViewDataBinding and fill in
 * DataBindingUtil.getDefaultComponent() when no component is given. ViewDataBinding then creates
 * the concrete subclass, which calls the protected constructor.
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

public abstract class ActivityGetCashStateBinding extends ViewDataBinding {
  @NonNull
  public final View getCashStateBack;

  /**
   * getCashStateBack is typed as a plain View, so callers get no widget-specific methods without a
   * cast.
   */
  protected ActivityGetCashStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View getCashStateBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getCashStateBack = getCashStateBack;
  }

  @NonNull
  public static ActivityGetCashStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetCashStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_get_cash_state and returns its binding. attachToRoot decides whether the
    // tree is added to root or root only supplies layout parameters.
    return ViewDataBinding.<ActivityGetCashStateBinding>inflateInternal(inflater, R.layout.activity_get_cash_state, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetCashStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetCashStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetCashStateBinding>inflateInternal(inflater, R.layout.activity_get_cash_state, null, false, component);
  }

  public static ActivityGetCashStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetCashStateBinding bind(@NonNull View view, @Nullable Object component) {
    // view should come from the activity_get_cash_state layout, since the result is cast to this
    // type.
    return (ActivityGetCashStateBinding)bind(component, view, R.layout.activity_get_cash_state);
  }
}
