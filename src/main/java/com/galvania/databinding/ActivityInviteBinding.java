/*
 * Declares the binding type for R.layout.activity_invite, with twelve public final view fields set
 * once by the constructor. It also has static factories that create a binding by inflating the
 * layout or attach one to an already inflated view. Each overload without a component argument
 * supplies DataBindingUtil's default component and forwards to its deprecated twin. For inflate,
 * that twin calls inflateInternal; for bind, it calls the base bind and casts the result to this
 * type. Subclasses pass views in the constructor's parameter order, and same-typed views swapped
 * there are assigned to the wrong fields without any error.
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

public abstract class ActivityInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgOneRl;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final ImageView imgThreeRl;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final ImageView imgTwoRl;

  @NonNull
  public final View inviteBack;

  @NonNull
  public final TextView inviteBtn;

  @NonNull
  public final ImageView inviteCode;

  @NonNull
  public final ImageView inviteImg;

  @NonNull
  public final View inviteLl;

  @NonNull
  public final View inviteRls;

  /**
   * _localFieldCount is how many observable fields the subclass watches; ActivityInviteBindingImpl
   * passes 0 because it watches none.
   */
  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgOne, ImageView imgOneRl, ImageView imgThree, ImageView imgThreeRl,
      ImageView imgTwo, ImageView imgTwoRl, View inviteBack, TextView inviteBtn,
      ImageView inviteCode, ImageView inviteImg, View inviteLl, View inviteRls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOne = imgOne;
    this.imgOneRl = imgOneRl;
    this.imgThree = imgThree;
    this.imgThreeRl = imgThreeRl;
    this.imgTwo = imgTwo;
    this.imgTwoRl = imgTwoRl;
    this.inviteBack = inviteBack;
    this.inviteBtn = inviteBtn;
    this.inviteCode = inviteCode;
    this.inviteImg = inviteImg;
    this.inviteLl = inviteLl;
    this.inviteRls = inviteRls;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true. A non-null root with
    // attachToRoot false still lets the XML root's layout params be resolved against that parent.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root view is detached, and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, null, false, component);
  }

  public static ActivityInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here lets the base bind match the view against activity_invite before
    // the binding is cast to this type.
    return (ActivityInviteBinding)bind(component, view, R.layout.activity_invite);
  }
}
