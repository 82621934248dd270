/*
 * Holds typed references to twenty-nine views of the activity_user_pre_order_detai layout and
 * supplies static inflate and bind factories for it. Each factory passes that layout id to the
 * base class, which builds the concrete subclass. That subclass finds the views by id and hands
 * them to the protected constructor, which stores them in public final fields. Callers read the
 * fields directly after inflation or binding, and no field is reassigned later, so the references
 * stay fixed for the life of the instance.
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

public abstract class ActivityUserPreOrderDetaiBinding extends ViewDataBinding {
  /**
   * Typed only as View, like userDetailBack, userDetailPriceRl and userDetailRefundRl; callers
   * needing methods of the actual element must cast.
   */
  @NonNull
  public final View codeLl;

  @NonNull
  public final TextView userDetailAddress;

  @NonNull
  public final View userDetailBack;

  @NonNull
  public final TextView userDetailCancleTimes;

  @NonNull
  public final TextView userDetailCancleTimesTitle;

  @NonNull
  public final ImageView userDetailIcon;

  @NonNull
  public final TextView userDetailLeft;

  @NonNull
  public final TextView userDetailLeftTime;

  @NonNull
  public final TextView userDetailMakerLevel;

  @NonNull
  public final TextView userDetailMakerName;

  @NonNull
  public final TextView userDetailOrderId;

  @NonNull
  public final TextView userDetailPhone;

  @NonNull
  public final View userDetailPriceRl;

  @NonNull
  public final TextView userDetailProject;

  @NonNull
  public final TextView userDetailRefund;

  @NonNull
  public final TextView userDetailRefundAccount;

  @NonNull
  public final TextView userDetailRefundOrderId;

  @NonNull
  public final View userDetailRefundRl;

  @NonNull
  public final TextView userDetailRefundTime;

  @NonNull
  public final TextView userDetailRight;

  @NonNull
  public final TextView userDetailService;

  @NonNull
  public final TextView userDetailServiceCode;

  /**
   * Apart from userDetailIcon, this and userDetailServiceCodeTwo are the only ImageView fields;
   * the rest are TextView or plain View.
   */
  @NonNull
  public final ImageView userDetailServiceCodeOne;

  @NonNull
  public final ImageView userDetailServiceCodeTwo;

  @NonNull
  public final TextView userDetailShop;

  @NonNull
  public final TextView userDetailState;

  @NonNull
  public final TextView userDetailSum;

  @NonNull
  public final TextView userDetailTime;

  @NonNull
  public final TextView userDetailTimes;

  /**
   * Parameters arrive in the subclass's slot order, from codeLl in slot 1 through userDetailTimes
   * in slot 29. Most are TextView, so swapping two of them would compile yet store each view in
   * the wrong field.
   */
  protected ActivityUserPreOrderDetaiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View codeLl, TextView userDetailAddress, View userDetailBack,
      TextView userDetailCancleTimes, TextView userDetailCancleTimesTitle, ImageView userDetailIcon,
      TextView userDetailLeft, TextView userDetailLeftTime, TextView userDetailMakerLevel,
      TextView userDetailMakerName, TextView userDetailOrderId, TextView userDetailPhone,
      View userDetailPriceRl, TextView userDetailProject, TextView userDetailRefund,
      TextView userDetailRefundAccount, TextView userDetailRefundOrderId, View userDetailRefundRl,
      TextView userDetailRefundTime, TextView userDetailRight, TextView userDetailService,
      TextView userDetailServiceCode, ImageView userDetailServiceCodeOne,
      ImageView userDetailServiceCodeTwo, TextView userDetailShop, TextView userDetailState,
      TextView userDetailSum, TextView userDetailTime, TextView userDetailTimes) {
    // Every field is final and set only after this call, so an instance's view references are
    // fixed once construction ends.
    super(_bindingComponent, _root, _localFieldCount);
    this.codeLl = codeLl;
    this.userDetailAddress = userDetailAddress;
    this.userDetailBack = userDetailBack;
    this.userDetailCancleTimes = userDetailCancleTimes;
    this.userDetailCancleTimesTitle = userDetailCancleTimesTitle;
    this.userDetailIcon = userDetailIcon;
    this.userDetailLeft = userDetailLeft;
    this.userDetailLeftTime = userDetailLeftTime;
    this.userDetailMakerLevel = userDetailMakerLevel;
    this.userDetailMakerName = userDetailMakerName;
    this.userDetailOrderId = userDetailOrderId;
    this.userDetailPhone = userDetailPhone;
    this.userDetailPriceRl = userDetailPriceRl;
    this.userDetailProject = userDetailProject;
    this.userDetailRefund = userDetailRefund;
    this.userDetailRefundAccount = userDetailRefundAccount;
    this.userDetailRefundOrderId = userDetailRefundOrderId;
    this.userDetailRefundRl = userDetailRefundRl;
    this.userDetailRefundTime = userDetailRefundTime;
    this.userDetailRight = userDetailRight;
    this.userDetailService = userDetailService;
    this.userDetailServiceCode = userDetailServiceCode;
    this.userDetailServiceCodeOne = userDetailServiceCodeOne;
    this.userDetailServiceCodeTwo = userDetailServiceCodeTwo;
    this.userDetailShop = userDetailShop;
    this.userDetailState = userDetailState;
    this.userDetailSum = userDetailSum;
    this.userDetailTime = userDetailTime;
    this.userDetailTimes = userDetailTimes;
  }

  @NonNull
  public static ActivityUserPreOrderDetaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPreOrderDetaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityUserPreOrderDetaiBinding>inflateInternal(inflater, R.layout.activity_user_pre_order_detai, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserPreOrderDetaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPreOrderDetaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent at all, the root element's layout_ attributes are not applied until the
    // caller places the view in a container.
    return ViewDataBinding.<ActivityUserPreOrderDetaiBinding>inflateInternal(inflater, R.layout.activity_user_pre_order_detai, null, false, component);
  }

  public static ActivityUserPreOrderDetaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPreOrderDetaiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup's result for this layout id; any other binding type fails here with
    // ClassCastException.
    return (ActivityUserPreOrderDetaiBinding)bind(component, view, R.layout.activity_user_pre_order_detai);
  }
}
