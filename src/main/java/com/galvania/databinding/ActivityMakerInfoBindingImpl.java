/*
 * Concrete binding for the maker info layout. Construction walks the tree once into a 12-slot
 * array, keeps the root LinearLayout in a private field and passes the other eleven views to the
 * parent. With no variables or observable fields bound, the dirty flag records only whether a
 * rebind is pending. invalidateAll sets the flag and executeBindings clears it, changing no view.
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
import com.galvania.widget.ItemTextView;

public class ActivityMakerInfoBindingImpl extends ActivityMakerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the eleven ids take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maker_info_back, 1);
        sViewsWithIds.put(R.id.maker_name, 2);
        sViewsWithIds.put(R.id.maker_level_relative, 3);
        sViewsWithIds.put(R.id.maker_level, 4);
        sViewsWithIds.put(R.id.maker_phones, 5);
        sViewsWithIds.put(R.id.maker_phone_relative, 6);
        sViewsWithIds.put(R.id.maker_phone, 7);
        sViewsWithIds.put(R.id.maker_adress, 8);
        sViewsWithIds.put(R.id.maker_intro_relative, 9);
        sViewsWithIds.put(R.id.maker_intro, 10);
        sViewsWithIds.put(R.id.maker_intros, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMakerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMakerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order: makerAdress, the first,
        // reads slot 8, which the table assigns to R.id.maker_adress.
        super(bindingComponent, root, 0
            , (ItemTextView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (ItemTextView) bindings[11]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (ItemTextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding stored on the
        // root view.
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
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared to the parent, so no observable can report a change.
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
