/*
 * Provides typed handles to the two lists, the placeholder view and the radio group of
 * fragment_classroom. Static factories get an instance either by inflating that layout or by
 * binding a tree already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, and those hand
 * R.layout.fragment_classroom to ViewDataBinding. The four final fields are set once by the
 * protected constructor, in the order they are declared.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class FragmentClassroomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView classroomHistoryRv;

  @NonNull
  public final RecyclerView classroomRv;

  /**
   * Stored as a plain View, with no narrower type.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RadioGroup teachClassRg;

  /**
   * The two RecyclerView arguments share a type, so their order decides which list each field
   * refers to.
   */
  protected FragmentClassroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView classroomHistoryRv, RecyclerView classroomRv, View emptyView,
      RadioGroup teachClassRg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classroomHistoryRv = classroomHistoryRv;
    this.classroomRv = classroomRv;
    this.emptyView = emptyView;
    this.teachClassRg = teachClassRg;
  }

  @NonNull
  public static FragmentClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root. Otherwise root may be null and only
    // shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassroomBinding>inflateInternal(inflater, R.layout.fragment_classroom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent is given and the tree is not attached anywhere.
    return ViewDataBinding.<FragmentClassroomBinding>inflateInternal(inflater, R.layout.fragment_classroom, null, false, component);
  }

  public static FragmentClassroomBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the deprecated two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassroomBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_classroom tree. For any other view the library yields no
    // binding of this type and the cast cannot succeed.
    return (FragmentClassroomBinding)bind(component, view, R.layout.fragment_classroom);
  }
}
