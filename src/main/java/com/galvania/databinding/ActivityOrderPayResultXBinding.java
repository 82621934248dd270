/*
 * Exposes the views of the activity_order_pay_result_x layout as final fields, among them a
 * RecyclerView and an empty view alongside the payment summary views. It provides static entry
 * points that inflate the layout or bind to a view that already holds it. Calls without a
 * component obtain the default from DataBindingUtil and forward to the deprecated overloads, which
 * alone reach ViewDataBinding with the layout id. The implementing subclass supplies every view to
 * the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityOrderPayResultXBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout orderLinear;

  @NonNull
  public final TextView orderPayLeft;

  @NonNull
  public final View orderPayResultBack;

  @NonNull
  public final TextView orderPayResultTitle;

  @NonNull
  public final View orderPayRight;

  @NonNull
  public final ImageView payImage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pyaDecs;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View resultActualPay;

  @NonNull
  public final TextView resultActualPayWay;

  /**
   * The argument order must match the order in which the subclass passes its bindings array.
   * Twelve views arrive by position and several share the View or TextView type, so a swap would
   * compile but put views in the wrong fields.
   */
  protected ActivityOrderPayResultXBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyView, LinearLayout orderLinear, TextView orderPayLeft,
      View orderPayResultBack, TextView orderPayResultTitle, View orderPayRight, ImageView payImage,
      TextView price, TextView pyaDecs, RecyclerView recyclerView, View resultActualPay,
      TextView resultActualPayWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.orderLinear = orderLinear;
    this.orderPayLeft = orderPayLeft;
    this.orderPayResultBack = orderPayResultBack;
    this.orderPayResultTitle = orderPayResultTitle;
    this.orderPayRight = orderPayRight;
    this.payImage = payImage;
    this.price = price;
    this.pyaDecs = pyaDecs;
    this.recyclerView = recyclerView;
    this.resultActualPay = resultActualPay;
    this.resultActualPayWay = resultActualPayWay;
  }

  @NonNull
  public static ActivityOrderPayResultXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPayResultXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is given and attachToRoot is true, the inflated tree is added to
    // it.
    return ViewDataBinding.<ActivityOrderPayResultXBinding>inflateInternal(inflater, R.layout.activity_order_pay_result_x, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderPayResultXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPayResultXBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the returned root detached for the caller to place.
    return ViewDataBinding.<ActivityOrderPayResultXBinding>inflateInternal(inflater, R.layout.activity_order_pay_result_x, null, false, component);
  }

  public static ActivityOrderPayResultXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderPayResultXBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_order_pay_result_x; the cast turns the general
    // ViewDataBinding result into this type.
    return (ActivityOrderPayResultXBinding)bind(component, view, R.layout.activity_order_pay_result_x);
  }
}
