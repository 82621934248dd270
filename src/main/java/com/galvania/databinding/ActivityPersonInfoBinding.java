/*
 * Gives typed access to the eight views of activity_person_info (two ImageViews and six
 * ItemTextArrowView rows) and provides static factories to inflate that layout or attach to an
 * inflated one. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on. The concrete ActivityPersonInfoBindingImpl supplies
 * the views through the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.ItemTextArrowView;

public abstract class ActivityPersonInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView personBack;

    /**
     * Six fields share the ItemTextArrowView type, and the Impl assigns them from scattered slots:
     * birth 7, intro 8, level 3, name 5, phone 4, sex 6. The slot order therefore does not follow
     * the field order.
     */
    @NonNull
    public final ItemTextArrowView personBirth;

    @NonNull
    public final ImageView personIcon;

    @NonNull
    public final ItemTextArrowView personIntro;

    @NonNull
    public final ItemTextArrowView personLevel;

    @NonNull
    public final ItemTextArrowView personName;

    @NonNull
    public final ItemTextArrowView personPhone;

    @NonNull
    public final ItemTextArrowView personSex;

    /**
     * The two ImageView parameters, and separately the six ItemTextArrowView parameters, are
     * interchangeable to the compiler, so callers must keep this exact order.
     */
    protected ActivityPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView personBack, ItemTextArrowView personBirth, ImageView personIcon, ItemTextArrowView personIntro, ItemTextArrowView personLevel, ItemTextArrowView personName, ItemTextArrowView personPhone, ItemTextArrowView personSex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.personBack = personBack;
        this.personBirth = personBirth;
        this.personIcon = personIcon;
        this.personIntro = personIntro;
        this.personLevel = personLevel;
        this.personName = personName;
        this.personPhone = personPhone;
        this.personSex = personSex;
    }

    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflate overloads that take a component call inflateInternal directly. They differ only
     * in whether a parent and attachToRoot are passed.
     */
    @NonNull
    @Deprecated
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, null, false, component);
    }

    /**
     * Builds the binding over a view already in the hierarchy, so no new views are inflated.
     */
    public static ActivityPersonInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPersonInfoBinding)bind(component, view, R.layout.activity_person_info);
    }
}
