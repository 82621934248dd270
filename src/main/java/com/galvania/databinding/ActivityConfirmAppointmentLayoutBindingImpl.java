/*
 * Concrete binding for activity_confirm_appointment_layout. A single mapBindings pass collects the
 * root and fifteen id-tagged views into a sixteen-slot array, and the private constructor casts
 * each slot to the type its superclass parameter needs. No variables or observable fields are
 * bound, so the overrides only keep a dirty flag that says whether a binding pass is still due.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityConfirmAppointmentLayoutBindingImpl extends ActivityConfirmAppointmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_appointment_back, 1);
        sViewsWithIds.put(R.id.gotoPay, 2);
        sViewsWithIds.put(R.id.item_services_sentiment_image, 3);
        sViewsWithIds.put(R.id.item_services_sentiment_name, 4);
        sViewsWithIds.put(R.id.item_services_sentiment_services_nub, 5);
        sViewsWithIds.put(R.id.item_services_sentiment_title, 6);
        sViewsWithIds.put(R.id.pre_order_opus, 7);
        sViewsWithIds.put(R.id.store_adress, 8);
        sViewsWithIds.put(R.id.store_intro, 9);
        sViewsWithIds.put(R.id.storeName, 10);
        sViewsWithIds.put(R.id.storePhone, 11);
        sViewsWithIds.put(R.id.store_project, 12);
        sViewsWithIds.put(R.id.store_project_money, 13);
        sViewsWithIds.put(R.id.store_time, 14);
        sViewsWithIds.put(R.id.zongji, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConfirmAppointmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus the fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmAppointmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 tells the base class there are no observable fields, matching
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root so it can be
        // looked up from that view.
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
        // Any set bit, including the all-ones start value, counts as pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no expressions write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
