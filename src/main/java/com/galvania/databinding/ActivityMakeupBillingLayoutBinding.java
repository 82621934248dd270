/*
 * Holds typed references to the eleven ID'd views of the activity_makeup_billing_layout layout and
 * offers static factories that return them. Each inflate overload either passes a component
 * straight to ViewDataBinding.inflateInternal or first fetches the default one from
 * DataBindingUtil, so the two deprecated overloads are the only places that name the layout for
 * inflation. The bind methods wrap a view that already holds this layout instead of creating
 * views. The constructor is protected, so instances come from these factories or from a subclass
 * that supplies every view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;

/**
 * Abstract: the rebinding methods ViewDataBinding requires, such as executeBindings, are left to a
 * concrete subclass.
 */
public abstract class ActivityMakeupBillingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View makeUpBillingCalendar;

  @NonNull
  public final RecyclerView makeUpBillingRecycle;

  @NonNull
  public final TextView makeUpBillingTime;

  @NonNull
  public final View makeupBillingBack;

  @NonNull
  public final TextView makeupBillingIncomeDetails;

  @NonNull
  public final TextView makeupBillingIncomeDetailsLine;

  @NonNull
  public final TextView makeupBillingSpendingDetails;

  @NonNull
  public final TextView makeupBillingSpendingDetailsLine;

  @NonNull
  public final View makeupScreening;

  @NonNull
  public final TextView makeupUpBillingMoney;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots it tracks. The
   * views are assigned positionally, so a subclass must pass them in exactly this parameter order
   * or fields end up holding the wrong view.
   */
  protected ActivityMakeupBillingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View makeUpBillingCalendar, RecyclerView makeUpBillingRecycle,
      TextView makeUpBillingTime, View makeupBillingBack, TextView makeupBillingIncomeDetails,
      TextView makeupBillingIncomeDetailsLine, TextView makeupBillingSpendingDetails,
      TextView makeupBillingSpendingDetailsLine, View makeupScreening,
      TextView makeupUpBillingMoney, PullToRefreshLayout pullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.makeUpBillingCalendar = makeUpBillingCalendar;
    this.makeUpBillingRecycle = makeUpBillingRecycle;
    this.makeUpBillingTime = makeUpBillingTime;
    this.makeupBillingBack = makeupBillingBack;
    this.makeupBillingIncomeDetails = makeupBillingIncomeDetails;
    this.makeupBillingIncomeDetailsLine = makeupBillingIncomeDetailsLine;
    this.makeupBillingSpendingDetails = makeupBillingSpendingDetails;
    this.makeupBillingSpendingDetailsLine = makeupBillingSpendingDetailsLine;
    this.makeupScreening = makeupScreening;
    this.makeupUpBillingMoney = makeupUpBillingMoney;
    this.pullLayout = pullLayout;
  }

  @NonNull
  public static ActivityMakeupBillingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so adapters installed through
    // DataBindingUtil.setDefaultComponent still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeupBillingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: with a non-null root and true, the inflated tree
    // is added to root; otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityMakeupBillingLayoutBinding>inflateInternal(inflater, R.layout.activity_makeup_billing_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakeupBillingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeupBillingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false mean the result is detached and its layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityMakeupBillingLayoutBinding>inflateInternal(inflater, R.layout.activity_makeup_billing_layout, null, false, component);
  }

  public static ActivityMakeupBillingLayoutBinding bind(@NonNull View view) {
    // Creates no views; the given view must be the root of an already inflated
    // activity_makeup_billing_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakeupBillingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a plain ViewDataBinding, so the cast narrows it to this type.
    return (ActivityMakeupBillingLayoutBinding)bind(component, view, R.layout.activity_makeup_billing_layout);
  }
}
