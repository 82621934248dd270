/*
 * Provides typed fields for the fifteen views of the activity_confirm_appointment_layout layout,
 * plus static factories that inflate it or bind to an existing view from it. Factories without a
 * component argument call their overloads that take one with DataBindingUtil's default component.
 * Those overloads give R.layout.activity_confirm_appointment_layout to the ViewDataBinding base.
 * Eleven fields are TextViews, three are plain Views and one is an ImageView, and all are final
 * and set in the constructor.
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

public abstract class ActivityConfirmAppointmentLayoutBinding extends ViewDataBinding {
  /**
   * Plain View type, so only View methods, such as setting a click listener, are available without
   * a cast.
   */
  @NonNull
  public final View confirmAppointmentBack;

  @NonNull
  public final View gotoPay;

  @NonNull
  public final ImageView itemServicesSentimentImage;

  @NonNull
  public final TextView itemServicesSentimentName;

  @NonNull
  public final TextView itemServicesSentimentServicesNub;

  @NonNull
  public final TextView itemServicesSentimentTitle;

  @NonNull
  public final View preOrderOpus;

  @NonNull
  public final TextView storeAdress;

  @NonNull
  public final TextView storeIntro;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final TextView storeProject;

  @NonNull
  public final TextView storeProjectMoney;

  @NonNull
  public final TextView storeTime;

  @NonNull
  public final TextView zongji;

  /**
   * Eleven of the parameters are TextViews, so the compiler will not catch two of them swapped.
   * The order must match the field assignments below and the arguments a subclass passes.
   */
  protected ActivityConfirmAppointmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View confirmAppointmentBack, View gotoPay,
      ImageView itemServicesSentimentImage, TextView itemServicesSentimentName,
      TextView itemServicesSentimentServicesNub, TextView itemServicesSentimentTitle,
      View preOrderOpus, TextView storeAdress, TextView storeIntro, TextView storeName,
      TextView storePhone, TextView storeProject, TextView storeProjectMoney, TextView storeTime,
      TextView zongji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmAppointmentBack = confirmAppointmentBack;
    this.gotoPay = gotoPay;
    this.itemServicesSentimentImage = itemServicesSentimentImage;
    this.itemServicesSentimentName = itemServicesSentimentName;
    this.itemServicesSentimentServicesNub = itemServicesSentimentServicesNub;
    this.itemServicesSentimentTitle = itemServicesSentimentTitle;
    this.preOrderOpus = preOrderOpus;
    this.storeAdress = storeAdress;
    this.storeIntro = storeIntro;
    this.storeName = storeName;
    this.storePhone = storePhone;
    this.storeProject = storeProject;
    this.storeProjectMoney = storeProjectMoney;
    this.storeTime = storeTime;
    this.zongji = zongji;
  }

  @NonNull
  public static ActivityConfirmAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters and the view is left
    // unattached.
    return ViewDataBinding.<ActivityConfirmAppointmentLayoutBinding>inflateInternal(inflater, R.layout.activity_confirm_appointment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so parent layout parameters are not applied and the caller attaches the
    // view.
    return ViewDataBinding.<ActivityConfirmAppointmentLayoutBinding>inflateInternal(inflater, R.layout.activity_confirm_appointment_layout, null, false, component);
  }

  /**
   * Use this when the layout was already inflated elsewhere and only the binding is needed.
   */
  public static ActivityConfirmAppointmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmAppointmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for view.
    return (ActivityConfirmAppointmentLayoutBinding)bind(component, view, R.layout.activity_confirm_appointment_layout);
  }
}
