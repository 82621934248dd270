/*
 * Gives typed access to the five id-bearing views of activity_apply_rule, including a CheckBox and
 * a WebView, and supplies static inflate and bind entry points for that layout. Each entry point
 * passes R.layout.activity_apply_rule to a ViewDataBinding helper, whose subclass instance fills
 * these final fields once.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

/**
 * Callers use this abstract type; the subclass finds the views.
 */
public abstract class ActivityApplyRuleBinding extends ViewDataBinding {
  @NonNull
  public final View applyAgree;

  @NonNull
  public final View applyRuleBack;

  @NonNull
  public final CheckBox applyRuleCheck;

  @NonNull
  public final View applyRuleProtocol;

  /**
   * Only the reference is held; nothing here loads content into this WebView or configures it.
   */
  @NonNull
  public final WebView applyRuleWeb;

  /**
   * Receives views from the subclass in field order; _localFieldCount goes to ViewDataBinding as
   * is.
   */
  protected ActivityApplyRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View applyAgree, View applyRuleBack, CheckBox applyRuleCheck, View applyRuleProtocol,
      WebView applyRuleWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyAgree = applyAgree;
    this.applyRuleBack = applyRuleBack;
    this.applyRuleCheck = applyRuleCheck;
    this.applyRuleProtocol = applyRuleProtocol;
    this.applyRuleWeb = applyRuleWeb;
  }

  /**
   * Default-component inflate; attachToRoot decides whether the layout is added under root or root
   * only supplies layout params.
   */
  @NonNull
  public static ActivityApplyRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyRuleBinding>inflateInternal(inflater, R.layout.activity_apply_rule, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving attachment to the caller.
   */
  @NonNull
  public static ActivityApplyRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyRuleBinding>inflateInternal(inflater, R.layout.activity_apply_rule, null, false, component);
  }

  /**
   * For a view already inflated from activity_apply_rule.
   */
  public static ActivityApplyRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyRuleBinding)bind(component, view, R.layout.activity_apply_rule);
  }
}
