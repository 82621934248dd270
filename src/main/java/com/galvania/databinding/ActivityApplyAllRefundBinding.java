/*
 * Gives typed access to the four id-bearing views of the activity_apply_all_refund layout and
 * supplies the static inflate and bind entry points for it. Each path passes
 * R.layout.activity_apply_all_refund to a ViewDataBinding helper, which builds the subclass
 * instance that fills these final fields once.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

/**
 * Callers should hold this abstract type; the subclass does the view lookup.
 */
public abstract class ActivityApplyAllRefundBinding extends ViewDataBinding {
  /**
   * allRefundApply and allRefundBack are plain View, so only View-level calls such as click
   * listeners apply to them without a cast.
   */
  @NonNull
  public final View allRefundApply;

  @NonNull
  public final View allRefundBack;

  @NonNull
  public final TextView allRefundPrice;

  @NonNull
  public final TextView allRefundReason;

  /**
   * Arguments arrive in field order from the subclass; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityApplyAllRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View allRefundApply, View allRefundBack, TextView allRefundPrice,
      TextView allRefundReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRefundApply = allRefundApply;
    this.allRefundBack = allRefundBack;
    this.allRefundPrice = allRefundPrice;
    this.allRefundReason = allRefundReason;
  }

  /**
   * Default-component inflate; root provides layout params and, with attachToRoot true, also
   * receives the new layout as a child.
   */
  @NonNull
  public static ActivityApplyAllRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAllRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyAllRefundBinding>inflateInternal(inflater, R.layout.activity_apply_all_refund, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityApplyAllRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAllRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyAllRefundBinding>inflateInternal(inflater, R.layout.activity_apply_all_refund, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_apply_all_refund; the cast relies on that layout
   * id.
   */
  public static ActivityApplyAllRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyAllRefundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyAllRefundBinding)bind(component, view, R.layout.activity_apply_all_refund);
  }
}
