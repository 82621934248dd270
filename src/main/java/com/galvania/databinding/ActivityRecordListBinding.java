/*
 * Declares typed handles for the views of the record list layout, and the static entry points that
 * create them. Every inflate overload ends in inflateInternal with the activity_record_list layout
 * id. The bind overloads wrap a view that is already inflated. The data binding runtime then
 * builds the concrete subclass, which fills the final fields through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so a
 * component set there applies to them.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.PullToRefreshLayout;
import com.galvania.widget.PullableRecycleView;

public abstract class ActivityRecordListBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshLayout pullLayout;

  @NonNull
  public final ImageView recordBack;

  @NonNull
  public final LinearLayout recordLls;

  @NonNull
  public final RadioButton recordPreorder;

  @NonNull
  public final RadioButton recordPreorderCancle;

  @NonNull
  public final RadioGroup recordRl;

  @NonNull
  public final PullableRecycleView rvOrder;

  /**
   * Receives the views in alphabetical order of the field names, not in layout order. A subclass
   * must pass its looked-up views in exactly this order. Each view is stored once, in a final
   * field.
   */
  protected ActivityRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout pullLayout, ImageView recordBack, LinearLayout recordLls,
      RadioButton recordPreorder, RadioButton recordPreorderCancle, RadioGroup recordRl,
      PullableRecycleView rvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullLayout = pullLayout;
    this.recordBack = recordBack;
    this.recordLls = recordLls;
    this.recordPreorder = recordPreorder;
    this.recordPreorderCancle = recordPreorderCancle;
    this.recordRl = recordRl;
    this.rvOrder = rvOrder;
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root. When
    // attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordListBinding>inflateInternal(inflater, R.layout.activity_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordListBinding>inflateInternal(inflater, R.layout.activity_record_list, null, false, component);
  }

  /**
   * Use this on a view already inflated from activity_record_list. The cast relies on the runtime
   * returning the binding that belongs to that layout id.
   */
  public static ActivityRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordListBinding)bind(component, view, R.layout.activity_record_list);
  }
}
