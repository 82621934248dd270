/*
 * Holds the six views of activity_change_phone as final fields, two of them EditText and one typed
 * only as View. It builds the binding by inflating that layout or by wrapping a view already
 * inflated from it. All inflate overloads end in ViewDataBinding.inflateInternal and all bind
 * overloads in ViewDataBinding.bind, both with R.layout.activity_change_phone.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final View phoneBack;

  @NonNull
  public final TextView phoneBtn;

  @NonNull
  public final EditText phoneFirstCode;

  @NonNull
  public final TextView phoneFirstNotice;

  @NonNull
  public final EditText phoneSecCode;

  @NonNull
  public final TextView phoneSendCode;

  /**
   * Argument order matches the casts of slots 1 to 6 in ActivityChangePhoneBindingImpl, with
   * phoneBack first as a plain View.
   */
  protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View phoneBack, TextView phoneBtn, EditText phoneFirstCode, TextView phoneFirstNotice,
      EditText phoneSecCode, TextView phoneSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneBack = phoneBack;
    this.phoneBtn = phoneBtn;
    this.phoneFirstCode = phoneFirstCode;
    this.phoneFirstNotice = phoneFirstNotice;
    this.phoneSecCode = phoneSecCode;
    this.phoneSendCode = phoneSendCode;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not applied and the returned view
    // is not attached.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from activity_change_phone, so the lookup by that
    // layout id gives back this binding type.
    return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
