/*
 * Holds typed references to the five views of the activity_check_succeed layout: two plain Views,
 * an ImageView and two TextViews. The inflate overloads create the view tree, and bind attaches to
 * one that already exists. Each of them hands the layout id R.layout.activity_check_succeed to the
 * data binding library. The fields are assigned once, in the constructor.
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

public abstract class ActivityCheckSucceedBinding extends ViewDataBinding {
  @NonNull
  public final View checkSucceedBack;

  @NonNull
  public final ImageView checkSucceedImg;

  @NonNull
  public final TextView checkSucceedNotice;

  @NonNull
  public final TextView checkSucceedTitle;

  @NonNull
  public final View checkSucceedType1;

  /**
   * The subclass passes its cast slots 1 to 5 in this parameter order. checkSucceedBack and
   * checkSucceedType1 share the type View, so their order matters even though swapping them would
   * still compile.
   */
  protected ActivityCheckSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View checkSucceedBack, ImageView checkSucceedImg, TextView checkSucceedNotice,
      TextView checkSucceedTitle, View checkSucceedType1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkSucceedBack = checkSucceedBack;
    this.checkSucceedImg = checkSucceedImg;
    this.checkSucceedNotice = checkSucceedNotice;
    this.checkSucceedTitle = checkSucceedTitle;
    this.checkSucceedType1 = checkSucceedType1;
  }

  @NonNull
  public static ActivityCheckSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root may be null, in which case attachToRoot has no parent to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckSucceedBinding>inflateInternal(inflater, R.layout.activity_check_succeed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attaching is off, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckSucceedBinding>inflateInternal(inflater, R.layout.activity_check_succeed, null, false, component);
  }

  public static ActivityCheckSucceedBinding bind(@NonNull View view) {
    // Binds to an already-inflated tree of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckSucceedBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the binding that belongs to this layout id and casts it.
    return (ActivityCheckSucceedBinding)bind(component, view, R.layout.activity_check_succeed);
  }
}
