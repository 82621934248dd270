/*
 * Declares the typed view fields of the forgot-password layout: two EditTexts, two ImageViews and
 * three TextViews. It also provides the factories that inflate activity_forgot_password or bind a
 * view already inflated from it. The overloads without a component read DataBindingUtil's default
 * component and forward to deprecated overloads, and those call into ViewDataBinding to inflate or
 * bind. Each field is final and non-null and is assigned once in the constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText edForgotpasswordCode;

  @NonNull
  public final EditText edForgotpasswordPassword;

  @NonNull
  public final ImageView ivForgotPasswordBack;

  @NonNull
  public final ImageView ivLoginPasswordAccordingType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvForgotpasswordSendCode;

  @NonNull
  public final TextView tvForgotpasswordTitle;

  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edForgotpasswordCode, EditText edForgotpasswordPassword,
      ImageView ivForgotPasswordBack, ImageView ivLoginPasswordAccordingType, TextView tvConfirm,
      TextView tvForgotpasswordSendCode, TextView tvForgotpasswordTitle) {
    // The superclass must be initialised with the root and local-field count before the seven view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.edForgotpasswordCode = edForgotpasswordCode;
    this.edForgotpasswordPassword = edForgotpasswordPassword;
    this.ivForgotPasswordBack = ivForgotPasswordBack;
    this.ivLoginPasswordAccordingType = ivLoginPasswordAccordingType;
    this.tvConfirm = tvConfirm;
    this.tvForgotpasswordSendCode = tvForgotpasswordSendCode;
    this.tvForgotpasswordTitle = tvForgotpasswordTitle;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with it false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_forgot_password, since the result is cast to this binding
    // type.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
