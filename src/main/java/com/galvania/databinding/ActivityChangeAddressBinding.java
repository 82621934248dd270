/*
 * Holds the nine views of activity_change_address as final fields, five of them ItemTextView
 * instances and two typed only as View. It builds the binding by inflating activity_change_address
 * or by wrapping a view already inflated from it. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.activity_change_address. The overloads lacking a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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
import com.galvania.widget.ItemTextView;

public abstract class ActivityChangeAddressBinding extends ViewDataBinding {
  @NonNull
  public final ItemTextView addressArea;

  /**
   * Typed as View, so the layout may use any view class for this id, and callers get only View
   * methods such as setOnClickListener.
   */
  @NonNull
  public final View addressBack;

  @NonNull
  public final ItemTextView addressDetail;

  @NonNull
  public final ItemTextView addressName;

  @NonNull
  public final ItemTextView addressPhone;

  @NonNull
  public final View addressSave;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView defaultImg;

  @NonNull
  public final ItemTextView identityCard;

  /**
   * The parameter order matches the casts in ActivityChangeAddressBindingImpl, slot 1 through slot
   * 9.
   */
  protected ActivityChangeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTextView addressArea, View addressBack, ItemTextView addressDetail, ItemTextView addressName,
      ItemTextView addressPhone, View addressSave, TextView addressTitle, ImageView defaultImg,
      ItemTextView identityCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressArea = addressArea;
    this.addressBack = addressBack;
    this.addressDetail = addressDetail;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.addressSave = addressSave;
    this.addressTitle = addressTitle;
    this.defaultImg = defaultImg;
    this.identityCard = identityCard;
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeAddressBinding>inflateInternal(inflater, R.layout.activity_change_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the root element's layout_ attributes are not
    // applied and the caller supplies params when adding the view.
    return ViewDataBinding.<ActivityChangeAddressBinding>inflateInternal(inflater, R.layout.activity_change_address, null, false, component);
  }

  public static ActivityChangeAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for this layout id returns this binding type, which holds when
    // the view came from activity_change_address.
    return (ActivityChangeAddressBinding)bind(component, view, R.layout.activity_change_address);
  }
}
