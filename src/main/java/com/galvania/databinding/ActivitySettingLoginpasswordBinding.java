/*
 * Keeps references to the eight id'd views of the login password setting layout: two EditTexts, a
 * CheckBox, two ImageViews, a TextView and two plain Views. It also offers inflate and bind
 * factories. Both factory paths pass the layout id to the data binding library, which creates the
 * concrete binding and calls the protected constructor with the views in parameter order.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivitySettingLoginpasswordBinding extends ViewDataBinding {
  /**
   * agreement and agreements are two distinct views, each with its own id.
   */
  @NonNull
  public final View agreement;

  @NonNull
  public final View agreements;

  @NonNull
  public final CheckBox checkboxLogin;

  @NonNull
  public final EditText edSettingLoginpassword;

  @NonNull
  public final EditText edSettingRecommend;

  @NonNull
  public final ImageView ivSettingLoginpassClose;

  @NonNull
  public final ImageView ivSettingLoginpasswordAccordingType;

  @NonNull
  public final TextView tvRegistered;

  /**
   * Several parameters share a type, such as the two EditTexts and the two ImageViews. Their order
   * must match what the subclass passes, or the fields would point at the wrong views.
   */
  protected ActivitySettingLoginpasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View agreement, View agreements, CheckBox checkboxLogin,
      EditText edSettingLoginpassword, EditText edSettingRecommend,
      ImageView ivSettingLoginpassClose, ImageView ivSettingLoginpasswordAccordingType,
      TextView tvRegistered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.agreements = agreements;
    this.checkboxLogin = checkboxLogin;
    this.edSettingLoginpassword = edSettingLoginpassword;
    this.edSettingRecommend = edSettingRecommend;
    this.ivSettingLoginpassClose = ivSettingLoginpassClose;
    this.ivSettingLoginpasswordAccordingType = ivSettingLoginpasswordAccordingType;
    this.tvRegistered = tvRegistered;
  }

  @NonNull
  public static ActivitySettingLoginpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingLoginpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingLoginpasswordBinding>inflateInternal(inflater, R.layout.activity_setting_loginpassword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingLoginpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingLoginpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the returned root has no parent until the caller adds it.
    return ViewDataBinding.<ActivitySettingLoginpasswordBinding>inflateInternal(inflater, R.layout.activity_setting_loginpassword, null, false, component);
  }

  public static ActivitySettingLoginpasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingLoginpasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree without inflating. The cast relies on the library returning the
    // binding registered for this layout id.
    return (ActivitySettingLoginpasswordBinding)bind(component, view, R.layout.activity_setting_loginpassword);
  }
}
