/*
 * Holds typed references to three views of the activity_question_list layout: a back view, a
 * RecyclerView and a title TextView. It also provides static factories that create or find the
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_question_list, and every bind overload ends in ViewDataBinding.bind for a view
 * that is already inflated. The concrete subclass finds the views and passes them in through the
 * protected constructor, in this declared order.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final View questionListBack;

  @NonNull
  public final RecyclerView questionListRv;

  @NonNull
  public final TextView questionListTitle;

  /**
   * Receives the views the subclass has already located. _localFieldCount is the number of
   * observable fields the binding watches and is passed to ViewDataBinding unchanged.
   */
  protected ActivityQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View questionListBack, RecyclerView questionListRv, TextView questionListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionListBack = questionListBack;
    this.questionListRv = questionListRv;
    this.questionListTitle = questionListTitle;
  }

  @NonNull
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityQuestionListBinding>inflateInternal(inflater, R.layout.activity_question_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionListBinding>inflateInternal(inflater, R.layout.activity_question_list, null, false, component);
  }

  public static ActivityQuestionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id, so the view passed in must be the root of an
    // inflated activity_question_list layout.
    return (ActivityQuestionListBinding)bind(component, view, R.layout.activity_question_list);
  }
}
