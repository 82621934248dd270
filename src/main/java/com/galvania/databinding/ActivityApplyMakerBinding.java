/*
 * Holds typed references to the eight id-bearing views of activity_apply_maker, including an
 * EditText, an ImageView and two views of the app's own ItemTextView type, and provides static
 * inflate and bind entry points. All overloads converge on ViewDataBinding helpers given
 * R.layout.activity_apply_maker, and the subclass those helpers produce assigns the final fields
 * once, so they are ready as soon as inflate or bind returns.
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
import com.galvania.widget.ItemTextView;

/**
 * Abstract; view discovery and the dirty-flag logic belong to the Impl subclass.
 */
public abstract class ActivityApplyMakerBinding extends ViewDataBinding {
  @NonNull
  public final View applyMakerBack;

  @NonNull
  public final EditText applyMakerCall;

  @NonNull
  public final ImageView applyMakerImg;

  /**
   * ItemTextView comes from com.galvania.widget; the layout must declare a view of that type at
   * this id or the subclass cast fails.
   */
  @NonNull
  public final ItemTextView applyMakerName;

  @NonNull
  public final View applyMakerNext;

  @NonNull
  public final ItemTextView applyMakerPhone;

  @NonNull
  public final TextView applyMakerTitle;

  @NonNull
  public final TextView applyMakerType;

  /**
   * Fields take the constructor arguments in declared order, so the subclass must pass views in
   * exactly this sequence.
   */
  protected ActivityApplyMakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View applyMakerBack, EditText applyMakerCall, ImageView applyMakerImg,
      ItemTextView applyMakerName, View applyMakerNext, ItemTextView applyMakerPhone,
      TextView applyMakerTitle, TextView applyMakerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyMakerBack = applyMakerBack;
    this.applyMakerCall = applyMakerCall;
    this.applyMakerImg = applyMakerImg;
    this.applyMakerName = applyMakerName;
    this.applyMakerNext = applyMakerNext;
    this.applyMakerPhone = applyMakerPhone;
    this.applyMakerTitle = applyMakerTitle;
    this.applyMakerType = applyMakerType;
  }

  /**
   * Default-component variant; with attachToRoot false the result is not yet part of any view
   * hierarchy.
   */
  @NonNull
  public static ActivityApplyMakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyMakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyMakerBinding>inflateInternal(inflater, R.layout.activity_apply_maker, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout's root layout params are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityApplyMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyMakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyMakerBinding>inflateInternal(inflater, R.layout.activity_apply_maker, null, false, component);
  }

  /**
   * Binds an existing view inflated from activity_apply_maker using the default component.
   */
  public static ActivityApplyMakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyMakerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyMakerBinding)bind(component, view, R.layout.activity_apply_maker);
  }
}
