/*
 * Holds typed references to eleven views of the activity_maker_info layout: three ItemTextView
 * rows, three RelativeLayout containers, four TextViews and one ImageView. The protected
 * constructor takes them in alphabetical order of field name and sets each final field once; the
 * layout's root has no field here. The inflate overloads build a new tree from the layout resource
 * and bind wraps an existing one. The component-less overloads forward DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.ItemTextView;

public abstract class ActivityMakerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ItemTextView makerAdress;

  @NonNull
  public final ImageView makerInfoBack;

  @NonNull
  public final TextView makerIntro;

  @NonNull
  public final RelativeLayout makerIntroRelative;

  @NonNull
  public final ItemTextView makerIntros;

  @NonNull
  public final TextView makerLevel;

  @NonNull
  public final RelativeLayout makerLevelRelative;

  @NonNull
  public final TextView makerName;

  @NonNull
  public final TextView makerPhone;

  @NonNull
  public final RelativeLayout makerPhoneRelative;

  @NonNull
  public final ItemTextView makerPhones;

  /**
   * Views must arrive in this alphabetical order; the compiler checks only types, so swapping two
   * TextView arguments would attach the wrong view.
   */
  protected ActivityMakerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTextView makerAdress, ImageView makerInfoBack, TextView makerIntro,
      RelativeLayout makerIntroRelative, ItemTextView makerIntros, TextView makerLevel,
      RelativeLayout makerLevelRelative, TextView makerName, TextView makerPhone,
      RelativeLayout makerPhoneRelative, ItemTextView makerPhones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.makerAdress = makerAdress;
    this.makerInfoBack = makerInfoBack;
    this.makerIntro = makerIntro;
    this.makerIntroRelative = makerIntroRelative;
    this.makerIntros = makerIntros;
    this.makerLevel = makerLevel;
    this.makerLevelRelative = makerLevelRelative;
    this.makerName = makerName;
    this.makerPhone = makerPhone;
    this.makerPhoneRelative = makerPhoneRelative;
    this.makerPhones = makerPhones;
  }

  @NonNull
  public static ActivityMakerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call rather than cached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated root even if attachToRoot is
    // false.
    return ViewDataBinding.<ActivityMakerInfoBinding>inflateInternal(inflater, R.layout.activity_maker_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated tree is not attached anywhere.
    return ViewDataBinding.<ActivityMakerInfoBinding>inflateInternal(inflater, R.layout.activity_maker_info, null, false, component);
  }

  public static ActivityMakerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBindingUtil picks the binding class from the layout id; the cast narrows the result to
    // this type.
    return (ActivityMakerInfoBinding)bind(component, view, R.layout.activity_maker_info);
  }
}
