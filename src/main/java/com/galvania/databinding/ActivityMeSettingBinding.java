/*
 * Gives typed access to the twelve identified views of the activity_me_setting layout. Seven of
 * them are ItemTextArrowView or TextView rows, and the others are an ImageView and a plain View. A
 * subclass constructor fills the final fields from the views it collects. Instances come from
 * inflating the layout with ViewDataBinding.inflateInternal or from binding an existing tree with
 * ViewDataBinding's static bind. The overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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
import com.galvania.widget.ItemTextArrowView;

public abstract class ActivityMeSettingBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get nothing more specific from this field.
   */
  @NonNull
  public final View headView;

  @NonNull
  public final ItemTextArrowView setAbout;

  @NonNull
  public final ImageView setBack;

  @NonNull
  public final ItemTextArrowView setClearCache;

  @NonNull
  public final ItemTextArrowView setExit;

  @NonNull
  public final TextView setExitX;

  @NonNull
  public final ItemTextArrowView setIdCheck;

  @NonNull
  public final TextView setInfo;

  @NonNull
  public final TextView setMsg;

  @NonNull
  public final TextView setPlaceReceipt;

  @NonNull
  public final ItemTextArrowView setProtocol;

  @NonNull
  public final ItemTextArrowView setSafe;

  /**
   * Parameters follow the field order, and the subclass must pass its views in exactly this order,
   * because swapping two of the same type would compile but bind the wrong view.
   */
  protected ActivityMeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headView, ItemTextArrowView setAbout, ImageView setBack,
      ItemTextArrowView setClearCache, ItemTextArrowView setExit, TextView setExitX,
      ItemTextArrowView setIdCheck, TextView setInfo, TextView setMsg, TextView setPlaceReceipt,
      ItemTextArrowView setProtocol, ItemTextArrowView setSafe) {
    // Superclass setup comes before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.setAbout = setAbout;
    this.setBack = setBack;
    this.setClearCache = setClearCache;
    this.setExit = setExit;
    this.setExitX = setExitX;
    this.setIdCheck = setIdCheck;
    this.setInfo = setInfo;
    this.setMsg = setMsg;
    this.setPlaceReceipt = setPlaceReceipt;
    this.setProtocol = setProtocol;
    this.setSafe = setSafe;
  }

  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. A non-null root also supplies
    // the top view's layout parameters even when it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeSettingBinding>inflateInternal(inflater, R.layout.activity_me_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated tree has no parent until the caller adds the
    // binding's root view.
    return ViewDataBinding.<ActivityMeSettingBinding>inflateInternal(inflater, R.layout.activity_me_setting, null, false, component);
  }

  public static ActivityMeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from activity_me_setting.
    return (ActivityMeSettingBinding)bind(component, view, R.layout.activity_me_setting);
  }
}
