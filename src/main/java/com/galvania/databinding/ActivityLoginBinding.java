/*
 * Holds typed handles to the nineteen views of the activity_login layout and the static factories
 * that create such a binding. Factories without a component parameter fetch DataBindingUtil's
 * default component and delegate to deprecated overloads. Those overloads give
 * R.layout.activity_login to inflateInternal or cast the result of the base bind method. A
 * subclass supplies every view through the protected constructor, which copies each into a final
 * field, so the handles never change after construction.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxLogin;

  @NonNull
  public final EditText edLoginPassword;

  @NonNull
  public final EditText edLoginPhoneNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoginPasswordAccordingType;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWbLogin;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout linearLoginBg;

  @NonNull
  public final TextView loginAgree;

  /**
   * Declared as a plain View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View loginAgrees;

  @NonNull
  public final LinearLayout loginCodeLinear;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGotoRegistered;

  @NonNull
  public final TextView tvGotoTextLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginPromptText;

  @NonNull
  public final TextView tvLoginSendCode;

  /**
   * Also typed only as View, unlike most fields here.
   */
  @NonNull
  public final View vRegisteredLine;

  /**
   * Arguments follow the alphabetical order of the field names; many share a type, so two swapped
   * TextViews or ImageViews would still compile and leave fields pointing at the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxLogin, EditText edLoginPassword, EditText edLoginPhoneNumber,
      ImageView ivClose, ImageView ivLoginPasswordAccordingType, ImageView ivQqLogin,
      ImageView ivWbLogin, ImageView ivWxLogin, LinearLayout linearLoginBg, TextView loginAgree,
      View loginAgrees, LinearLayout loginCodeLinear, TextView tvForgotPassword,
      TextView tvGotoRegistered, TextView tvGotoTextLogin, TextView tvLogin,
      TextView tvLoginPromptText, TextView tvLoginSendCode, View vRegisteredLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxLogin = checkboxLogin;
    this.edLoginPassword = edLoginPassword;
    this.edLoginPhoneNumber = edLoginPhoneNumber;
    this.ivClose = ivClose;
    this.ivLoginPasswordAccordingType = ivLoginPasswordAccordingType;
    this.ivQqLogin = ivQqLogin;
    this.ivWbLogin = ivWbLogin;
    this.ivWxLogin = ivWxLogin;
    this.linearLoginBg = linearLoginBg;
    this.loginAgree = loginAgree;
    this.loginAgrees = loginAgrees;
    this.loginCodeLinear = loginCodeLinear;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGotoRegistered = tvGotoRegistered;
    this.tvGotoTextLogin = tvGotoTextLogin;
    this.tvLogin = tvLogin;
    this.tvLoginPromptText = tvLoginPromptText;
    this.tvLoginSendCode = tvLoginSendCode;
    this.vRegisteredLine = vRegisteredLine;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is nullable; a non-null root supplies layout parameters, and attachToRoot decides
    // whether the inflated tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached, without parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from the activity_login layout; the base bind result is
    // generic, hence the cast.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
