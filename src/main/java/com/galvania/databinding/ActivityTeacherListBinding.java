/*
 * Wraps the activity_teacher_list layout with no per-view fields, so the binding gives only its
 * root view and the standard binding lifecycle. The static inflate and bind overloads all pass
 * that layout id to the base class, which builds the concrete subclass and calls the protected
 * constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class ActivityTeacherListBinding extends ViewDataBinding {
  /**
   * Stores nothing of its own; all state lives in the base class.
   */
  protected ActivityTeacherListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTeacherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherListBinding>inflateInternal(inflater, R.layout.activity_teacher_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root element's layout_ attributes are not applied until
    // the caller adds the view to a container with its own parameters.
    return ViewDataBinding.<ActivityTeacherListBinding>inflateInternal(inflater, R.layout.activity_teacher_list, null, false, component);
  }

  public static ActivityTeacherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTeacherListBinding)bind(component, view, R.layout.activity_teacher_list);
  }
}
