/*
 * Exposes the three ID'd views of activity_my_charge, a back view, a RadioGroup and a
 * RecyclerView, as final fields, and supplies static inflate and bind factories for the layout.
 * The plain overloads look up DataBindingUtil's default component and delegate to the deprecated
 * overloads that take an explicit component, which call into ViewDataBinding.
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

/**
 * Abstract; a concrete subclass implements the rebinding methods.
 */
public abstract class ActivityMyChargeBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and marked non-null for callers.
   */
  @NonNull
  public final View chargeBack;

  @NonNull
  public final RadioGroup chargeRg;

  @NonNull
  public final RecyclerView chargeRv;

  /**
   * Views are assigned positionally, so a subclass must supply them as back view, RadioGroup,
   * RecyclerView.
   */
  protected ActivityMyChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chargeBack, RadioGroup chargeRg, RecyclerView chargeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeBack = chargeBack;
    this.chargeRg = chargeRg;
    this.chargeRv = chargeRv;
  }

  @NonNull
  public static ActivityMyChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the global default component along to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot with a non-null root adds the inflated views to it; otherwise root only shapes
    // layout params.
    return ViewDataBinding.<ActivityMyChargeBinding>inflateInternal(inflater, R.layout.activity_my_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<ActivityMyChargeBinding>inflateInternal(inflater, R.layout.activity_my_charge, null, false, component);
  }

  public static ActivityMyChargeBinding bind(@NonNull View view) {
    // Binds an already inflated activity_my_charge root and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the ViewDataBinding returned by the base method.
    return (ActivityMyChargeBinding)bind(component, view, R.layout.activity_my_charge);
  }
}
