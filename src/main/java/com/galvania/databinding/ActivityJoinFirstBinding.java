/*
 * Declares the binding type for R.layout.activity_join_first. It exposes twelve public final
 * views: an EditText, two TextViews, five plain Views, and four fields typed as
 * com.galvania.widget.ItemTextView. The constructor stores each view once. The static inflate and
 * bind overloads add DataBindingUtil's default component when none is given, then either inflate
 * the layout through inflateInternal or attach to an existing view and cast the result. The
 * subclass casts each mapped view to the type declared here, so a view in the layout of another
 * type fails with a ClassCastException when the binding is built.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.ItemTextView;

public abstract class ActivityJoinFirstBinding extends ViewDataBinding {
  @NonNull
  public final EditText joinAddInfo;

  @NonNull
  public final TextView joinBelongArea;

  @NonNull
  public final View joinFirst;

  @NonNull
  public final View joinFirstBack;

  @NonNull
  public final View joinFirstSuBack;

  @NonNull
  public final View joinFirstSubmit;

  @NonNull
  public final View joinFirstSuc;

  @NonNull
  public final ItemTextView joinName;

  @NonNull
  public final ItemTextView joinNub;

  @NonNull
  public final ItemTextView joinQq;

  @NonNull
  public final ItemTextView joinStoreName;

  @NonNull
  public final TextView joinTextMax;

  /**
   * Views must arrive in this parameter order. Because five parameters are plain View, swapping
   * two of them compiles and runs but assigns the wrong views to the fields.
   */
  protected ActivityJoinFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText joinAddInfo, TextView joinBelongArea, View joinFirst, View joinFirstBack,
      View joinFirstSuBack, View joinFirstSubmit, View joinFirstSuc, ItemTextView joinName,
      ItemTextView joinNub, ItemTextView joinQq, ItemTextView joinStoreName, TextView joinTextMax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinAddInfo = joinAddInfo;
    this.joinBelongArea = joinBelongArea;
    this.joinFirst = joinFirst;
    this.joinFirstBack = joinFirstBack;
    this.joinFirstSuBack = joinFirstSuBack;
    this.joinFirstSubmit = joinFirstSubmit;
    this.joinFirstSuc = joinFirstSuc;
    this.joinName = joinName;
    this.joinNub = joinNub;
    this.joinQq = joinQq;
    this.joinStoreName = joinStoreName;
    this.joinTextMax = joinTextMax;
  }

  @NonNull
  public static ActivityJoinFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing component through lets a custom DataBindingComponent take part in this layout's
    // binding; the non-deprecated overloads always pass the default one.
    return ViewDataBinding.<ActivityJoinFirstBinding>inflateInternal(inflater, R.layout.activity_join_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned binding's root view.
    return ViewDataBinding.<ActivityJoinFirstBinding>inflateInternal(inflater, R.layout.activity_join_first, null, false, component);
  }

  public static ActivityJoinFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind check the view against activity_join_first before the
    // binding is cast to this type.
    return (ActivityJoinFirstBinding)bind(component, view, R.layout.activity_join_first);
  }
}
