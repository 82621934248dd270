/*
 * Exposes the three views of the activity_submit_apply layout as public final fields and provides
 * static inflate and bind factories for it. The factories delegate to the base class with the
 * layout id, which creates the concrete subclass. That subclass locates the views and passes them
 * to the protected constructor in declaration order.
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

public abstract class ActivitySubmitApplyBinding extends ViewDataBinding {
  @NonNull
  public final View submitApplyBack;

  @NonNull
  public final View submitApplyFirstPage;

  @NonNull
  public final View submitApplySearch;

  /**
   * All three parameters share the type View, so a subclass passing them in a different order
   * would compile yet store the wrong view in each field.
   */
  protected ActivitySubmitApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View submitApplyBack, View submitApplyFirstPage, View submitApplySearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitApplyBack = submitApplyBack;
    this.submitApplyFirstPage = submitApplyFirstPage;
    this.submitApplySearch = submitApplySearch;
  }

  @NonNull
  public static ActivitySubmitApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null but attachToRoot is false, root only supplies layout parameters for
    // the inflated element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitApplyBinding>inflateInternal(inflater, R.layout.activity_submit_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitApplyBinding>inflateInternal(inflater, R.layout.activity_submit_apply, null, false, component);
  }

  public static ActivitySubmitApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base lookup returns for this layout id; an object of another binding type
    // would raise ClassCastException here.
    return (ActivitySubmitApplyBinding)bind(component, view, R.layout.activity_submit_apply);
  }
}
