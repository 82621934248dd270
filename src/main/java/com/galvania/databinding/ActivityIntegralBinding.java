/*
 * Exposes eight views of the activity_integral layout: a ConvenientBanner, an AppBarLayout, a
 * TextView, a RadioGroup, a ViewPager and three plain Views. Inflation and binding go through
 * ViewDataBinding with the layout id. ViewDataBinding constructs the concrete subclass and passes
 * the mapped views to the protected constructor. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galvania.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityIntegralBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner bunnerIntegralLayout;

  @NonNull
  public final AppBarLayout integralAbl;

  @NonNull
  public final View integralDetail;

  @NonNull
  public final View integralIntegral;

  @NonNull
  public final TextView integralReward;

  @NonNull
  public final RadioGroup integralRg;

  @NonNull
  public final View integralsBack;

  @NonNull
  public final ViewPager integralsVp;

  /**
   * Views are positional. integralDetail, integralIntegral and integralsBack share the View type,
   * so swapping their order in the subclass would compile and bind the wrong views.
   */
  protected ActivityIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner bunnerIntegralLayout, AppBarLayout integralAbl, View integralDetail,
      View integralIntegral, TextView integralReward, RadioGroup integralRg, View integralsBack,
      ViewPager integralsVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bunnerIntegralLayout = bunnerIntegralLayout;
    this.integralAbl = integralAbl;
    this.integralDetail = integralDetail;
    this.integralIntegral = integralIntegral;
    this.integralReward = integralReward;
    this.integralRg = integralRg;
    this.integralsBack = integralsBack;
    this.integralsVp = integralsVp;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot chooses between adding the tree to root and only
    // using root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralBinding>inflateInternal(inflater, R.layout.activity_integral, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, which then inflates
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityIntegralBinding>inflateInternal(inflater, R.layout.activity_integral, null, false, component);
  }

  public static ActivityIntegralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should come from activity_integral.
    return (ActivityIntegralBinding)bind(component, view, R.layout.activity_integral);
  }
}
