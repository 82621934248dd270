/*
 * Provides typed fields for the eight views of new_activity_main, together with static factories.
 * The views are a LinearLayout root holding a FrameLayout content area and a RadioGroup of five
 * radio buttons. The component-free overloads use DataBindingUtil's default component and delegate
 * to the deprecated ones, which hand the layout id to ViewDataBinding. The subclass created there
 * supplies the views through the protected constructor.
 */
package com.galvania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public abstract class NewActivityMainBinding extends ViewDataBinding {

    /**
     * Views arrive in alphabetical order of field name, so mainFive and mainFour come before
     * mainOne; a subclass must pass them in exactly that order.
     */
    protected NewActivityMainBinding(Object bindingComponent, View view, int localFieldCount,
            FrameLayout flHomeContent, RadioButton mainFive, RadioButton mainFour, RadioButton mainOne,
            LinearLayout mainRelativelayout, RadioButton mainThree, RadioButton mainTwo, RadioGroup tabhost) {
        super(bindingComponent, view, localFieldCount);
        this.flHomeContent = flHomeContent;
        this.mainFive = mainFive;
        this.mainFour = mainFour;
        this.mainOne = mainOne;
        this.mainRelativelayout = mainRelativelayout;
        this.mainThree = mainThree;
        this.mainTwo = mainTwo;
        this.tabhost = tabhost;
    }

    public final FrameLayout flHomeContent;

    public final RadioButton mainFive;

    public final RadioButton mainFour;

    public final RadioButton mainOne;

    /**
     * Root of the layout, typed as LinearLayout; it is the same view getRoot returns.
     */
    public final LinearLayout mainRelativelayout;

    public final RadioButton mainThree;

    public final RadioButton mainTwo;

    public final RadioGroup tabhost;

    /**
     * attachToParent decides whether the inflated root is added to parent or only takes layout
     * parameters from it.
     */
    public static NewActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (NewActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_activity_main, parent, attachToParent, component);
    }

    public static NewActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewActivityMainBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and no attachment; the caller must add the root to a
        // container itself.
        return (NewActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_activity_main, null, false, component);
    }

    public static NewActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewActivityMainBinding bind(View view, Object component) {
        // Binds an existing view tree whose root must come from new_activity_main.
        return (NewActivityMainBinding) bind(component, view, R.layout.new_activity_main);
    }
}
