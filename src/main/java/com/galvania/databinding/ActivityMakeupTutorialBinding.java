/*
 * Gives typed access to the views of the activity_makeup_tutorial layout, either by inflating that
 * layout or by wrapping a view tree already inflated from it. The inflate overloads go through
 * ViewDataBinding.inflateInternal, and bind goes through ViewDataBinding's static bind. Both
 * return a concrete subclass whose constructor fills the four final view fields. The overloads
 * without a component argument pass DataBindingUtil's default component and then delegate to the
 * deprecated overloads that take one.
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

public abstract class ActivityMakeupTutorialBinding extends ViewDataBinding {
  @NonNull
  public final PullableRecycleView conRecycleview;

  @NonNull
  public final ImageView ivMakeupTutorialBack;

  @NonNull
  public final TextView makeupScreen;

  @NonNull
  public final PullToRefreshLayout pullLayout;

  protected ActivityMakeupTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullableRecycleView conRecycleview, ImageView ivMakeupTutorialBack, TextView makeupScreen,
      PullToRefreshLayout pullLayout) {
    // The superclass must be set up before the view fields are assigned; because the fields are
    // final, they keep these references for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.conRecycleview = conRecycleview;
    this.ivMakeupTutorialBack = ivMakeupTutorialBack;
    this.makeupScreen = makeupScreen;
    this.pullLayout = pullLayout;
  }

  @NonNull
  public static ActivityMakeupTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. Even when it is not attached, a
    // non-null root still supplies the layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeupTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeupTutorialBinding>inflateInternal(inflater, R.layout.activity_makeup_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakeupTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeupTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag leave the new tree without a parent, so the caller must
    // add the binding's root view to a hierarchy itself.
    return ViewDataBinding.<ActivityMakeupTutorialBinding>inflateInternal(inflater, R.layout.activity_makeup_tutorial, null, false, component);
  }

  public static ActivityMakeupTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakeupTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_makeup_tutorial.
    return (ActivityMakeupTutorialBinding)bind(component, view, R.layout.activity_makeup_tutorial);
  }
}
