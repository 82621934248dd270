/*
 * Holds typed references to the eight views of the activity_my_integral layout and offers static
 * entry points that build a binding for it. The inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to their counterpart. A subclass locates the concrete views and hands them to the protected
 * constructor, which stores each one once in a public final field.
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

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;
import com.galvania.widget.PullableRecycleView;

public abstract class ActivityMyIntegralBinding extends ViewDataBinding {
  @NonNull
  public final ImageView integralBack;

  @NonNull
  public final RadioButton integralExpend;

  @NonNull
  public final RadioButton integralIncome;

  @NonNull
  public final TextView integralNum;

  @NonNull
  public final TextView integralRule;

  @NonNull
  public final PullableRecycleView integralRv;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final TextView tvAvailableReward;

  /**
   * Takes the views already located by the subclass, and the parameter order must match the order
   * in which the subclass casts its bindings array; otherwise a view lands in the wrong field or
   * the cast fails. _localFieldCount goes to ViewDataBinding unchanged, and
   * ActivityMyIntegralBindingImpl passes 0.
   */
  protected ActivityMyIntegralBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, ImageView integralBack,
      RadioButton integralExpend, RadioButton integralIncome, TextView integralNum,
      TextView integralRule, PullableRecycleView integralRv, PullToRefreshLayout pullLayout,
      TextView tvAvailableReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.integralBack = integralBack;
    this.integralExpend = integralExpend;
    this.integralIncome = integralIncome;
    this.integralNum = integralNum;
    this.integralRule = integralRule;
    this.integralRv = integralRv;
    this.pullLayout = pullLayout;
    this.tvAvailableReward = tvAvailableReward;
  }

  /**
   * root may be null; when it is, LayoutInflater attaches nothing even if attachToRoot is true.
   */
  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyIntegralBinding>inflateInternal(inflater, R.layout.activity_my_integral, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view has no parent
   * until the caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyIntegralBinding>inflateInternal(inflater, R.layout.activity_my_integral, null, false, bindingComponent);
  }

  public static ActivityMyIntegralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyIntegralBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding that ViewDataBinding returns for this layout id is an
    // ActivityMyIntegralBinding.
    return (ActivityMyIntegralBinding)bind(bindingComponent, view, R.layout.activity_my_integral);
  }
}
