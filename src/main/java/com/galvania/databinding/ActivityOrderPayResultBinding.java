/*
 * Holds direct references to the views of the activity_order_pay_result layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each inflate
 * and bind overload without a component argument gets the default component from DataBindingUtil
 * and forwards to its deprecated twin. That twin hands the layout id to ViewDataBinding. The
 * concrete subclass then fills the final view fields through the protected constructor.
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

import com.galvania.R;

public abstract class ActivityOrderPayResultBinding extends ViewDataBinding {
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
  public final View resultActualPay;

  @NonNull
  public final TextView resultActualPayWay;

  /**
   * Receives views the subclass has already located. The three leading arguments go unchanged to
   * ViewDataBinding, and each remaining argument is stored once in the final field of the same
   * name.
   */
  protected ActivityOrderPayResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout orderLinear, TextView orderPayLeft,
      View orderPayResultBack, TextView orderPayResultTitle, View orderPayRight, ImageView payImage,
      TextView price, TextView pyaDecs, View resultActualPay, TextView resultActualPayWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLinear = orderLinear;
    this.orderPayLeft = orderPayLeft;
    this.orderPayResultBack = orderPayResultBack;
    this.orderPayResultTitle = orderPayResultTitle;
    this.orderPayRight = orderPayRight;
    this.payImage = payImage;
    this.price = price;
    this.pyaDecs = pyaDecs;
    this.resultActualPay = resultActualPay;
    this.resultActualPayWay = resultActualPayWay;
  }

  @NonNull
  public static ActivityOrderPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the inflated
    // tree is left detached; with true it is added to root.
    return ViewDataBinding.<ActivityOrderPayResultBinding>inflateInternal(inflater, R.layout.activity_order_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root view has no parent and the
    // caller must place it.
    return ViewDataBinding.<ActivityOrderPayResultBinding>inflateInternal(inflater, R.layout.activity_order_pay_result, null, false, component);
  }

  public static ActivityOrderPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the same layout; the layout id lets
    // ViewDataBinding pick the matching binding class.
    return (ActivityOrderPayResultBinding)bind(component, view, R.layout.activity_order_pay_result);
  }
}
