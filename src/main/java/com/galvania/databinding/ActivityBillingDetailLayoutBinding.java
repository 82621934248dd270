/*
 * Holds the eight id-bearing views of the activity_billing_detail_layout layout: seven TextViews
 * for amount, created time, number, project, store name, time and user name, plus a back view.
 * Static factories either inflate R.layout.activity_billing_detail_layout or bind to a tree
 * already inflated from it. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which delegates to
 * ViewDataBinding. ViewDataBinding returns a concrete subclass that sets the fields once through
 * the protected constructor.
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

public abstract class ActivityBillingDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView billAmount;

  @NonNull
  public final TextView billCreatTime;

  @NonNull
  public final TextView billNumb;

  @NonNull
  public final TextView billProject;

  @NonNull
  public final TextView billStorename;

  @NonNull
  public final TextView billTime;

  @NonNull
  public final TextView billUsername;

  @NonNull
  public final View billingDetailBack;

  /**
   * Only subclasses call this. Seven of the eight parameters are TextView, so the compiler can't
   * catch a wrong order; each argument must be the view whose id matches the field in the same
   * position.
   */
  protected ActivityBillingDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView billAmount, TextView billCreatTime, TextView billNumb,
      TextView billProject, TextView billStorename, TextView billTime, TextView billUsername,
      View billingDetailBack) {
    // _localFieldCount is passed on unchanged as the number of observable fields the binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.billAmount = billAmount;
    this.billCreatTime = billCreatTime;
    this.billNumb = billNumb;
    this.billProject = billProject;
    this.billStorename = billStorename;
    this.billTime = billTime;
    this.billUsername = billUsername;
    this.billingDetailBack = billingDetailBack;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the tree is not added to it.
   */
  @NonNull
  public static ActivityBillingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Kept for callers that supply their own component; the overload without one passes the
    // default.
    return ViewDataBinding.<ActivityBillingDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_billing_detail_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not applied.
   */
  @NonNull
  public static ActivityBillingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_billing_detail_layout, null, false, component);
  }

  /**
   * Wraps an existing tree, such as one set with setContentView, instead of inflating a second
   * copy.
   */
  public static ActivityBillingDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillingDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast assumes the view
    // was inflated from R.layout.activity_billing_detail_layout.
    return (ActivityBillingDetailLayoutBinding)bind(component, view, R.layout.activity_billing_detail_layout);
  }
}
