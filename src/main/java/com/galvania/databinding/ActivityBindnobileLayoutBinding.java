/*
 * Holds the six views of activity_bindnobile_layout as final fields and builds the binding either
 * by inflating that layout or by wrapping a view already inflated from it. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_bindnobile_layout, and each bind
 * overload ends in ViewDataBinding.bind with the same id. The overloads without a component
 * parameter pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityBindnobileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxLogin;

  @NonNull
  public final EditText edBindmobCode;

  @NonNull
  public final EditText edBindmobPhoneNumber;

  @NonNull
  public final ImageView ivBindMobClose;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBindmobSendCode;

  /**
   * The subclass calls this with views it has already found in the inflated tree. _localFieldCount
   * is how many observable fields the subclass tracks, and ActivityBindnobileLayoutBindingImpl
   * sets it to 0.
   */
  protected ActivityBindnobileLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxLogin, EditText edBindmobCode,
      EditText edBindmobPhoneNumber, ImageView ivBindMobClose, TextView tvBind,
      TextView tvBindmobSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxLogin = checkboxLogin;
    this.edBindmobCode = edBindmobCode;
    this.edBindmobPhoneNumber = edBindmobPhoneNumber;
    this.ivBindMobClose = ivBindMobClose;
    this.tvBind = tvBind;
    this.tvBindmobSendCode = tvBindmobSendCode;
  }

  @NonNull
  public static ActivityBindnobileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set through DataBindingUtil, or null if
    // none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindnobileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindnobileLayoutBinding>inflateInternal(inflater, R.layout.activity_bindnobile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindnobileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindnobileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root element's layout_ attributes are not
    // applied, so the caller supplies layout params when adding the returned root.
    return ViewDataBinding.<ActivityBindnobileLayoutBinding>inflateInternal(inflater, R.layout.activity_bindnobile_layout, null, false, component);
  }

  public static ActivityBindnobileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindnobileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_bindnobile_layout, so that the
    // lookup by this layout id yields this binding type.
    return (ActivityBindnobileLayoutBinding)bind(component, view, R.layout.activity_bindnobile_layout);
  }
}
