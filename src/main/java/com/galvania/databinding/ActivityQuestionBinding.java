/*
 * Holds the back view, the questionQq view and the RecyclerView of activity_question. Static
 * methods inflate that layout or wrap an existing view into this binding. Methods without a
 * component take DataBindingUtil's default and call the deprecated overloads, which reach
 * ViewDataBinding with the layout id.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final View questionBack;

  @NonNull
  public final View questionQq;

  @NonNull
  public final RecyclerView questionRv;

  /**
   * The three views are taken in the order the subclass reads them from its bindings array and
   * assigned to final fields.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View questionBack, View questionQq, RecyclerView questionRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionBack = questionBack;
    this.questionQq = questionQq;
    this.questionRv = questionRv;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false the returned tree is not added to it.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, component);
  }

  public static ActivityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from activity_question; the cast narrows the returned
    // ViewDataBinding.
    return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
  }
}
