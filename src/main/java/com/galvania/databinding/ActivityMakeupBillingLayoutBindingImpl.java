/*
 * Concrete binding for activity_makeup_billing_layout that finds every ID'd view once, at
 * construction, and hands them to the parent's final fields. A static table maps each view id to a
 * slot in the array that mapBindings fills, with slot 0 holding the root LinearLayout. The layout
 * binds no variables or expressions, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a flag and never updates a view.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityMakeupBillingLayoutBindingImpl extends ActivityMakeupBillingLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are array slots, not ids. For example, R.id.pullLayout maps to 11, so
        // mapBindings stores that view in bindings[11], which the private constructor casts to
        // PullToRefreshLayout and passes as the last view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.make_up_billing_calendar, 1);
        sViewsWithIds.put(R.id.make_up_billing_recycle, 2);
        sViewsWithIds.put(R.id.make_up_billing_time, 3);
        sViewsWithIds.put(R.id.makeup_billing_back, 4);
        sViewsWithIds.put(R.id.makeup_billing_income_details, 5);
        sViewsWithIds.put(R.id.makeup_billing_income_details_line, 6);
        sViewsWithIds.put(R.id.makeup_billing_spending_details, 7);
        sViewsWithIds.put(R.id.makeup_billing_spending_details_line, 8);
        sViewsWithIds.put(R.id.makeup_screening, 9);
        sViewsWithIds.put(R.id.makeup_up_billing_money, 10);
        sViewsWithIds.put(R.id.pullLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMakeupBillingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: slot 0 for the root plus slots 1 to 11 from the table. It must
        // exceed the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMakeupBillingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, because this binding watches no objects.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.galvania.widget.PullToRefreshLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for binding lookup, so the view's tag slot is left
        // empty.
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Replaces the initial all-ones value of mDirtyFlags with 1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this, keeping the flag consistent across
        // threads.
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
        // Returns true for any variable id and stores nothing, since this binding declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with no expressions there are no view updates to run.
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
