/*
 * Exposes nine views of the activity_integral_ranking layout as public final fields: four
 * TextViews, an ImageView, a RecyclerView and three plain Views. The inflate and bind overloads
 * route through ViewDataBinding with the layout id. ViewDataBinding creates the concrete subclass,
 * which hands the mapped views to the protected constructor. Forms without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

public abstract class ActivityIntegralRankingBinding extends ViewDataBinding {
  @NonNull
  public final TextView integralRanking;

  @NonNull
  public final View integralRankingBack;

  @NonNull
  public final ImageView integralRankingHead;

  @NonNull
  public final TextView integralRankingLevel;

  @NonNull
  public final View integralRankingLl;

  @NonNull
  public final TextView integralRankingName;

  @NonNull
  public final TextView integralRankingPeopleNum;

  @NonNull
  public final RecyclerView integralRankingRv;

  @NonNull
  public final View integralRankingShare;

  /**
   * Parameters are positional. With four TextViews and three plain Views among them, a subclass
   * that passes them out of order still compiles but fills the wrong fields.
   */
  protected ActivityIntegralRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView integralRanking, View integralRankingBack,
      ImageView integralRankingHead, TextView integralRankingLevel, View integralRankingLl,
      TextView integralRankingName, TextView integralRankingPeopleNum,
      RecyclerView integralRankingRv, View integralRankingShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.integralRanking = integralRanking;
    this.integralRankingBack = integralRankingBack;
    this.integralRankingHead = integralRankingHead;
    this.integralRankingLevel = integralRankingLevel;
    this.integralRankingLl = integralRankingLl;
    this.integralRankingName = integralRankingName;
    this.integralRankingPeopleNum = integralRankingPeopleNum;
    this.integralRankingRv = integralRankingRv;
    this.integralRankingShare = integralRankingShare;
  }

  @NonNull
  public static ActivityIntegralRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the tree to root; false keeps it detached
    // and only applies root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralRankingBinding>inflateInternal(inflater, R.layout.activity_integral_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the returned root has no parent layout parameters.
    return ViewDataBinding.<ActivityIntegralRankingBinding>inflateInternal(inflater, R.layout.activity_integral_ranking, null, false, component);
  }

  public static ActivityIntegralRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should come from activity_integral_ranking.
    return (ActivityIntegralRankingBinding)bind(component, view, R.layout.activity_integral_ranking);
  }
}
