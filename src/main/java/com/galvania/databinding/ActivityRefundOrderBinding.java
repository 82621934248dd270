/*
 * Exposes 33 views of the refund order screen as public final fields, and offers inflate and bind
 * entry points for the activity_refund_order layout. Callers get an instance through these
 * factories, which hand the layout id to the data binding runtime. The runtime creates the
 * concrete subclass, and that subclass supplies every view through the protected constructor. The
 * fields are final, so a handle read once stays the same for the life of the binding.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.FlowLayout;

public abstract class ActivityRefundOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout orderCheckMsg;

  @NonNull
  public final RelativeLayout orderPriceInfo;

  @NonNull
  public final LinearLayout orderRetrunInfo;

  @NonNull
  public final LinearLayout orderTime;

  @NonNull
  public final TextView refundOrderAccount;

  @NonNull
  public final TextView refundOrderAccounts;

  @NonNull
  public final TextView refundOrderAddress;

  @NonNull
  public final TextView refundOrderApplyTime;

  @NonNull
  public final ImageView refundOrderBack;

  @NonNull
  public final TextView refundOrderBusiness;

  @NonNull
  public final TextView refundOrderCheckTime;

  @NonNull
  public final TextView refundOrderExplain;

  /**
   * This is the project's own FlowLayout type. The view at this id in the layout must be that
   * class or a subclass of it, or the cast that supplies it fails.
   */
  @NonNull
  public final FlowLayout refundOrderFl;

  @NonNull
  public final TextView refundOrderId;

  @NonNull
  public final ImageView refundOrderImg;

  @NonNull
  public final TextView refundOrderName;

  @NonNull
  public final TextView refundOrderNotice;

  @NonNull
  public final TextView refundOrderNub;

  @NonNull
  public final TextView refundOrderPayway;

  @NonNull
  public final TextView refundOrderPhone;

  @NonNull
  public final TextView refundOrderPrice;

  @NonNull
  public final TextView refundOrderReason;

  @NonNull
  public final TextView refundOrderScale;

  @NonNull
  public final RadioGroup refundOrderSchedule;

  @NonNull
  public final TextView refundOrderState;

  @NonNull
  public final TextView refundOrderSuccessTime;

  @NonNull
  public final TextView refundOrderTime;

  @NonNull
  public final TextView refundOrderTitle;

  @NonNull
  public final TextView refundOrderUpdate;

  @NonNull
  public final RadioButton rg1;

  @NonNull
  public final RadioButton rg2;

  @NonNull
  public final RadioButton rg3;

  /**
   * Declared as a plain View, so any view class at that id satisfies the cast that supplies it.
   */
  @NonNull
  public final View rg3Line;

  /**
   * Takes the 33 views in alphabetical order of the field names. A subclass must match this order
   * exactly. Many neighbouring parameters share the TextView type, so swapping two of them still
   * compiles and runs but puts a view under the wrong field.
   */
  protected ActivityRefundOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout orderCheckMsg, RelativeLayout orderPriceInfo, LinearLayout orderRetrunInfo,
      LinearLayout orderTime, TextView refundOrderAccount, TextView refundOrderAccounts,
      TextView refundOrderAddress, TextView refundOrderApplyTime, ImageView refundOrderBack,
      TextView refundOrderBusiness, TextView refundOrderCheckTime, TextView refundOrderExplain,
      FlowLayout refundOrderFl, TextView refundOrderId, ImageView refundOrderImg,
      TextView refundOrderName, TextView refundOrderNotice, TextView refundOrderNub,
      TextView refundOrderPayway, TextView refundOrderPhone, TextView refundOrderPrice,
      TextView refundOrderReason, TextView refundOrderScale, RadioGroup refundOrderSchedule,
      TextView refundOrderState, TextView refundOrderSuccessTime, TextView refundOrderTime,
      TextView refundOrderTitle, TextView refundOrderUpdate, RadioButton rg1, RadioButton rg2,
      RadioButton rg3, View rg3Line) {
    // The local field count is passed on to the base class. Subclasses here pass 0, since no
    // observable fields exist.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderCheckMsg = orderCheckMsg;
    this.orderPriceInfo = orderPriceInfo;
    this.orderRetrunInfo = orderRetrunInfo;
    this.orderTime = orderTime;
    this.refundOrderAccount = refundOrderAccount;
    this.refundOrderAccounts = refundOrderAccounts;
    this.refundOrderAddress = refundOrderAddress;
    this.refundOrderApplyTime = refundOrderApplyTime;
    this.refundOrderBack = refundOrderBack;
    this.refundOrderBusiness = refundOrderBusiness;
    this.refundOrderCheckTime = refundOrderCheckTime;
    this.refundOrderExplain = refundOrderExplain;
    this.refundOrderFl = refundOrderFl;
    this.refundOrderId = refundOrderId;
    this.refundOrderImg = refundOrderImg;
    this.refundOrderName = refundOrderName;
    this.refundOrderNotice = refundOrderNotice;
    this.refundOrderNub = refundOrderNub;
    this.refundOrderPayway = refundOrderPayway;
    this.refundOrderPhone = refundOrderPhone;
    this.refundOrderPrice = refundOrderPrice;
    this.refundOrderReason = refundOrderReason;
    this.refundOrderScale = refundOrderScale;
    this.refundOrderSchedule = refundOrderSchedule;
    this.refundOrderState = refundOrderState;
    this.refundOrderSuccessTime = refundOrderSuccessTime;
    this.refundOrderTime = refundOrderTime;
    this.refundOrderTitle = refundOrderTitle;
    this.refundOrderUpdate = refundOrderUpdate;
    this.rg1 = rg1;
    this.rg2 = rg2;
    this.rg3 = rg3;
    this.rg3Line = rg3Line;
  }

  @NonNull
  public static ActivityRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    // Otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed to the runtime as-is. It may be null.
    return ViewDataBinding.<ActivityRefundOrderBinding>inflateInternal(inflater, R.layout.activity_refund_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload that takes a root, but with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundOrderBinding>inflateInternal(inflater, R.layout.activity_refund_order, null, false, component);
  }

  public static ActivityRefundOrderBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_refund_order. The cast assumes the runtime returns the
    // binding for that layout id.
    return (ActivityRefundOrderBinding)bind(component, view, R.layout.activity_refund_order);
  }
}
