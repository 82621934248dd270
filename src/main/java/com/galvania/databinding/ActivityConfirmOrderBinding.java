/*
 * Holds typed references to the twenty-eight views of the activity_confirm_order layout and offers
 * static factories that inflate it or bind to a view already inflated from it. Non-deprecated
 * factories add DataBindingUtil's default component and forward to their deprecated twins. Those
 * twins pass R.layout.activity_confirm_order to the ViewDataBinding base to build the binding. The
 * fields are seven RelativeLayouts, fifteen TextViews, three EditTexts, and one each of
 * RecyclerView, ImageView and LinearLayout, all final and assigned once in the constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityConfirmOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView conOrdRecycle;

  /**
   * The RelativeLayout-typed fields let callers use RelativeLayout methods directly; the
   * constructor only accepts views of that class or a subclass here.
   */
  @NonNull
  public final RelativeLayout confirmOrderAddAdressLayout;

  @NonNull
  public final RelativeLayout confirmOrderAdressRelative;

  @NonNull
  public final TextView confirmOrderConsigneeAdress;

  @NonNull
  public final TextView confirmOrderConsigneeName;

  @NonNull
  public final TextView confirmOrderConsigneePhone;

  @NonNull
  public final TextView confirmOrderCounpNum;

  @NonNull
  public final RelativeLayout confirmOrderCoupons;

  @NonNull
  public final TextView confirmOrderCouponsPrice;

  @NonNull
  public final TextView confirmOrderDistribution;

  @NonNull
  public final RelativeLayout confirmOrderDistributionRelative;

  @NonNull
  public final TextView confirmOrderHeji;

  @NonNull
  public final TextView confirmOrderLijian;

  @NonNull
  public final TextView confirmOrderPostage;

  @NonNull
  public final RelativeLayout confirmOrderSelectRelative;

  @NonNull
  public final RelativeLayout confirmOrderSelectTimeRelative;

  @NonNull
  public final RelativeLayout confirmRelative;

  @NonNull
  public final TextView confirmSite;

  @NonNull
  public final TextView confirmTime;

  /**
   * This is one of three EditTexts here, along with tiName and tiPhone. getText() returns an
   * Editable that tracks later edits, so copy it with toString() to keep a snapshot.
   */
  @NonNull
  public final EditText editRemark;

  @NonNull
  public final ImageView ivConfirmorderBack;

  @NonNull
  public final TextView takeMobile;

  @NonNull
  public final TextView takePerson;

  /**
   * Typed as LinearLayout, unlike the RelativeLayout containers above, so a subclass must pass a
   * LinearLayout or a subclass of it here.
   */
  @NonNull
  public final LinearLayout takePersonInfo;

  @NonNull
  public final EditText tiName;

  @NonNull
  public final EditText tiPhone;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvConfirmOrder;

  /**
   * Twenty-eight view parameters in field order. Many share a type, so a swapped pair of TextViews
   * or RelativeLayouts compiles and lands in the wrong fields.
   */
  protected ActivityConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView conOrdRecycle, RelativeLayout confirmOrderAddAdressLayout,
      RelativeLayout confirmOrderAdressRelative, TextView confirmOrderConsigneeAdress,
      TextView confirmOrderConsigneeName, TextView confirmOrderConsigneePhone,
      TextView confirmOrderCounpNum, RelativeLayout confirmOrderCoupons,
      TextView confirmOrderCouponsPrice, TextView confirmOrderDistribution,
      RelativeLayout confirmOrderDistributionRelative, TextView confirmOrderHeji,
      TextView confirmOrderLijian, TextView confirmOrderPostage,
      RelativeLayout confirmOrderSelectRelative, RelativeLayout confirmOrderSelectTimeRelative,
      RelativeLayout confirmRelative, TextView confirmSite, TextView confirmTime,
      EditText editRemark, ImageView ivConfirmorderBack, TextView takeMobile, TextView takePerson,
      LinearLayout takePersonInfo, EditText tiName, EditText tiPhone, TextView totalPrice,
      TextView tvConfirmOrder) {
    // _localFieldCount is handed to the base class unchanged, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.conOrdRecycle = conOrdRecycle;
    this.confirmOrderAddAdressLayout = confirmOrderAddAdressLayout;
    this.confirmOrderAdressRelative = confirmOrderAdressRelative;
    this.confirmOrderConsigneeAdress = confirmOrderConsigneeAdress;
    this.confirmOrderConsigneeName = confirmOrderConsigneeName;
    this.confirmOrderConsigneePhone = confirmOrderConsigneePhone;
    this.confirmOrderCounpNum = confirmOrderCounpNum;
    this.confirmOrderCoupons = confirmOrderCoupons;
    this.confirmOrderCouponsPrice = confirmOrderCouponsPrice;
    this.confirmOrderDistribution = confirmOrderDistribution;
    this.confirmOrderDistributionRelative = confirmOrderDistributionRelative;
    this.confirmOrderHeji = confirmOrderHeji;
    this.confirmOrderLijian = confirmOrderLijian;
    this.confirmOrderPostage = confirmOrderPostage;
    this.confirmOrderSelectRelative = confirmOrderSelectRelative;
    this.confirmOrderSelectTimeRelative = confirmOrderSelectTimeRelative;
    this.confirmRelative = confirmRelative;
    this.confirmSite = confirmSite;
    this.confirmTime = confirmTime;
    this.editRemark = editRemark;
    this.ivConfirmorderBack = ivConfirmorderBack;
    this.takeMobile = takeMobile;
    this.takePerson = takePerson;
    this.takePersonInfo = takePersonInfo;
    this.tiName = tiName;
    this.tiPhone = tiPhone;
    this.totalPrice = totalPrice;
    this.tvConfirmOrder = tvConfirmOrder;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters,
    // leaving attachment to the caller.
    return ViewDataBinding.<ActivityConfirmOrderBinding>inflateInternal(inflater, R.layout.activity_confirm_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the result carries no parent layout
    // parameters.
    return ViewDataBinding.<ActivityConfirmOrderBinding>inflateInternal(inflater, R.layout.activity_confirm_order, null, false, component);
  }

  /**
   * Attaches a binding to a view inflated from activity_confirm_order elsewhere rather than
   * inflating a new one.
   */
  public static ActivityConfirmOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base returns a general binding, which is narrowed here by a cast to this type; the
    // layout id says which binding to create.
    return (ActivityConfirmOrderBinding)bind(component, view, R.layout.activity_confirm_order);
  }
}
