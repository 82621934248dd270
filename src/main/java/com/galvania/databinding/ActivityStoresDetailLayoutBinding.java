/*
 * Declares typed handles for fifteen views of the activity_stores_detail_layout layout, plus
 * static factories that inflate that layout or bind an existing tree from it. The protected
 * constructor assigns each final field once, in the order the subclass passes views from its
 * mapped array. The factories without a component argument use DataBindingUtil's default component
 * and forward to the deprecated ones, which call ViewDataBinding's inflateInternal or bind with
 * the layout id.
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

public abstract class ActivityStoresDetailLayoutBinding extends ViewDataBinding {
  /**
   * mendianLl, storesAdressGps, storesDetailBack and tellStoresPhone are typed as plain View, so
   * click listeners attach directly but widget-specific calls need a cast.
   */
  @NonNull
  public final View mendianLl;

  @NonNull
  public final TextView storesAdressDetail;

  @NonNull
  public final View storesAdressGps;

  @NonNull
  public final TextView storesBusinessHours;

  @NonNull
  public final View storesDetailBack;

  @NonNull
  public final TextView storesDetailDesc;

  @NonNull
  public final ImageView storesDetailImage;

  @NonNull
  public final TextView storesDetailName;

  /**
   * The only list here; this class sets no adapter or layout manager on it, so the caller must
   * supply both.
   */
  @NonNull
  public final RecyclerView storesDetailRecycle;

  @NonNull
  public final TextView storesDetailWeb;

  @NonNull
  public final TextView storesDetailWebLine;

  @NonNull
  public final TextView storesEvaluation;

  @NonNull
  public final TextView storesEvaluationLine;

  @NonNull
  public final TextView storesPhoneNumb;

  @NonNull
  public final View tellStoresPhone;

  /**
   * Positional, like the subclass's super call. TextView and View parameters are interleaved, and
   * every TextView can be passed where a View is expected, so a reorder can still compile and swap
   * handles. _localFieldCount sizes the observer table for observable fields.
   */
  protected ActivityStoresDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View mendianLl, TextView storesAdressDetail, View storesAdressGps,
      TextView storesBusinessHours, View storesDetailBack, TextView storesDetailDesc,
      ImageView storesDetailImage, TextView storesDetailName, RecyclerView storesDetailRecycle,
      TextView storesDetailWeb, TextView storesDetailWebLine, TextView storesEvaluation,
      TextView storesEvaluationLine, TextView storesPhoneNumb, View tellStoresPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mendianLl = mendianLl;
    this.storesAdressDetail = storesAdressDetail;
    this.storesAdressGps = storesAdressGps;
    this.storesBusinessHours = storesBusinessHours;
    this.storesDetailBack = storesDetailBack;
    this.storesDetailDesc = storesDetailDesc;
    this.storesDetailImage = storesDetailImage;
    this.storesDetailName = storesDetailName;
    this.storesDetailRecycle = storesDetailRecycle;
    this.storesDetailWeb = storesDetailWeb;
    this.storesDetailWebLine = storesDetailWebLine;
    this.storesEvaluation = storesEvaluation;
    this.storesEvaluationLine = storesEvaluationLine;
    this.storesPhoneNumb = storesPhoneNumb;
    this.tellStoresPhone = tellStoresPhone;
  }

  @NonNull
  public static ActivityStoresDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoresDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoresDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_stores_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoresDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoresDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, returning a detached tree.
    return ViewDataBinding.<ActivityStoresDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_stores_detail_layout, null, false, component);
  }

  public static ActivityStoresDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoresDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over view for the activity_stores_detail_layout id and narrows it to this
    // type.
    return (ActivityStoresDetailLayoutBinding)bind(component, view, R.layout.activity_stores_detail_layout);
  }
}
