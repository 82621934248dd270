/*
 * Gives the activity_real_name_true layout a typed holder: nine public final references to its
 * image and text views and static factories that inflate the layout or attach to a view already
 * inflated from it. Each inflate overload reaches inflateInternal with
 * R.layout.activity_real_name_true. Each bind overload reaches ViewDataBinding's bind with that
 * same layout id. Overloads that take no component use DataBindingUtil's default one. A subclass
 * fills the fields once through the protected constructor, so callers use them directly instead of
 * looking views up.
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

public abstract class ActivityRealNameTrueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView realNameBacks;

  @NonNull
  public final ImageView realNameBg;

  @NonNull
  public final TextView realNameDate;

  @NonNull
  public final ImageView realNameIcon;

  @NonNull
  public final TextView realNameId;

  @NonNull
  public final TextView realNameIds;

  @NonNull
  public final TextView realNameName;

  @NonNull
  public final TextView realNameNames;

  @NonNull
  public final TextView realNameTitle;

  /**
   * Parameters arrive in alphabetical field order, not layout order. A subclass must pass each
   * view to the parameter of the same name. _localFieldCount tells ViewDataBinding how many
   * observed fields to track.
   */
  protected ActivityRealNameTrueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView realNameBacks, ImageView realNameBg, TextView realNameDate, ImageView realNameIcon,
      TextView realNameId, TextView realNameIds, TextView realNameName, TextView realNameNames,
      TextView realNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realNameBacks = realNameBacks;
    this.realNameBg = realNameBg;
    this.realNameDate = realNameDate;
    this.realNameIcon = realNameIcon;
    this.realNameId = realNameId;
    this.realNameIds = realNameIds;
    this.realNameName = realNameName;
    this.realNameNames = realNameNames;
    this.realNameTitle = realNameTitle;
  }

  /**
   * Uses root as the parent when it is given. attachToRoot decides whether the inflated view is
   * added to root or only takes its layout parameters.
   */
  @NonNull
  public static ActivityRealNameTrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRealNameTrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameTrueBinding>inflateInternal(inflater, R.layout.activity_real_name_true, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view, so the caller places the returned root
   * itself.
   */
  @NonNull
  public static ActivityRealNameTrueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRealNameTrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameTrueBinding>inflateInternal(inflater, R.layout.activity_real_name_true, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_real_name_true and does not inflate a new one.
   */
  public static ActivityRealNameTrueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameTrueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRealNameTrueBinding)bind(component, view, R.layout.activity_real_name_true);
  }
}
