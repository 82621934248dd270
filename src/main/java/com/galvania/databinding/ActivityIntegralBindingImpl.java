/*
 * Finishes the integral binding. mapBindings fills nine slots from the inflated tree, slots 1 to 8
 * are cast in the base constructor's parameter order, and slot 0 is kept as the root LinearLayout.
 * No variables or observed fields are bound, so the only state is mDirtyFlags, which marks a
 * pending rebind until executeBindings zeroes it.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityIntegralBindingImpl extends ActivityIntegralBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slot indexes into the mapBindings array. The private constructor reads
        // bindings[1] to bindings[8] in this order, so both places must change together.
        sViewsWithIds.put(R.id.bunner_integral_layout, 1);
        sViewsWithIds.put(R.id.integral_abl, 2);
        sViewsWithIds.put(R.id.integral_detail, 3);
        sViewsWithIds.put(R.id.integral_integral, 4);
        sViewsWithIds.put(R.id.integral_reward, 5);
        sViewsWithIds.put(R.id.integral_rg, 6);
        sViewsWithIds.put(R.id.integrals_back, 7);
        sViewsWithIds.put(R.id.integrals_vp, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityIntegralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityIntegralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then links this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no field change for any input, so no observed value causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
