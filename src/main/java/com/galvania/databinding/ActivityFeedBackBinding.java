/*
 * Exposes the twelve views of the activity_feed_back screen as final fields, plus static factories
 * that inflate activity_feed_back or wrap an existing tree of it. The overloads without a
 * component forward to those with one, adding DataBindingUtil's default component. The ones with a
 * component call ViewDataBinding's inflateInternal or bind with the layout id. The concrete
 * subclass finds the views and supplies them to the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.ItemTextView;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView feedbackBack;

  @NonNull
  public final EditText feedbackInfo;

  /**
   * feedbackMail, feedbackPhone and feedbackQq are ItemTextView from com.galvania.widget, not
   * framework TextViews.
   */
  @NonNull
  public final ItemTextView feedbackMail;

  @NonNull
  public final TextView feedbackMe;

  @NonNull
  public final TextView feedbackMeNum;

  @NonNull
  public final ItemTextView feedbackPhone;

  @NonNull
  public final ItemTextView feedbackQq;

  /**
   * feedbackType is a RadioGroup, while the three fields below it are RadioButtons; each is
   * resolved from its own id.
   */
  @NonNull
  public final RadioGroup feedbackType;

  @NonNull
  public final RadioButton feedbackTypeOne;

  @NonNull
  public final RadioButton feedbackTypeThree;

  @NonNull
  public final RadioButton feedbackTypeTwo;

  @NonNull
  public final TextView feedbackUpdate;

  /**
   * Arguments follow alphabetical field order, which puts feedbackTypeThree before
   * feedbackTypeTwo. The subclass therefore passes bindings[7] ahead of bindings[6] here.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView feedbackBack, EditText feedbackInfo, ItemTextView feedbackMail, TextView feedbackMe,
      TextView feedbackMeNum, ItemTextView feedbackPhone, ItemTextView feedbackQq,
      RadioGroup feedbackType, RadioButton feedbackTypeOne, RadioButton feedbackTypeThree,
      RadioButton feedbackTypeTwo, TextView feedbackUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackBack = feedbackBack;
    this.feedbackInfo = feedbackInfo;
    this.feedbackMail = feedbackMail;
    this.feedbackMe = feedbackMe;
    this.feedbackMeNum = feedbackMeNum;
    this.feedbackPhone = feedbackPhone;
    this.feedbackQq = feedbackQq;
    this.feedbackType = feedbackType;
    this.feedbackTypeOne = feedbackTypeOne;
    this.feedbackTypeThree = feedbackTypeThree;
    this.feedbackTypeTwo = feedbackTypeTwo;
    this.feedbackUpdate = feedbackUpdate;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true attaches the new view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding class tied to R.layout.activity_feed_back, so the type
    // argument must match that layout.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller adds the view and its layout params later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    // Wraps views already inflated from activity_feed_back, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result down to this binding type.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
