/*
 * Holds typed, final references to the views of the activity_up_shop_confirm_order layout, so
 * callers reach each view without looking it up by id. The static inflate and bind methods are the
 * entry points, and every overload ends in one of two ViewDataBinding calls that use
 * R.layout.activity_up_shop_confirm_order. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated Object-typed twins. In this document,
 * ActivityUpShopConfirmOrderBindingImpl is the subclass that fills every field once, through the
 * protected constructor, and no field is assigned again after that.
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

public abstract class ActivityUpShopConfirmOrderBinding extends ViewDataBinding {
  /**
   * Filled from slot 42 of the subclass's bindings array, which is the slot keyed by
   * R.id.bottom_layout.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * The only RecyclerView field, filled from slot 3. No adapter or layout manager is set in this
   * binding, so the screen that owns it must attach them.
   */
  @NonNull
  public final RecyclerView conOrdRecycle;

  /**
   * Filled from slot 1, which is keyed by R.id.conOrderToolbar.
   */
  @NonNull
  public final RelativeLayout conOrderToolbar;

  @NonNull
  public final TextView confirmOrderAddAdress;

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
  public final RelativeLayout confirmOrderRelativePostafe;

  @NonNull
  public final RelativeLayout confirmOrderSelectAdressRelative;

  @NonNull
  public final TextView confirmOrderSelectConsigneeAdress;

  @NonNull
  public final TextView confirmOrderSelectConsigneeName;

  @NonNull
  public final TextView confirmOrderSelectConsigneePhone;

  @NonNull
  public final RelativeLayout confirmOrderSelectRelative;

  @NonNull
  public final RelativeLayout confirmOrderSelectTimeRelative;

  /**
   * Receives slot 0, the root view passed to the subclass, rather than a child view found by id.
   * The subclass clears its plain tag right after construction.
   */
  @NonNull
  public final RelativeLayout confirmRelative;

  @NonNull
  public final TextView confirmSite;

  @NonNull
  public final TextView confirmTime;

  /**
   * One of the two EditText fields. Nothing in this binding writes to it, so its text is only what
   * the user typed or what the owning screen sets.
   */
  @NonNull
  public final EditText editRemark;

  /**
   * The other EditText, filled from slot 29. Like editRemark, it is read and written only by the
   * owning code.
   */
  @NonNull
  public final EditText identityCard;

  @NonNull
  public final RelativeLayout identityCardLayout;

  @NonNull
  public final TextView identityCardTag;

  @NonNull
  public final LinearLayout identityLayout;

  /**
   * Filled from slot 2, which is keyed by R.id.iv_confirmorder_back.
   */
  @NonNull
  public final ImageView ivConfirmorderBack;

  @NonNull
  public final TextView receiptName;

  @NonNull
  public final RelativeLayout receiptNameLayout;

  @NonNull
  public final TextView receiptNameTag;

  @NonNull
  public final RelativeLayout remarkLayout;

  @NonNull
  public final TextView tagConfirmSite;

  @NonNull
  public final TextView tagConfirmTime;

  @NonNull
  public final TextView tagRemark;

  @NonNull
  public final TextView takeMobile;

  @NonNull
  public final TextView takePerson;

  @NonNull
  public final LinearLayout takePersonInfo;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceTag;

  @NonNull
  public final TextView tvConfirmOrder;

  /**
   * Takes one view per field, in the same order as the field declarations. Many parameters share a
   * type (RelativeLayout, TextView), so swapping two of them still compiles but wires the wrong
   * views. _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
   */
  protected ActivityUpShopConfirmOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomLayout, RecyclerView conOrdRecycle,
      RelativeLayout conOrderToolbar, TextView confirmOrderAddAdress,
      RelativeLayout confirmOrderAddAdressLayout, RelativeLayout confirmOrderAdressRelative,
      TextView confirmOrderConsigneeAdress, TextView confirmOrderConsigneeName,
      TextView confirmOrderConsigneePhone, TextView confirmOrderCounpNum,
      RelativeLayout confirmOrderCoupons, TextView confirmOrderCouponsPrice,
      TextView confirmOrderDistribution, RelativeLayout confirmOrderDistributionRelative,
      TextView confirmOrderHeji, TextView confirmOrderLijian, TextView confirmOrderPostage,
      RelativeLayout confirmOrderRelativePostafe, RelativeLayout confirmOrderSelectAdressRelative,
      TextView confirmOrderSelectConsigneeAdress, TextView confirmOrderSelectConsigneeName,
      TextView confirmOrderSelectConsigneePhone, RelativeLayout confirmOrderSelectRelative,
      RelativeLayout confirmOrderSelectTimeRelative, RelativeLayout confirmRelative,
      TextView confirmSite, TextView confirmTime, EditText editRemark, EditText identityCard,
      RelativeLayout identityCardLayout, TextView identityCardTag, LinearLayout identityLayout,
      ImageView ivConfirmorderBack, TextView receiptName, RelativeLayout receiptNameLayout,
      TextView receiptNameTag, RelativeLayout remarkLayout, TextView tagConfirmSite,
      TextView tagConfirmTime, TextView tagRemark, TextView takeMobile, TextView takePerson,
      LinearLayout takePersonInfo, TextView totalPrice, TextView totalPriceTag,
      TextView tvConfirmOrder) {
    // The super call must come first. ViewDataBinding stores the component, the root and the
    // observable-field count before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.conOrdRecycle = conOrdRecycle;
    this.conOrderToolbar = conOrderToolbar;
    this.confirmOrderAddAdress = confirmOrderAddAdress;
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
    this.confirmOrderRelativePostafe = confirmOrderRelativePostafe;
    this.confirmOrderSelectAdressRelative = confirmOrderSelectAdressRelative;
    this.confirmOrderSelectConsigneeAdress = confirmOrderSelectConsigneeAdress;
    this.confirmOrderSelectConsigneeName = confirmOrderSelectConsigneeName;
    this.confirmOrderSelectConsigneePhone = confirmOrderSelectConsigneePhone;
    this.confirmOrderSelectRelative = confirmOrderSelectRelative;
    this.confirmOrderSelectTimeRelative = confirmOrderSelectTimeRelative;
    this.confirmRelative = confirmRelative;
    this.confirmSite = confirmSite;
    this.confirmTime = confirmTime;
    this.editRemark = editRemark;
    this.identityCard = identityCard;
    this.identityCardLayout = identityCardLayout;
    this.identityCardTag = identityCardTag;
    this.identityLayout = identityLayout;
    this.ivConfirmorderBack = ivConfirmorderBack;
    this.receiptName = receiptName;
    this.receiptNameLayout = receiptNameLayout;
    this.receiptNameTag = receiptNameTag;
    this.remarkLayout = remarkLayout;
    this.tagConfirmSite = tagConfirmSite;
    this.tagConfirmTime = tagConfirmTime;
    this.tagRemark = tagRemark;
    this.takeMobile = takeMobile;
    this.takePerson = takePerson;
    this.takePersonInfo = takePersonInfo;
    this.totalPrice = totalPrice;
    this.totalPriceTag = totalPriceTag;
    this.tvConfirmOrder = tvConfirmOrder;
  }

  /**
   * With attachToRoot false, LayoutInflater uses root only for layout params and does not add the
   * view to it. root may be null.
   */
  @NonNull
  public static ActivityUpShopConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityUpShopConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the given layout resource and returns the binding created for it.
    // The type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<ActivityUpShopConfirmOrderBinding>inflateInternal(inflater, R.layout.activity_up_shop_confirm_order, root, attachToRoot, bindingComponent);
  }

  /**
   * Creates the layout with no parent, so the returned root has no layout params from a container.
   */
  @NonNull
  public static ActivityUpShopConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityUpShopConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false leaves the new view detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityUpShopConfirmOrderBinding>inflateInternal(inflater, R.layout.activity_up_shop_confirm_order, null, false, bindingComponent);
  }

  /**
   * For a view tree that was already inflated from this layout. The default component is filled in
   * the same way as in the inflate overloads.
   */
  public static ActivityUpShopConfirmOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityUpShopConfirmOrderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is passed so that ViewDataBinding builds the binding for this layout; the
    // result is then cast to this class.
    return (ActivityUpShopConfirmOrderBinding)bind(bindingComponent, view, R.layout.activity_up_shop_confirm_order);
  }
}
