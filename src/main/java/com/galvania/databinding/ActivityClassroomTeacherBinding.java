/*
 * Exposes the views of the activity_classroom_teacher layout as final fields, including two
 * EditText inputs and a ConvenientBanner, and supplies static inflate and bind factories for that
 * layout. The overloads without a component argument delegate to the deprecated ones that take it,
 * passing DataBindingUtil's default. Those overloads call the ViewDataBinding base with
 * R.layout.activity_classroom_teacher. A binding obtained from any factory has every field set by
 * the constructor, and none can be reassigned.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galvania.R;

public abstract class ActivityClassroomTeacherBinding extends ViewDataBinding {
  @NonNull
  public final View teachInvite;

  @NonNull
  public final View teachSr;

  @NonNull
  public final EditText teacherApplyName;

  @NonNull
  public final EditText teacherApplyPhone;

  @NonNull
  public final View teacherBack;

  @NonNull
  public final TextView teacherBtn;

  @NonNull
  public final ImageView teacherCollect;

  @NonNull
  public final TextView teacherFee;

  /**
   * Typed as ConvenientBanner rather than a plain view, so its own API is reachable without a
   * cast.
   */
  @NonNull
  public final ConvenientBanner teacherImg;

  @NonNull
  public final TextView teacherInfo;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView teacherTime;

  /**
   * Order matters because a subclass passes views by position: swapping two of the same type, such
   * as the two EditTexts, would compile but put each one in the other's field.
   */
  protected ActivityClassroomTeacherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View teachInvite, View teachSr, EditText teacherApplyName,
      EditText teacherApplyPhone, View teacherBack, TextView teacherBtn, ImageView teacherCollect,
      TextView teacherFee, ConvenientBanner teacherImg, TextView teacherInfo, TextView teacherName,
      TextView teacherTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teachInvite = teachInvite;
    this.teachSr = teachSr;
    this.teacherApplyName = teacherApplyName;
    this.teacherApplyPhone = teacherApplyPhone;
    this.teacherBack = teacherBack;
    this.teacherBtn = teacherBtn;
    this.teacherCollect = teacherCollect;
    this.teacherFee = teacherFee;
    this.teacherImg = teacherImg;
    this.teacherInfo = teacherInfo;
    this.teacherName = teacherName;
    this.teacherTime = teacherTime;
  }

  @NonNull
  public static ActivityClassroomTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassroomTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityClassroomTeacherBinding>inflateInternal(inflater, R.layout.activity_classroom_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassroomTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassroomTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityClassroomTeacherBinding>inflateInternal(inflater, R.layout.activity_classroom_teacher, null, false, component);
  }

  public static ActivityClassroomTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassroomTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClassroomTeacherBinding)bind(component, view, R.layout.activity_classroom_teacher);
  }
}
