/*
 * Gives the activity_receipt_place layout a typed holder: two text views, a RecyclerView and an
 * image view are exposed as public final fields. Static factories inflate the layout or attach to
 * an existing view. Every path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_receipt_place. The overloads without a component supply DataBindingUtil's
 * default one. A subclass sets the fields once through the protected constructor after locating
 * the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityReceiptPlaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView placeAdd;

  @NonNull
  public final TextView placeEmpty;

  @NonNull
  public final RecyclerView placeRv;

  @NonNull
  public final ImageView plcaeBack;

  /**
   * Keeps the views handed in by a subclass. _localFieldCount goes to ViewDataBinding to size its
   * table of observed fields.
   */
  protected ActivityReceiptPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView placeAdd, TextView placeEmpty, RecyclerView placeRv, ImageView plcaeBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeAdd = placeAdd;
    this.placeEmpty = placeEmpty;
    this.placeRv = placeRv;
    this.plcaeBack = plcaeBack;
  }

  /**
   * Uses root as the parent when it is non-null. When attachToRoot is false, the view is not added
   * to root.
   */
  @NonNull
  public static ActivityReceiptPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiptPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiptPlaceBinding>inflateInternal(inflater, R.layout.activity_receipt_place, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull
  public static ActivityReceiptPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiptPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiptPlaceBinding>inflateInternal(inflater, R.layout.activity_receipt_place, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_receipt_place.
   */
  public static ActivityReceiptPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiptPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReceiptPlaceBinding)bind(component, view, R.layout.activity_receipt_place);
  }
}
