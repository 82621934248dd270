/*
 * Exposes the views of the activity_apply_train layout as public final fields, and offers static
 * factories that either inflate that layout or wrap a view tree that is already inflated. Each
 * inflate and bind overload without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). That twin hands R.layout.activity_apply_train to
 * ViewDataBinding. Because this class is abstract, what comes back is always an instance of a
 * concrete subclass, which fills the fields through the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityApplyTrainBinding extends ViewDataBinding {
  @NonNull
  public final View applyTrainArea;

  @NonNull
  public final TextView applyTrainAreaInfo;

  @NonNull
  public final View applyTrainBack;

  @NonNull
  public final ImageView applyTrainImg;

  @NonNull
  public final EditText applyTrainPhone;

  @NonNull
  public final TextView applyTrainTime;

  @NonNull
  public final View applyTrainUpdate;

  /**
   * Only subclasses call this. Each view argument must already be the view found for its id,
   * because the fields are final and are set exactly once here. _localFieldCount is passed on
   * unchanged as the number of observable fields the binding tracks.
   */
  protected ActivityApplyTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View applyTrainArea, TextView applyTrainAreaInfo, View applyTrainBack,
      ImageView applyTrainImg, EditText applyTrainPhone, TextView applyTrainTime,
      View applyTrainUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyTrainArea = applyTrainArea;
    this.applyTrainAreaInfo = applyTrainAreaInfo;
    this.applyTrainBack = applyTrainBack;
    this.applyTrainImg = applyTrainImg;
    this.applyTrainPhone = applyTrainPhone;
    this.applyTrainTime = applyTrainTime;
    this.applyTrainUpdate = applyTrainUpdate;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated tree is not
   * added to it. With true, the tree is added to root before the binding is returned.
   */
  @NonNull
  public static ActivityApplyTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyTrainBinding>inflateInternal(inflater, R.layout.activity_apply_train, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyTrainBinding>inflateInternal(inflater, R.layout.activity_apply_train, null, false, component);
  }

  /**
   * Use this when the layout was already inflated, for example by setContentView, instead of
   * inflating a second copy.
   */
  public static ActivityApplyTrainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyTrainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to build for this view, and the cast
    // assumes the view really came from that layout.
    return (ActivityApplyTrainBinding)bind(component, view, R.layout.activity_apply_train);
  }
}
