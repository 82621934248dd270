/*
 * Holds the three id-bearing views of the activity_bank_card layout: an add view, a back view and
 * a RecyclerView. Static factories inflate R.layout.activity_bank_card or wrap an existing tree.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * twins, which delegate to ViewDataBinding and get back a concrete subclass. That subclass fills
 * the final fields through the protected constructor.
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

public abstract class ActivityBankCardBinding extends ViewDataBinding {
  @NonNull
  public final View bankCardAdd;

  @NonNull
  public final View bankCardBack;

  @NonNull
  public final RecyclerView bankCardRv;

  /**
   * The three views are assigned once, in parameter order. Both View parameters share a type, so
   * swapping them would compile but bind the wrong views.
   */
  protected ActivityBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bankCardAdd, View bankCardBack, RecyclerView bankCardRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankCardAdd = bankCardAdd;
    this.bankCardBack = bankCardBack;
    this.bankCardRv = bankCardRv;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Prefer the component-free overload, which passes the default component.
    return ViewDataBinding.<ActivityBankCardBinding>inflateInternal(inflater, R.layout.activity_bank_card, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout parameters are not applied.
   */
  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankCardBinding>inflateInternal(inflater, R.layout.activity_bank_card, null, false, component);
  }

  /**
   * Binds a tree already inflated from activity_bank_card.
   */
  public static ActivityBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, and the cast assumes the view matches it.
    return (ActivityBankCardBinding)bind(component, view, R.layout.activity_bank_card);
  }
}
