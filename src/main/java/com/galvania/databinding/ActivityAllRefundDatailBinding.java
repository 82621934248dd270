/*
 * Exposes the views of the activity_all_refund_datail layout as typed public fields and offers
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. Every inflate and bind overload ends in a ViewDataBinding helper that receives
 * R.layout.activity_all_refund_datail, so the concrete subclass that fills the fields is chosen
 * from that layout id rather than here. The fields are final and set once in the constructor, so
 * callers can read them as soon as inflate or bind returns.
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

/**
 * Abstract because the view lookup and rebinding logic live in the Impl subclass; callers should
 * hold this type, not the Impl.
 */
public abstract class ActivityAllRefundDatailBinding extends ViewDataBinding {
  @NonNull
  public final TextView allDetailAccount;

  @NonNull
  public final TextView allDetailApplyCheckTime;

  @NonNull
  public final TextView allDetailApplyTime;

  /**
   * Typed as plain View, as are allDetailSuccess and applyBack, so only View methods such as click
   * listeners or visibility are available on them without a cast.
   */
  @NonNull
  public final View allDetailCheck;

  @NonNull
  public final TextView allDetailMsg;

  @NonNull
  public final TextView allDetailOrderId;

  @NonNull
  public final TextView allDetailPrice;

  @NonNull
  public final TextView allDetailReason;

  @NonNull
  public final TextView allDetailState;

  @NonNull
  public final TextView allDetailStateInfo;

  @NonNull
  public final View allDetailSuccess;

  @NonNull
  public final TextView allDetailTime;

  @NonNull
  public final TextView allDetailTotalPrice;

  @NonNull
  public final View applyBack;

  /**
   * Receives the views already resolved by the subclass, in the same order as the fields;
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding.
   */
  protected ActivityAllRefundDatailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allDetailAccount, TextView allDetailApplyCheckTime,
      TextView allDetailApplyTime, View allDetailCheck, TextView allDetailMsg,
      TextView allDetailOrderId, TextView allDetailPrice, TextView allDetailReason,
      TextView allDetailState, TextView allDetailStateInfo, View allDetailSuccess,
      TextView allDetailTime, TextView allDetailTotalPrice, View applyBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDetailAccount = allDetailAccount;
    this.allDetailApplyCheckTime = allDetailApplyCheckTime;
    this.allDetailApplyTime = allDetailApplyTime;
    this.allDetailCheck = allDetailCheck;
    this.allDetailMsg = allDetailMsg;
    this.allDetailOrderId = allDetailOrderId;
    this.allDetailPrice = allDetailPrice;
    this.allDetailReason = allDetailReason;
    this.allDetailState = allDetailState;
    this.allDetailStateInfo = allDetailStateInfo;
    this.allDetailSuccess = allDetailSuccess;
    this.allDetailTime = allDetailTime;
    this.allDetailTotalPrice = allDetailTotalPrice;
    this.applyBack = applyBack;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAllRefundDatailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; inflateInternal inflates the layout by id and returns the binding
   * typed by the generic argument.
   */
  @NonNull
  @Deprecated
  public static ActivityAllRefundDatailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllRefundDatailBinding>inflateInternal(inflater, R.layout.activity_all_refund_datail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a window or
   * container itself.
   */
  @NonNull
  public static ActivityAllRefundDatailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllRefundDatailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllRefundDatailBinding>inflateInternal(inflater, R.layout.activity_all_refund_datail, null, false, component);
  }

  /**
   * For a view already inflated from activity_all_refund_datail; the cast expects the binding that
   * belongs to that layout id.
   */
  public static ActivityAllRefundDatailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllRefundDatailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllRefundDatailBinding)bind(component, view, R.layout.activity_all_refund_datail);
  }
}
