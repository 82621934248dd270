/*
 * Holds the six id-bearing views of the activity_bank_info layout: a back view, card and name
 * texts, an image, a release view and a set-default text. Static factories inflate
 * R.layout.activity_bank_info or wrap an existing tree. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins delegate to
 * ViewDataBinding, whose concrete subclass sets the fields through the protected constructor.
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

import com.galvania.R;

public abstract class ActivityBankInfoBinding extends ViewDataBinding {
  @NonNull
  public final View bankInfoBack;

  @NonNull
  public final TextView bankInfoCard;

  @NonNull
  public final ImageView bankInfoImg;

  @NonNull
  public final TextView bankInfoName;

  @NonNull
  public final View bankReleaseBind;

  @NonNull
  public final TextView bankSetDefault;

  /**
   * Each argument is stored once in the final field of the same position. The two TextView pairs
   * share types, so a wrong order would compile but bind the wrong views.
   */
  protected ActivityBankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bankInfoBack, TextView bankInfoCard, ImageView bankInfoImg, TextView bankInfoName,
      View bankReleaseBind, TextView bankSetDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankInfoBack = bankInfoBack;
    this.bankInfoCard = bankInfoCard;
    this.bankInfoImg = bankInfoImg;
    this.bankInfoName = bankInfoName;
    this.bankReleaseBind = bankReleaseBind;
    this.bankSetDefault = bankSetDefault;
  }

  /**
   * root supplies layout parameters; the tree is added to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Prefer the overload without a component, which passes the default one.
    return ViewDataBinding.<ActivityBankInfoBinding>inflateInternal(inflater, R.layout.activity_bank_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's root element are dropped.
   */
  @NonNull
  public static ActivityBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankInfoBinding>inflateInternal(inflater, R.layout.activity_bank_info, null, false, component);
  }

  /**
   * For a tree already inflated from activity_bank_info.
   */
  public static ActivityBankInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.activity_bank_info.
    return (ActivityBankInfoBinding)bind(component, view, R.layout.activity_bank_info);
  }
}
