/*
 * Abstract binding type for R.layout.activity_wait_receive that exposes thirty-two views as public
 * final fields. They are mostly TextViews, with one ImageView, one RecyclerView and eleven views
 * typed only as View. The protected constructor receives the views in a fixed order from its
 * subclass and assigns each once. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the activity_wait_receive id. The overloads without a component argument supply
 * DataBindingUtil's default component. bind casts whatever binding the base class builds for that
 * layout id.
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

public abstract class ActivityWaitReceiveBinding extends ViewDataBinding {
  /**
   * coy, orderPriceRl and service are typed as plain View, so callers must cast before any
   * widget-specific call.
   */
  @NonNull
  public final View coy;

  @NonNull
  public final View orderPriceRl;

  @NonNull
  public final View service;

  /**
   * The only ImageView in this binding.
   */
  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final TextView waitReceiveAddress;

  @NonNull
  public final View waitReceiveAddressRl;

  /**
   * waitReceiveBack, waitReceiveBuy, waitReceiveCheck, waitReceiveDelate, waitReceiveRl and
   * waitReceiveYunfei are typed as plain View like the other untyped fields.
   */
  @NonNull
  public final View waitReceiveBack;

  @NonNull
  public final View waitReceiveBuy;

  @NonNull
  public final View waitReceiveCheck;

  @NonNull
  public final TextView waitReceiveCheckCount;

  @NonNull
  public final TextView waitReceiveCheckInfo;

  @NonNull
  public final View waitReceiveDelate;

  @NonNull
  public final TextView waitReceiveFreight;

  @NonNull
  public final TextView waitReceiveLeft;

  @NonNull
  public final TextView waitReceiveMiddle;

  @NonNull
  public final TextView waitReceiveMinus;

  @NonNull
  public final TextView waitReceiveName;

  @NonNull
  public final TextView waitReceiveOrdernub;

  @NonNull
  public final TextView waitReceiveOrdertime;

  @NonNull
  public final TextView waitReceivePay;

  @NonNull
  public final TextView waitReceivePhone;

  @NonNull
  public final TextView waitReceiveRight;

  @NonNull
  public final View waitReceiveRl;

  /**
   * The only RecyclerView here.
   */
  @NonNull
  public final RecyclerView waitReceiveRv;

  @NonNull
  public final TextView waitReceiveSale;

  @NonNull
  public final TextView waitReceiveState;

  @NonNull
  public final TextView waitReceiveStateInfo;

  @NonNull
  public final TextView waitReceiveTime;

  @NonNull
  public final TextView waitReceiveTitle;

  @NonNull
  public final TextView waitReceiveTotal;

  @NonNull
  public final TextView waitReceiveTransway;

  @NonNull
  public final View waitReceiveYunfei;

  /**
   * Thirty-two views in positional order; the subclass passes slots 1 to 32 in exactly this
   * sequence, e.g. waitReceiveRv is the twenty-fourth parameter and receives slot 24 cast to
   * RecyclerView. Swapping two parameters of the same type would compile yet wire the wrong view.
   */
  protected ActivityWaitReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View coy, View orderPriceRl, View service, ImageView stateImg, TextView waitReceiveAddress,
      View waitReceiveAddressRl, View waitReceiveBack, View waitReceiveBuy, View waitReceiveCheck,
      TextView waitReceiveCheckCount, TextView waitReceiveCheckInfo, View waitReceiveDelate,
      TextView waitReceiveFreight, TextView waitReceiveLeft, TextView waitReceiveMiddle,
      TextView waitReceiveMinus, TextView waitReceiveName, TextView waitReceiveOrdernub,
      TextView waitReceiveOrdertime, TextView waitReceivePay, TextView waitReceivePhone,
      TextView waitReceiveRight, View waitReceiveRl, RecyclerView waitReceiveRv,
      TextView waitReceiveSale, TextView waitReceiveState, TextView waitReceiveStateInfo,
      TextView waitReceiveTime, TextView waitReceiveTitle, TextView waitReceiveTotal,
      TextView waitReceiveTransway, View waitReceiveYunfei) {
    // The base class receives the root and local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.coy = coy;
    this.orderPriceRl = orderPriceRl;
    this.service = service;
    this.stateImg = stateImg;
    this.waitReceiveAddress = waitReceiveAddress;
    this.waitReceiveAddressRl = waitReceiveAddressRl;
    this.waitReceiveBack = waitReceiveBack;
    this.waitReceiveBuy = waitReceiveBuy;
    this.waitReceiveCheck = waitReceiveCheck;
    this.waitReceiveCheckCount = waitReceiveCheckCount;
    this.waitReceiveCheckInfo = waitReceiveCheckInfo;
    this.waitReceiveDelate = waitReceiveDelate;
    this.waitReceiveFreight = waitReceiveFreight;
    this.waitReceiveLeft = waitReceiveLeft;
    this.waitReceiveMiddle = waitReceiveMiddle;
    this.waitReceiveMinus = waitReceiveMinus;
    this.waitReceiveName = waitReceiveName;
    this.waitReceiveOrdernub = waitReceiveOrdernub;
    this.waitReceiveOrdertime = waitReceiveOrdertime;
    this.waitReceivePay = waitReceivePay;
    this.waitReceivePhone = waitReceivePhone;
    this.waitReceiveRight = waitReceiveRight;
    this.waitReceiveRl = waitReceiveRl;
    this.waitReceiveRv = waitReceiveRv;
    this.waitReceiveSale = waitReceiveSale;
    this.waitReceiveState = waitReceiveState;
    this.waitReceiveStateInfo = waitReceiveStateInfo;
    this.waitReceiveTime = waitReceiveTime;
    this.waitReceiveTitle = waitReceiveTitle;
    this.waitReceiveTotal = waitReceiveTotal;
    this.waitReceiveTransway = waitReceiveTransway;
    this.waitReceiveYunfei = waitReceiveYunfei;
  }

  @NonNull
  public static ActivityWaitReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; root and attachToRoot pass through to inflateInternal unchanged.
    return ViewDataBinding.<ActivityWaitReceiveBinding>inflateInternal(inflater, R.layout.activity_wait_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaitReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attaching, so the returned tree has no parent.
    return ViewDataBinding.<ActivityWaitReceiveBinding>inflateInternal(inflater, R.layout.activity_wait_receive, null, false, component);
  }

  public static ActivityWaitReceiveBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class picks the binding from R.layout.activity_wait_receive, and the cast narrows
    // it to this type.
    return (ActivityWaitReceiveBinding)bind(component, view, R.layout.activity_wait_receive);
  }
}
