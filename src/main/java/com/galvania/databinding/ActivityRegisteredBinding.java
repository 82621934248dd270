/*
 * Declares typed handles for the 14 views of the registration layout, and the static factories
 * that produce them. The views include a checkbox, two EditTexts, four ImageViews, two
 * LinearLayouts and five TextViews. Every inflate and bind overload ends in the data binding
 * runtime with the activity_registered layout id. The runtime builds the concrete binding and
 * passes the views into the protected constructor, where each final field is assigned once.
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

public abstract class ActivityRegisteredBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxRegistered;

  @NonNull
  public final TextView checkboxRegisteredAgrees;

  @NonNull
  public final LinearLayout checkboxRegisteredLinner;

  @NonNull
  public final EditText edRegisteredCode;

  @NonNull
  public final EditText edRegisteredPhoneNumber;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivRegisteredClose;

  @NonNull
  public final ImageView ivWbLogin;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout linearRegisteredBg;

  @NonNull
  public final TextView loginAgree;

  @NonNull
  public final TextView tvRegisteredNext;

  @NonNull
  public final TextView tvRegisteredPromptText;

  @NonNull
  public final TextView tvRegisteredSendCode;

  /**
   * Takes the views in alphabetical order of the field names, from checkboxRegistered to
   * tvRegisteredSendCode. The subclass must supply them in exactly this order. Several neighbours
   * share a type, such as ivQqLogin and ivRegisteredClose, so a swap would still compile.
   */
  protected ActivityRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxRegistered, TextView checkboxRegisteredAgrees,
      LinearLayout checkboxRegisteredLinner, EditText edRegisteredCode,
      EditText edRegisteredPhoneNumber, ImageView ivQqLogin, ImageView ivRegisteredClose,
      ImageView ivWbLogin, ImageView ivWxLogin, LinearLayout linearRegisteredBg, TextView loginAgree,
      TextView tvRegisteredNext, TextView tvRegisteredPromptText, TextView tvRegisteredSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxRegistered = checkboxRegistered;
    this.checkboxRegisteredAgrees = checkboxRegisteredAgrees;
    this.checkboxRegisteredLinner = checkboxRegisteredLinner;
    this.edRegisteredCode = edRegisteredCode;
    this.edRegisteredPhoneNumber = edRegisteredPhoneNumber;
    this.ivQqLogin = ivQqLogin;
    this.ivRegisteredClose = ivRegisteredClose;
    this.ivWbLogin = ivWbLogin;
    this.ivWxLogin = ivWxLogin;
    this.linearRegisteredBg = linearRegisteredBg;
    this.loginAgree = loginAgree;
    this.tvRegisteredNext = tvRegisteredNext;
    this.tvRegisteredPromptText = tvRegisteredPromptText;
    this.tvRegisteredSendCode = tvRegisteredSendCode;
  }

  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root. When it
    // is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed to the runtime as-is. It may be null.
    return ViewDataBinding.<ActivityRegisteredBinding>inflateInternal(inflater, R.layout.activity_registered, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload with a root, but with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisteredBinding>inflateInternal(inflater, R.layout.activity_registered, null, false, component);
  }

  /**
   * Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
   * called.
   */
  public static ActivityRegisteredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisteredBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_registered. The cast assumes the runtime returns the
    // binding registered for that layout id.
    return (ActivityRegisteredBinding)bind(component, view, R.layout.activity_registered);
  }
}
