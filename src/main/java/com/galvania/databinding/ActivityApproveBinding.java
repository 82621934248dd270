/*
 * Holds the four views of the activity_approve layout that carry ids: a back view, an empty-state
 * image and text, and an image. It builds bindings either by inflating R.layout.activity_approve
 * or by wrapping an existing tree. The plain inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and call their deprecated component-taking twins, which
 * delegate to ViewDataBinding. The protected constructor is the one place the fields are filled.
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

public abstract class ActivityApproveBinding extends ViewDataBinding {
  @NonNull
  public final View approveBack;

  @NonNull
  public final ImageView approveEmptyImg;

  @NonNull
  public final TextView approveEmptyText;

  @NonNull
  public final ImageView approveImgs;

  /**
   * The four views arrive already cast by the subclass, in the same order as the fields. They are
   * assigned once and can't change afterwards.
   */
  protected ActivityApproveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View approveBack, ImageView approveEmptyImg, TextView approveEmptyText,
      ImageView approveImgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approveBack = approveBack;
    this.approveEmptyImg = approveEmptyImg;
    this.approveEmptyText = approveEmptyText;
    this.approveImgs = approveImgs;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only takes its layout
   * parameters from it.
   */
  @NonNull
  public static ActivityApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Callers should reach this through the overload without a component, which passes the default
    // one.
    return ViewDataBinding.<ActivityApproveBinding>inflateInternal(inflater, R.layout.activity_approve, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout parameters are dropped at inflation time.
   */
  @NonNull
  public static ActivityApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityApproveBinding>inflateInternal(inflater, R.layout.activity_approve, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_approve rather than creating one.
   */
  public static ActivityApproveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApproveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.activity_approve.
    return (ActivityApproveBinding)bind(component, view, R.layout.activity_approve);
  }
}
