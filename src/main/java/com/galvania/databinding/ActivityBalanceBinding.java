/*
 * Holds the seven id-bearing views of the activity_balance layout: the balance text, back view,
 * two buttons, two amount texts and a detail view. Static factories either inflate
 * R.layout.activity_balance or bind to an existing tree. Every overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, and that twin delegates to
 * ViewDataBinding, which returns a concrete subclass. That subclass calls the protected
 * constructor to set the fields once.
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

public abstract class ActivityBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final View balanceBack;

  @NonNull
  public final TextView balanceBtn;

  @NonNull
  public final TextView balanceCanGet;

  @NonNull
  public final TextView balanceCanNotGet;

  @NonNull
  public final View balanceDetail;

  @NonNull
  public final TextView rechargeBtn;

  /**
   * The arguments must follow the field order exactly, because each one is assigned to the
   * matching final field. Swapping two TextView arguments would still compile but bind the wrong
   * views.
   */
  protected ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, View balanceBack, TextView balanceBtn, TextView balanceCanGet,
      TextView balanceCanNotGet, View balanceDetail, TextView rechargeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceBack = balanceBack;
    this.balanceBtn = balanceBtn;
    this.balanceCanGet = balanceCanGet;
    this.balanceCanNotGet = balanceCanNotGet;
    this.balanceDetail = balanceDetail;
    this.rechargeBtn = rechargeBtn;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; otherwise root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Prefer the overload without a component, which supplies the default component.
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; layout parameters on the layout's root element are not applied here.
   */
  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, null, false, component);
  }

  /**
   * For a tree already inflated from activity_balance, such as one set with setContentView.
   */
  public static ActivityBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to choose which binding to build; the cast assumes the
    // view came from that layout.
    return (ActivityBalanceBinding)bind(component, view, R.layout.activity_balance);
  }
}
