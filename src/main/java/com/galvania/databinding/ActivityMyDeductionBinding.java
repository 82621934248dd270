/*
 * Keeps typed references to the seven ID'd views of activity_my_deduction: an ImageView, two
 * RadioButtons, two TextViews, a RecyclerView and a SmartRefreshLayout. The static factories
 * create or attach the binding, with the default-component overloads forwarding to the deprecated
 * overloads that take an explicit component and call ViewDataBinding. The constructor stores the
 * views in parameter order and is protected, so instances come from these factories or a subclass.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract; rebinding is implemented by the concrete subclass.
 */
public abstract class ActivityMyDeductionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView integralBack;

  @NonNull
  public final RadioButton integralExpend;

  @NonNull
  public final RadioButton integralIncome;

  @NonNull
  public final TextView integralRule;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAvailableReward;

  /**
   * A subclass must pass the views in exactly this order, since assignment is positional and
   * several parameters share a type.
   */
  protected ActivityMyDeductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView integralBack, RadioButton integralExpend, RadioButton integralIncome,
      TextView integralRule, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView tvAvailableReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.integralBack = integralBack;
    this.integralExpend = integralExpend;
    this.integralIncome = integralIncome;
    this.integralRule = integralRule;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAvailableReward = tvAvailableReward;
  }

  @NonNull
  public static ActivityMyDeductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component, so globally registered adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityMyDeductionBinding>inflateInternal(inflater, R.layout.activity_my_deduction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the inflated tree is not attached anywhere.
    return ViewDataBinding.<ActivityMyDeductionBinding>inflateInternal(inflater, R.layout.activity_my_deduction, null, false, component);
  }

  public static ActivityMyDeductionBinding bind(@NonNull View view) {
    // Attaches to an existing activity_my_deduction view tree without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDeductionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type.
    return (ActivityMyDeductionBinding)bind(component, view, R.layout.activity_my_deduction);
  }
}
