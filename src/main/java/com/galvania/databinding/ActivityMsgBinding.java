/*
 * Gives typed access to the thirteen identified views of the activity_msg layout: four
 * RelativeLayouts, five ImageViews and four TextViews, each held in a final field that a subclass
 * constructor fills. Instances come from inflating the layout through
 * ViewDataBinding.inflateInternal or from binding an existing view tree through ViewDataBinding's
 * static bind. The overloads without a component argument supply DataBindingUtil's default
 * component and then delegate to the deprecated overloads that take one.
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

public abstract class ActivityMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityImg;

  @NonNull
  public final TextView activityPoint;

  @NonNull
  public final RelativeLayout msgActivity;

  @NonNull
  public final ImageView msgBack;

  @NonNull
  public final RelativeLayout msgNotify;

  @NonNull
  public final RelativeLayout msgOrder;

  @NonNull
  public final RelativeLayout msgXitong;

  @NonNull
  public final ImageView notifyImg;

  @NonNull
  public final TextView notifyPoint;

  @NonNull
  public final ImageView orderImg;

  @NonNull
  public final TextView orderPoint;

  @NonNull
  public final ImageView xitongImg;

  @NonNull
  public final TextView xitongPoint;

  /**
   * Parameters follow field order, and several share a type, so a subclass that passes views in
   * the wrong order still compiles but binds the wrong view to a field.
   */
  protected ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityImg, TextView activityPoint, RelativeLayout msgActivity, ImageView msgBack,
      RelativeLayout msgNotify, RelativeLayout msgOrder, RelativeLayout msgXitong,
      ImageView notifyImg, TextView notifyPoint, ImageView orderImg, TextView orderPoint,
      ImageView xitongImg, TextView xitongPoint) {
    // The superclass must be set up before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImg = activityImg;
    this.activityPoint = activityPoint;
    this.msgActivity = msgActivity;
    this.msgBack = msgBack;
    this.msgNotify = msgNotify;
    this.msgOrder = msgOrder;
    this.msgXitong = msgXitong;
    this.notifyImg = notifyImg;
    this.notifyPoint = notifyPoint;
    this.orderImg = orderImg;
    this.orderPoint = orderPoint;
    this.xitongImg = xitongImg;
    this.xitongPoint = xitongPoint;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. A non-null root still supplies
    // the top view's layout parameters when it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, so the caller must add the binding's root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, null, false, component);
  }

  public static ActivityMsgBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, the same one the other non-deprecated entry points
    // use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_msg.
    return (ActivityMsgBinding)bind(component, view, R.layout.activity_msg);
  }
}
