/*
 * Exposes the seven views of the activity_add_card layout as typed fields: two ImageViews, one
 * TextView and four ItemTextView widgets from the app's own widget package. Every static factory
 * ends in ViewDataBinding with R.layout.activity_add_card. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor is the only place the final
 * fields are set.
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
import com.galvania.widget.ItemTextView;

public abstract class ActivityAddCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addBack;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final ItemTextView addCard;

  @NonNull
  public final ImageView addCardSearch;

  @NonNull
  public final ItemTextView addId;

  @NonNull
  public final ItemTextView addName;

  @NonNull
  public final ItemTextView addPhone;

  /**
   * Each view is stored exactly as given; the subclass decides which located view goes into which
   * parameter.
   */
  protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addBack, TextView addBtn, ItemTextView addCard, ImageView addCardSearch,
      ItemTextView addId, ItemTextView addName, ItemTextView addPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBack = addBack;
    this.addBtn = addBtn;
    this.addCard = addCard;
    this.addCardSearch = addCardSearch;
    this.addId = addId;
    this.addName = addName;
    this.addPhone = addPhone;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this overload and the deprecated one inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the returned root is not attached and carries no
    // parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, null, false, component);
  }

  public static ActivityAddCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_add_card layout; the ViewDataBinding.bind result
    // is cast to this class.
    return (ActivityAddCardBinding)bind(component, view, R.layout.activity_add_card);
  }
}
