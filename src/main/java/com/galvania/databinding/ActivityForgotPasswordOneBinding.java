/*
 * Declares the four typed view fields of the first forgot-password step: an EditText, an ImageView
 * and two TextViews. It also provides factories that inflate activity_forgot_password_one or bind
 * an existing view from it. Overloads without a component pass DataBindingUtil's default component
 * on to deprecated overloads, which call ViewDataBinding to do the inflation or binding.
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

public abstract class ActivityForgotPasswordOneBinding extends ViewDataBinding {
  @NonNull
  public final EditText edForgotpasswordPhoneNumber;

  @NonNull
  public final ImageView ivForgotPasswordOneBack;

  @NonNull
  public final TextView tvForgotPasswordNext;

  @NonNull
  public final TextView tvForgotpasswordTitle;

  protected ActivityForgotPasswordOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edForgotpasswordPhoneNumber, ImageView ivForgotPasswordOneBack,
      TextView tvForgotPasswordNext, TextView tvForgotpasswordTitle) {
    // The superclass is set up with the root and observable-field count before the four final
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.edForgotpasswordPhoneNumber = edForgotpasswordPhoneNumber;
    this.ivForgotPasswordOneBack = ivForgotPasswordOneBack;
    this.tvForgotPasswordNext = tvForgotPasswordNext;
    this.tvForgotpasswordTitle = tvForgotpasswordTitle;
  }

  @NonNull
  public static ActivityForgotPasswordOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot go through unchanged; with attachToRoot false, root is used only
    // for layout params.
    return ViewDataBinding.<ActivityForgotPasswordOneBinding>inflateInternal(inflater, R.layout.activity_forgot_password_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root is returned unattached.
    return ViewDataBinding.<ActivityForgotPasswordOneBinding>inflateInternal(inflater, R.layout.activity_forgot_password_one, null, false, component);
  }

  public static ActivityForgotPasswordOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_forgot_password_one tree, since the result is cast
    // to this type.
    return (ActivityForgotPasswordOneBinding)bind(component, view, R.layout.activity_forgot_password_one);
  }
}
