/*
 * Holds typed references to the six views of the activity_choose_time_work_layout layout: two
 * RecyclerViews, two plain Views and two TextViews. Instances come from the static inflate
 * overloads, which build a new tree, or from bind, which wraps an existing one. Each path passes
 * R.layout.activity_choose_time_work_layout to the data binding library. The constructor sets
 * every field once, and the fields cannot be reassigned after that.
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

public abstract class ActivityChooseTimeWorkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView calendarRecycle;

  @NonNull
  public final View chooseTimeWorkBack;

  @NonNull
  public final View chooseTimeWorkSubmit;

  @NonNull
  public final TextView chooseTimeYearMonth;

  @NonNull
  public final TextView nameStore;

  @NonNull
  public final RecyclerView tableRecycle;

  /**
   * A subclass must pass the views in this exact order. calendarRecycle and tableRecycle share the
   * type RecyclerView, and chooseTimeYearMonth and nameStore share TextView, so swapping either
   * pair would compile but bind the wrong views.
   */
  protected ActivityChooseTimeWorkLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView calendarRecycle, View chooseTimeWorkBack,
      View chooseTimeWorkSubmit, TextView chooseTimeYearMonth, TextView nameStore,
      RecyclerView tableRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarRecycle = calendarRecycle;
    this.chooseTimeWorkBack = chooseTimeWorkBack;
    this.chooseTimeWorkSubmit = chooseTimeWorkSubmit;
    this.chooseTimeYearMonth = chooseTimeYearMonth;
    this.nameStore = nameStore;
    this.tableRecycle = tableRecycle;
  }

  @NonNull
  public static ActivityChooseTimeWorkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. If root is given and attachToRoot is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTimeWorkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseTimeWorkLayoutBinding>inflateInternal(inflater, R.layout.activity_choose_time_work_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseTimeWorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned view is unattached and must be placed by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTimeWorkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseTimeWorkLayoutBinding>inflateInternal(inflater, R.layout.activity_choose_time_work_layout, null, false, component);
  }

  public static ActivityChooseTimeWorkLayoutBinding bind(@NonNull View view) {
    // Builds a binding for views already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseTimeWorkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through the base class and casts it to this type.
    return (ActivityChooseTimeWorkLayoutBinding)bind(component, view, R.layout.activity_choose_time_work_layout);
  }
}
