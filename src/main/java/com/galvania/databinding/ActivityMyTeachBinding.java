/*
 * Exposes the four views of activity_my_teach as public final fields. Its static factories either
 * inflate that layout or wrap a view tree already inflated from it. Each factory without a
 * component argument forwards to its counterpart with DataBindingUtil.getDefaultComponent(), and
 * that counterpart does the work through ViewDataBinding.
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
import com.galvania.widget.PullToRefreshLayout;
import com.galvania.widget.PullableRecycleView;

public abstract class ActivityMyTeachBinding extends ViewDataBinding {
  @NonNull
  public final ImageView myTeachBack;

  @NonNull
  public final PullableRecycleView myTeachRv;

  @NonNull
  public final TextView myTeachUpdate;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  /**
   * Stores the views in the order the subclass passes them. ActivityMyTeachBindingImpl takes
   * myTeachRv from slot 4 and pullLayout from slot 3, so reordering these parameters means
   * changing its casts too.
   */
  protected ActivityMyTeachBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, ImageView myTeachBack,
      PullableRecycleView myTeachRv, TextView myTeachUpdate, PullToRefreshLayout pullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myTeachBack = myTeachBack;
    this.myTeachRv = myTeachRv;
    this.myTeachUpdate = myTeachUpdate;
    this.pullLayout = pullLayout;
  }

  @NonNull
  public static ActivityMyTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyTeachBinding>inflateInternal(inflater, R.layout.activity_my_teach, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent with attachToRoot false, so the view tree comes back detached.
   */
  @NonNull
  @Deprecated
  public static ActivityMyTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyTeachBinding>inflateInternal(inflater, R.layout.activity_my_teach, null, false, bindingComponent);
  }

  public static ActivityMyTeachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the binding for view under R.layout.activity_my_teach and casts it to this type.
   */
  @Deprecated
  public static ActivityMyTeachBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMyTeachBinding)bind(bindingComponent, view, R.layout.activity_my_teach);
  }
}
