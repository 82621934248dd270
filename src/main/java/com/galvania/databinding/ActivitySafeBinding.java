/*
 * Exposes five views of activity_safe, each typed only as View, and provides factories that
 * inflate the layout or bind an already inflated one. The public inflate and bind overloads fill
 * in DataBindingUtil's default component and delegate to deprecated overloads. Those overloads
 * call into ViewDataBinding with R.layout.activity_safe. The concrete subclass hands the five
 * views to the protected constructor in alphabetical field order.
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

public abstract class ActivitySafeBinding extends ViewDataBinding {
  /**
   * All five fields are plain View, so only generic operations such as click handling or
   * visibility are available without a cast.
   */
  @NonNull
  public final View safeAccountPsw;

  @NonNull
  public final View safeBack;

  @NonNull
  public final View safePhone;

  @NonNull
  public final View safePsw;

  @NonNull
  public final View safeRelevance;

  /**
   * Argument order must match the subclass's slots 1 to 5. Swapping two arguments would silently
   * swap the fields, because every parameter has the same type.
   */
  protected ActivitySafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View safeAccountPsw, View safeBack, View safePhone, View safePsw, View safeRelevance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.safeAccountPsw = safeAccountPsw;
    this.safeBack = safeBack;
    this.safePhone = safePhone;
    this.safePsw = safePsw;
    this.safeRelevance = safeRelevance;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless it has been set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated view.
    return ViewDataBinding.<ActivitySafeBinding>inflateInternal(inflater, R.layout.activity_safe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySafeBinding>inflateInternal(inflater, R.layout.activity_safe, null, false, component);
  }

  public static ActivitySafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySafeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the activity_safe layout id, so the view must be that layout's root.
    return (ActivitySafeBinding)bind(component, view, R.layout.activity_safe);
  }
}
