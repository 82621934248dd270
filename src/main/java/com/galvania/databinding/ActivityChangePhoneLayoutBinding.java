/*
 * Holds typed references to the five views of the activity_change_phone_layout layout: two
 * TextViews, two EditTexts and a plain View. Callers get an instance in one of two ways. The
 * static inflate methods build a new view tree, while bind wraps a tree that already exists. Each
 * path ends in the data binding library's inflateInternal or bind call with this layout's id. The
 * fields are set once, in the constructor, and never change afterwards.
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

public abstract class ActivityChangePhoneLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSave;

  @NonNull
  public final TextView changeTitle;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText etPersonalProfile;

  @NonNull
  public final View makerChangePhoneBack;

  /**
   * Stores the views that the subclass has already found and cast. _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected ActivityChangePhoneLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btSave, TextView changeTitle, EditText editPhone,
      EditText etPersonalProfile, View makerChangePhoneBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.changeTitle = changeTitle;
    this.editPhone = editPhone;
    this.etPersonalProfile = etPersonalProfile;
    this.makerChangePhoneBack = makerChangePhoneBack;
  }

  @NonNull
  public static ActivityChangePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one. When attachToRoot is
    // true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneLayoutBinding>inflateInternal(inflater, R.layout.activity_change_phone_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached anywhere and gets no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneLayoutBinding>inflateInternal(inflater, R.layout.activity_change_phone_layout, null, false, component);
  }

  public static ActivityChangePhoneLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree that has already been inflated from this layout, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning a binding for
    // R.layout.activity_change_phone_layout.
    return (ActivityChangePhoneLayoutBinding)bind(component, view, R.layout.activity_change_phone_layout);
  }
}
