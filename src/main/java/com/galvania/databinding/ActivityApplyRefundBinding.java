/*
 * Exposes the fifteen id-bearing views of activity_apply_refund as final typed fields, among them
 * an EditText, an ImageView, a LinearLayout and several plain View and TextView entries, and
 * offers static inflate and bind entry points for that layout. Every overload hands
 * R.layout.activity_apply_refund to a ViewDataBinding helper, which creates the concrete subclass;
 * that subclass looks the views up and passes them into this constructor, so the fields are
 * populated before any caller sees the binding.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

/**
 * The abstract type callers keep; lookup and rebinding are done by the Impl.
 */
public abstract class ActivityApplyRefundBinding extends ViewDataBinding {
  /**
   * refundAdd, refundBack and refundSubtract are plain View, so anything beyond View methods such
   * as click listeners needs a cast.
   */
  @NonNull
  public final View refundAdd;

  @NonNull
  public final EditText refundAddInfo;

  @NonNull
  public final TextView refundAddTextLength;

  @NonNull
  public final View refundBack;

  @NonNull
  public final TextView refundBtn;

  @NonNull
  public final TextView refundCount;

  @NonNull
  public final ImageView refundImg;

  /**
   * refundPic is a LinearLayout, so children can be added to or removed from it directly.
   */
  @NonNull
  public final LinearLayout refundPic;

  @NonNull
  public final TextView refundPrice;

  @NonNull
  public final TextView refundReason;

  @NonNull
  public final TextView refundScale;

  @NonNull
  public final View refundSubtract;

  @NonNull
  public final TextView refundSum;

  @NonNull
  public final TextView refundTitle;

  @NonNull
  public final TextView tvApplyAmout;

  /**
   * Parameters follow field order and the subclass must supply them in this sequence;
   * _localFieldCount passes through to ViewDataBinding.
   */
  protected ActivityApplyRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View refundAdd, EditText refundAddInfo, TextView refundAddTextLength, View refundBack,
      TextView refundBtn, TextView refundCount, ImageView refundImg, LinearLayout refundPic,
      TextView refundPrice, TextView refundReason, TextView refundScale, View refundSubtract,
      TextView refundSum, TextView refundTitle, TextView tvApplyAmout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refundAdd = refundAdd;
    this.refundAddInfo = refundAddInfo;
    this.refundAddTextLength = refundAddTextLength;
    this.refundBack = refundBack;
    this.refundBtn = refundBtn;
    this.refundCount = refundCount;
    this.refundImg = refundImg;
    this.refundPic = refundPic;
    this.refundPrice = refundPrice;
    this.refundReason = refundReason;
    this.refundScale = refundScale;
    this.refundSubtract = refundSubtract;
    this.refundSum = refundSum;
    this.refundTitle = refundTitle;
    this.tvApplyAmout = tvApplyAmout;
  }

  /**
   * Uses the default component; with attachToRoot true the layout is added under root, otherwise
   * root only contributes layout params.
   */
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that calls inflateInternal with this layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyRefundBinding>inflateInternal(inflater, R.layout.activity_apply_refund, root, attachToRoot, component);
  }

  /**
   * Parentless inflate; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyRefundBinding>inflateInternal(inflater, R.layout.activity_apply_refund, null, false, component);
  }

  /**
   * Binds an existing view from activity_apply_refund with the default component.
   */
  public static ActivityApplyRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyRefundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyRefundBinding)bind(component, view, R.layout.activity_apply_refund);
  }
}
