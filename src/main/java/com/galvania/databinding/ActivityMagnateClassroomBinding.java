/*
 * Gives typed access to the toolbar, tab strip and content frame of the activity_magnate_classroom
 * layout. The inflate overloads build a new view tree from that layout, while bind wraps a tree
 * that already exists. The overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated ones, so every path ends in ViewDataBinding's
 * inflateInternal or bind.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galvania.R;

public abstract class ActivityMagnateClassroomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only by a concrete subclass, which passes the views it found in the tree; each final
   * field is set here once.
   */
  protected ActivityMagnateClassroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, TabLayout tabs, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMagnateClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagnateClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Giving root lets the inflated root take layout parameters from that parent even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityMagnateClassroomBinding>inflateInternal(inflater, R.layout.activity_magnate_classroom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMagnateClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagnateClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree stays detached and its root gets no parent layout parameters.
    return ViewDataBinding.<ActivityMagnateClassroomBinding>inflateInternal(inflater, R.layout.activity_magnate_classroom, null, false, component);
  }

  public static ActivityMagnateClassroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMagnateClassroomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to build for the view; the result is
    // cast to this type.
    return (ActivityMagnateClassroomBinding)bind(component, view, R.layout.activity_magnate_classroom);
  }
}
