/*
 * Finds the seventeen views of the charge-make-up layout by id and passes them, cast to their
 * types, to the parent constructor. A dirty flag tracks rebinding. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it. No variables or
 * observable fields are held here, so a binding pass changes no view.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityChargeMakeUpBindingImpl extends ActivityChargeMakeUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot number from 1 to 17. Slot 0 is reserved for the root
        // LinearLayout. The numbers must match the indices read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charge_dress_edit, 1);
        sViewsWithIds.put(R.id.charge_dress_icon, 2);
        sViewsWithIds.put(R.id.charge_dress_proprety, 3);
        sViewsWithIds.put(R.id.charge_dress_ratingbar, 4);
        sViewsWithIds.put(R.id.charge_dress_text_length, 5);
        sViewsWithIds.put(R.id.charge_dress_title, 6);
        sViewsWithIds.put(R.id.charge_make_up_back, 7);
        sViewsWithIds.put(R.id.charge_make_up_commit, 8);
        sViewsWithIds.put(R.id.charge_make_up_hindname, 9);
        sViewsWithIds.put(R.id.charge_store_edit, 10);
        sViewsWithIds.put(R.id.charge_store_icon, 11);
        sViewsWithIds.put(R.id.charge_store_proprety, 12);
        sViewsWithIds.put(R.id.charge_store_ratingbar, 13);
        sViewsWithIds.put(R.id.charge_store_text_length, 14);
        sViewsWithIds.put(R.id.charge_store_title, 15);
        sViewsWithIds.put(R.id.dress_fl, 16);
        sViewsWithIds.put(R.id.store_fl, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChargeMakeUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is one root slot plus 17 views with ids. For example, the view with id
        // charge_store_ratingbar is stored at index 13 and later cast to the app's RatingBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChargeMakeUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each cast here must agree with the
        // type of the view at that id in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.galvania.utils.RatingBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.galvania.utils.RatingBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the inflation tag on the root. setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It is set under the instance lock before the rebind is
                // requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones, so the binding counts as pending even before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since no variable fields exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so the pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
