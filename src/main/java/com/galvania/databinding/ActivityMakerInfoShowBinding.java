/*
 * Holds typed references to eight views of the activity_maker_info_show layout: three
 * ItemTextArrowView rows, three TextViews and two ImageViews. The protected constructor sets each
 * final field once from parameters given in alphabetical field order, and the layout's root has no
 * field. Instances come from the inflate overloads, which build a tree from the layout resource,
 * or from bind for an existing tree. The overloads without a component hand DataBindingUtil's
 * default component to the deprecated ones.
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

public abstract class ActivityMakerInfoShowBinding extends ViewDataBinding {
  @NonNull
  public final ItemTextArrowView showMakerApprove;

  @NonNull
  public final ImageView showMakerBack;

  @NonNull
  public final ImageView showMakerImg;

  @NonNull
  public final ItemTextArrowView showMakerInfo;

  @NonNull
  public final TextView showMakerLevel;

  @NonNull
  public final TextView showMakerName;

  @NonNull
  public final ItemTextArrowView showMakerNum;

  @NonNull
  public final TextView showMakerUpdate;

  /**
   * The two ImageView parameters, showMakerBack then showMakerImg, could be swapped without a
   * compile error, since the compiler checks only types.
   */
  protected ActivityMakerInfoShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemTextArrowView showMakerApprove, ImageView showMakerBack,
      ImageView showMakerImg, ItemTextArrowView showMakerInfo, TextView showMakerLevel,
      TextView showMakerName, ItemTextArrowView showMakerNum, TextView showMakerUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showMakerApprove = showMakerApprove;
    this.showMakerBack = showMakerBack;
    this.showMakerImg = showMakerImg;
    this.showMakerInfo = showMakerInfo;
    this.showMakerLevel = showMakerLevel;
    this.showMakerName = showMakerName;
    this.showMakerNum = showMakerNum;
    this.showMakerUpdate = showMakerUpdate;
  }

  @NonNull
  public static ActivityMakerInfoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakerInfoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root, the inflated root takes layout parameters from it whether or not it is
    // attached.
    return ViewDataBinding.<ActivityMakerInfoShowBinding>inflateInternal(inflater, R.layout.activity_maker_info_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakerInfoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakerInfoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the returned root has no parent.
    return ViewDataBinding.<ActivityMakerInfoShowBinding>inflateInternal(inflater, R.layout.activity_maker_info_show, null, false, component);
  }

  public static ActivityMakerInfoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakerInfoShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class inside DataBindingUtil; the cast gives the caller
    // this type.
    return (ActivityMakerInfoShowBinding)bind(component, view, R.layout.activity_maker_info_show);
  }
}
