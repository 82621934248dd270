/*
 * Holds the five views of the activity_edit_production screen in final fields and supplies inflate
 * and bind factories for that layout. The overloads without a component call the ones that take
 * one, passing DataBindingUtil's default component. Those in turn call ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_edit_production. The implementing class resolves
 * the views and feeds them to the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.FlowLayout;

public abstract class ActivityEditProductionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editProductionBack;

  /**
   * editProjectTitle is a RelativeLayout, whereas editProjectTitles, one letter longer, is a
   * TextView; mixing them up fails at the cast in the subclass.
   */
  @NonNull
  public final RelativeLayout editProjectTitle;

  @NonNull
  public final TextView editProjectTitles;

  @NonNull
  public final TextView productionBtn;

  @NonNull
  public final FlowLayout productionFl;

  /**
   * View parameters are ordered alphabetically by field name, so editProductionBack comes first
   * even though its slot is 2.
   */
  protected ActivityEditProductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editProductionBack, RelativeLayout editProjectTitle, TextView editProjectTitles,
      TextView productionBtn, FlowLayout productionFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editProductionBack = editProductionBack;
    this.editProjectTitle = editProjectTitle;
    this.editProjectTitles = editProjectTitles;
    this.productionBtn = productionBtn;
    this.productionFl = productionFl;
  }

  @NonNull
  public static ActivityEditProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root; false only borrows root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here and is passed through to inflateInternal unchanged.
    return ViewDataBinding.<ActivityEditProductionBinding>inflateInternal(inflater, R.layout.activity_edit_production, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProductionBinding>inflateInternal(inflater, R.layout.activity_edit_production, null, false, component);
  }

  public static ActivityEditProductionBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_edit_production instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base result to this binding type.
    return (ActivityEditProductionBinding)bind(component, view, R.layout.activity_edit_production);
  }
}
