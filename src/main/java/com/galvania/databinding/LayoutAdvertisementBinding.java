/*
 * Exposes the six views of layout_advertisement (a ViewPager, a text view, and a radio group with
 * three buttons) and the static ways to create or attach a binding for it. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which call ViewDataBinding with the layout id. The subclass returned there fills the final
 * fields through the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvania.R;

public abstract class LayoutAdvertisementBinding extends ViewDataBinding {

    /**
     * Parameters are ordered alphabetically by field name, so adRollThree comes before adRollTwo;
     * callers must keep that order.
     */
    protected LayoutAdvertisementBinding(Object bindingComponent, View view, int localFieldCount,
            RadioGroup adRg, RadioButton adRollOne, RadioButton adRollThree, RadioButton adRollTwo,
            TextView jumps, ViewPager vpagerLayout) {
        super(bindingComponent, view, localFieldCount);
        this.adRg = adRg;
        this.adRollOne = adRollOne;
        this.adRollThree = adRollThree;
        this.adRollTwo = adRollTwo;
        this.jumps = jumps;
        this.vpagerLayout = vpagerLayout;
    }

    public final RadioGroup adRg;

    public final RadioButton adRollOne;

    public final RadioButton adRollThree;

    public final RadioButton adRollTwo;

    public final TextView jumps;

    public final ViewPager vpagerLayout;

    /**
     * When attachToParent is true the inflated root is added to parent; otherwise parent only
     * supplies layout parameters.
     */
    public static LayoutAdvertisementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAdvertisementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (LayoutAdvertisementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_advertisement, parent, attachToParent, component);
    }

    public static LayoutAdvertisementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAdvertisementBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the root gets no layout parameters from a container.
        return (LayoutAdvertisementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_advertisement, null, false, component);
    }

    public static LayoutAdvertisementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAdvertisementBinding bind(View view, Object component) {
        // Expects view to be the root of layout_advertisement; the result is cast to this type.
        return (LayoutAdvertisementBinding) bind(component, view, R.layout.layout_advertisement);
    }
}
