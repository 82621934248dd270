/*
 * Gives the activity_real_name layout a typed holder: eight public final references to its named
 * child views and static factories that either inflate the layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_real_name. The overloads without a component pass DataBindingUtil's default
 * one. The fields are set once by the protected constructor, which a subclass calls after it has
 * found the views, so callers read them directly instead of calling findViewById.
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

public abstract class ActivityRealNameBinding extends ViewDataBinding {
  @NonNull
  public final ItemTextView realBankNum;

  @NonNull
  public final ImageView realBankSearch;

  @NonNull
  public final TextView realBtn;

  @NonNull
  public final ItemTextView realIdcard;

  @NonNull
  public final ImageView realIdcardSearch;

  @NonNull
  public final ItemTextView realName;

  @NonNull
  public final ImageView realNameBack;

  @NonNull
  public final ItemTextView realPhone;

  /**
   * Stores the views a subclass has already found. _localFieldCount goes to ViewDataBinding, which
   * sizes its set of observed fields from it.
   */
  protected ActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTextView realBankNum, ImageView realBankSearch, TextView realBtn, ItemTextView realIdcard,
      ImageView realIdcardSearch, ItemTextView realName, ImageView realNameBack,
      ItemTextView realPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realBankNum = realBankNum;
    this.realBankSearch = realBankSearch;
    this.realBtn = realBtn;
    this.realIdcard = realIdcard;
    this.realIdcardSearch = realIdcardSearch;
    this.realName = realName;
    this.realNameBack = realNameBack;
    this.realPhone = realPhone;
  }

  /**
   * Uses root as the parent when it is given. With attachToRoot false, the parent only supplies
   * layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameBinding>inflateInternal(inflater, R.layout.activity_real_name, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameBinding>inflateInternal(inflater, R.layout.activity_real_name, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_real_name rather than inflating a new one.
   */
  public static ActivityRealNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRealNameBinding)bind(component, view, R.layout.activity_real_name);
  }
}
