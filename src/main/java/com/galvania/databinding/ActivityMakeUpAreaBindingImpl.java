/*
 * Concrete binding for the make-up area layout. Its public constructor walks the view tree once
 * through mapBindings. It places the root in slot 0 and each view whose id appears in
 * sViewsWithIds in its numbered slot, then casts the slots into the parent's fields. The layout
 * binds no variables or observable fields, so the dirty flag only says whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings clears it and changes
 * no view.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;
import com.galvania.widget.ItemTextArrowView;

public class ActivityMakeUpAreaBindingImpl extends ActivityMakeUpAreaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 20 because slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.area_back, 1);
        sViewsWithIds.put(R.id.area_bg, 2);
        sViewsWithIds.put(R.id.area_img, 3);
        sViewsWithIds.put(R.id.area_name, 4);
        sViewsWithIds.put(R.id.area_level, 5);
        sViewsWithIds.put(R.id.area_time, 6);
        sViewsWithIds.put(R.id.area_month_income, 7);
        sViewsWithIds.put(R.id.area_income_month, 8);
        sViewsWithIds.put(R.id.area_today_income, 9);
        sViewsWithIds.put(R.id.area_income_today, 10);
        sViewsWithIds.put(R.id.area_account, 11);
        sViewsWithIds.put(R.id.area_income_left, 12);
        sViewsWithIds.put(R.id.area_get_cash, 13);
        sViewsWithIds.put(R.id.area_pre_work, 14);
        sViewsWithIds.put(R.id.area_pre_order, 15);
        sViewsWithIds.put(R.id.area_pre_num, 16);
        sViewsWithIds.put(R.id.area_work_time, 17);
        sViewsWithIds.put(R.id.area_bill_detail, 18);
        sViewsWithIds.put(R.id.area_my_info, 19);
        sViewsWithIds.put(R.id.area_update_video, 20);
    }

    public ActivityMakeUpAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMakeUpAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not slot order. For example, the first
        // parameter, areaAccount, comes from slot 11, which the table above gives to
        // R.id.area_account. A cast fails with ClassCastException if the view under an id has
        // another type.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (ItemTextArrowView) bindings[18]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[7]
            , (ItemTextArrowView) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[15]
            , (ItemTextArrowView) bindings[14]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[9]
            , (ItemTextArrowView) bindings[20]
            , (ItemTextArrowView) bindings[17]
            , (LinearLayout) bindings[0]
            );
        // There is no separate root field; makeUpLl holds slot 0, so its tag is cleared through it
        // before setRootTag stores this binding on the root.
        this.makeUpLl.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first bind, so
        // hasPendingBindings reports true until executeBindings runs.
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
        // Every id is accepted and its value discarded, since nothing here holds a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields declared, no observable ever reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
