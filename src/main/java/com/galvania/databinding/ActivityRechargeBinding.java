/*
 * Gives the activity_recharge layout a typed holder: a back ImageView, an empty-state TextView, a
 * pay button TextView and a RecyclerView are exposed as public final fields. Static factories
 * inflate the layout or bind an existing view. All of them end in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_recharge. The overloads without a component use
 * DataBindingUtil's default one. The protected constructor sets the fields once, after a subclass
 * has found the views.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rechargeBack;

  @NonNull
  public final TextView rechargeEmpty;

  @NonNull
  public final TextView rechargePayBtn;

  @NonNull
  public final RecyclerView rechargeRv;

  /**
   * Stores the four views a subclass passes in. _localFieldCount sizes ViewDataBinding's set of
   * observed fields.
   */
  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rechargeBack, TextView rechargeEmpty, TextView rechargePayBtn,
      RecyclerView rechargeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rechargeBack = rechargeBack;
    this.rechargeEmpty = rechargeEmpty;
    this.rechargePayBtn = rechargePayBtn;
    this.rechargeRv = rechargeRv;
  }

  /**
   * Uses root as the parent if it is non-null. With attachToRoot false, the view only takes root's
   * layout parameters.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_recharge instead of inflating a new one.
   */
  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}
