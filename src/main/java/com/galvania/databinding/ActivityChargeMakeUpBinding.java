/*
 * Holds typed references to the seventeen views of the activity_charge_make_up layout. Most of
 * them come in two parallel groups, dress and store. Each group has an EditText, an ImageView, two
 * TextViews, a RatingBar and a TextView for text length. Alongside these are back and commit
 * Views, one TextView and two LinearLayout containers. The static inflate methods create a new
 * tree, while bind wraps an existing one. Both reach the library with
 * R.layout.activity_charge_make_up, and the constructor sets each field exactly once.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.utils.RatingBar;

public abstract class ActivityChargeMakeUpBinding extends ViewDataBinding {
  @NonNull
  public final EditText chargeDressEdit;

  @NonNull
  public final ImageView chargeDressIcon;

  @NonNull
  public final TextView chargeDressProprety;

  /**
   * The type is RatingBar from com.galvania.utils rather than the Android widget, so its methods
   * are those of that class.
   */
  @NonNull
  public final RatingBar chargeDressRatingbar;

  /**
   * Paired with chargeDressEdit. The store group has a matching chargeStoreTextLength.
   */
  @NonNull
  public final TextView chargeDressTextLength;

  @NonNull
  public final TextView chargeDressTitle;

  @NonNull
  public final View chargeMakeUpBack;

  @NonNull
  public final View chargeMakeUpCommit;

  @NonNull
  public final TextView chargeMakeUpHindname;

  @NonNull
  public final EditText chargeStoreEdit;

  @NonNull
  public final ImageView chargeStoreIcon;

  @NonNull
  public final TextView chargeStoreProprety;

  @NonNull
  public final RatingBar chargeStoreRatingbar;

  @NonNull
  public final TextView chargeStoreTextLength;

  @NonNull
  public final TextView chargeStoreTitle;

  /**
   * Together with storeFl, this is one of the two containers that hold the dress and store groups.
   */
  @NonNull
  public final LinearLayout dressFl;

  @NonNull
  public final LinearLayout storeFl;

  /**
   * Parameters arrive in the same order as the subclass's bindings slots 1 to 17. Several
   * neighbours share a type, for example chargeDressTitle and chargeStoreTitle. Swapping two of
   * them would still compile but would wire the wrong views.
   */
  protected ActivityChargeMakeUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText chargeDressEdit, ImageView chargeDressIcon, TextView chargeDressProprety,
      RatingBar chargeDressRatingbar, TextView chargeDressTextLength, TextView chargeDressTitle,
      View chargeMakeUpBack, View chargeMakeUpCommit, TextView chargeMakeUpHindname,
      EditText chargeStoreEdit, ImageView chargeStoreIcon, TextView chargeStoreProprety,
      RatingBar chargeStoreRatingbar, TextView chargeStoreTextLength, TextView chargeStoreTitle,
      LinearLayout dressFl, LinearLayout storeFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeDressEdit = chargeDressEdit;
    this.chargeDressIcon = chargeDressIcon;
    this.chargeDressProprety = chargeDressProprety;
    this.chargeDressRatingbar = chargeDressRatingbar;
    this.chargeDressTextLength = chargeDressTextLength;
    this.chargeDressTitle = chargeDressTitle;
    this.chargeMakeUpBack = chargeMakeUpBack;
    this.chargeMakeUpCommit = chargeMakeUpCommit;
    this.chargeMakeUpHindname = chargeMakeUpHindname;
    this.chargeStoreEdit = chargeStoreEdit;
    this.chargeStoreIcon = chargeStoreIcon;
    this.chargeStoreProprety = chargeStoreProprety;
    this.chargeStoreRatingbar = chargeStoreRatingbar;
    this.chargeStoreTextLength = chargeStoreTextLength;
    this.chargeStoreTitle = chargeStoreTitle;
    this.dressFl = dressFl;
    this.storeFl = storeFl;
  }

  @NonNull
  public static ActivityChargeMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. The flag decides whether the new tree is added to root or only
    // sized by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargeMakeUpBinding>inflateInternal(inflater, R.layout.activity_charge_make_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargeMakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params from a parent apply and the tree is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeMakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargeMakeUpBinding>inflateInternal(inflater, R.layout.activity_charge_make_up, null, false, component);
  }

  public static ActivityChargeMakeUpBinding bind(@NonNull View view) {
    // Creates a binding for views already inflated from this layout, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargeMakeUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base class lookup is cast to this layout's binding type.
    return (ActivityChargeMakeUpBinding)bind(component, view, R.layout.activity_charge_make_up);
  }
}
