/*
 * Concrete binding for activity_me_setting with no variables or expressions. The constructor
 * collects fourteen views, two of them unnamed containers, passes the twelve named ones to the
 * parent and keeps the containers privately. It then tags the root and calls invalidateAll to
 * request a first rebind. executeBindings only clears the dirty flag, and hasPendingBindings
 * reports whether that flag is set.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityMeSettingBindingImpl extends ActivityMeSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 hold the root ScrollView and an inner LinearLayout, so the ids start at 2.
        // For example, R.id.set_exit_x maps to 13, so bindings[13] becomes the setExitX TextView.
        sViewsWithIds.put(R.id.head_view, 2);
        sViewsWithIds.put(R.id.set_back, 3);
        sViewsWithIds.put(R.id.set_info, 4);
        sViewsWithIds.put(R.id.set_id_check, 5);
        sViewsWithIds.put(R.id.set_safe, 6);
        sViewsWithIds.put(R.id.set_place_receipt, 7);
        sViewsWithIds.put(R.id.set_msg, 8);
        sViewsWithIds.put(R.id.set_clear_cache, 9);
        sViewsWithIds.put(R.id.set_about, 10);
        sViewsWithIds.put(R.id.set_protocol, 11);
        sViewsWithIds.put(R.id.set_exit, 12);
        sViewsWithIds.put(R.id.set_exit_x, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the two unnamed slots plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // bindings[10] goes second because it becomes setAbout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.galvania.widget.ItemTextArrowView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.galvania.widget.ItemTextArrowView) bindings[9]
            , (com.galvania.widget.ItemTextArrowView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.galvania.widget.ItemTextArrowView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.galvania.widget.ItemTextArrowView) bindings[11]
            , (com.galvania.widget.ItemTextArrowView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Slots 0 and 1 have no entry in sViewsWithIds, so mapBindings finds them by their layout
        // tags, which are cleared here once the views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so that lookups from the root view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock matches the one in executeBindings and hasPendingBindings, so the flag is read
        // and written consistently.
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
        // Reports success for any id and ignores the value, because there are no variables to
        // hold.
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
            // With no expressions, clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
