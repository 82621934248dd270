/*
 * Gives the activity_receive_code layout a typed holder: twelve public final references, two
 * ImageViews and ten TextViews, and static factories to inflate the layout or attach to an
 * existing view. Every inflate overload reaches inflateInternal with
 * R.layout.activity_receive_code. Every bind overload reaches ViewDataBinding's bind with that
 * same id. The overloads that take no component use DataBindingUtil's default component. A
 * subclass locates the views and hands them to the protected constructor, which fixes them in the
 * fields for callers to use directly.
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

import com.galvania.R;

public abstract class ActivityReceiveCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView receive2code;

  @NonNull
  public final ImageView receiveCode;

  @NonNull
  public final TextView receiveCodeAddress;

  @NonNull
  public final TextView receiveCodeClose;

  @NonNull
  public final TextView receiveCodeCount;

  @NonNull
  public final TextView receiveCodeGet;

  @NonNull
  public final TextView receiveCodePhone;

  @NonNull
  public final TextView receiveCodeShop;

  @NonNull
  public final TextView receiveCodeTime;

  @NonNull
  public final TextView receiveCustomerName;

  @NonNull
  public final TextView receiveCustomerOrder;

  @NonNull
  public final TextView receiveCustomerPhone;

  /**
   * The twelve parameters follow field name order, not layout order. A subclass has to match each
   * view to the parameter of the same name, or a field will hold the wrong view. _localFieldCount
   * sizes ViewDataBinding's table of observed fields.
   */
  protected ActivityReceiveCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView receive2code, ImageView receiveCode, TextView receiveCodeAddress,
      TextView receiveCodeClose, TextView receiveCodeCount, TextView receiveCodeGet,
      TextView receiveCodePhone, TextView receiveCodeShop, TextView receiveCodeTime,
      TextView receiveCustomerName, TextView receiveCustomerOrder, TextView receiveCustomerPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receive2code = receive2code;
    this.receiveCode = receiveCode;
    this.receiveCodeAddress = receiveCodeAddress;
    this.receiveCodeClose = receiveCodeClose;
    this.receiveCodeCount = receiveCodeCount;
    this.receiveCodeGet = receiveCodeGet;
    this.receiveCodePhone = receiveCodePhone;
    this.receiveCodeShop = receiveCodeShop;
    this.receiveCodeTime = receiveCodeTime;
    this.receiveCustomerName = receiveCustomerName;
    this.receiveCustomerOrder = receiveCustomerOrder;
    this.receiveCustomerPhone = receiveCustomerPhone;
  }

  /**
   * Uses root as the parent if it is given. attachToRoot chooses between adding the view to root
   * and borrowing only its layout parameters.
   */
  @NonNull
  public static ActivityReceiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiveCodeBinding>inflateInternal(inflater, R.layout.activity_receive_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view, so the caller must place the returned
   * root.
   */
  @NonNull
  public static ActivityReceiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiveCodeBinding>inflateInternal(inflater, R.layout.activity_receive_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_receive_code instead of inflating one.
   */
  public static ActivityReceiveCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiveCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReceiveCodeBinding)bind(component, view, R.layout.activity_receive_code);
  }
}
