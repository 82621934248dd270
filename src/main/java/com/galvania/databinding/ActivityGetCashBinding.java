/*
 * Declares the typed view fields of the cash-withdrawal layout and the factories that inflate
 * activity_get_cash or bind an existing view from it. Six of the fifteen fields are typed as plain
 * View, and the rest are an EditText, an ImageView and TextViews. Overloads without a component
 * fetch DataBindingUtil's default component and forward to deprecated overloads, which call
 * ViewDataBinding to inflate or bind. Each field is final and non-null and is assigned once in the
 * constructor.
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

import com.galvania.R;

public abstract class ActivityGetCashBinding extends ViewDataBinding {
  @NonNull
  public final EditText getCash;

  @NonNull
  public final TextView getCashActual;

  /**
   * Typed as plain View like getCashBack, getCashBank, getCashEmptyCard, getCashRecord and
   * getCashRl, so layout-specific methods need a cast.
   */
  @NonNull
  public final View getCashAll;

  @NonNull
  public final View getCashBack;

  @NonNull
  public final TextView getCashBalance;

  @NonNull
  public final View getCashBank;

  @NonNull
  public final TextView getCashBankId;

  @NonNull
  public final ImageView getCashBankImg;

  @NonNull
  public final TextView getCashBankName;

  @NonNull
  public final TextView getCashBtn;

  @NonNull
  public final View getCashEmptyCard;

  @NonNull
  public final TextView getCashFee;

  @NonNull
  public final TextView getCashNote;

  @NonNull
  public final View getCashRecord;

  @NonNull
  public final View getCashRl;

  protected ActivityGetCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText getCash, TextView getCashActual, View getCashAll, View getCashBack,
      TextView getCashBalance, View getCashBank, TextView getCashBankId, ImageView getCashBankImg,
      TextView getCashBankName, TextView getCashBtn, View getCashEmptyCard, TextView getCashFee,
      TextView getCashNote, View getCashRecord, View getCashRl) {
    // The superclass receives the root and field count before the fifteen view references are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.getCash = getCash;
    this.getCashActual = getCashActual;
    this.getCashAll = getCashAll;
    this.getCashBack = getCashBack;
    this.getCashBalance = getCashBalance;
    this.getCashBank = getCashBank;
    this.getCashBankId = getCashBankId;
    this.getCashBankImg = getCashBankImg;
    this.getCashBankName = getCashBankName;
    this.getCashBtn = getCashBtn;
    this.getCashEmptyCard = getCashEmptyCard;
    this.getCashFee = getCashFee;
    this.getCashNote = getCashNote;
    this.getCashRecord = getCashRecord;
    this.getCashRl = getCashRl;
  }

  @NonNull
  public static ActivityGetCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component along; it is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityGetCashBinding>inflateInternal(inflater, R.layout.activity_get_cash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the root comes back detached.
    return ViewDataBinding.<ActivityGetCashBinding>inflateInternal(inflater, R.layout.activity_get_cash, null, false, component);
  }

  public static ActivityGetCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_get_cash, because the binding found for that
    // layout id is cast to this type.
    return (ActivityGetCashBinding)bind(component, view, R.layout.activity_get_cash);
  }
}
