/*
 * Gives typed access to the two identified views of the activity_modification_info_aty layout: a
 * plain View and an ImageView. Instances come from inflating the layout through
 * ViewDataBinding.inflateInternal or from binding an existing tree through ViewDataBinding's
 * static bind. The overloads without a component argument pass DataBindingUtil's default component
 * and delegate to the deprecated overloads that take one.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityModificationInfoAtyBinding extends ViewDataBinding {
  @NonNull
  public final View headView;

  @NonNull
  public final ImageView setBack;

  protected ActivityModificationInfoAtyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headView, ImageView setBack) {
    // The superclass is set up before the two final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.setBack = setBack;
  }

  @NonNull
  public static ActivityModificationInfoAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. A non-null root also supplies
    // the top view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModificationInfoAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModificationInfoAtyBinding>inflateInternal(inflater, R.layout.activity_modification_info_aty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModificationInfoAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModificationInfoAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the caller to add the binding's root view to a hierarchy.
    return ViewDataBinding.<ActivityModificationInfoAtyBinding>inflateInternal(inflater, R.layout.activity_modification_info_aty, null, false, component);
  }

  public static ActivityModificationInfoAtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModificationInfoAtyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_modification_info_aty.
    return (ActivityModificationInfoAtyBinding)bind(component, view, R.layout.activity_modification_info_aty);
  }
}
