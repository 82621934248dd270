/*
 * Concrete binding for the update-video layout. mapBindings walks the root once and fills a
 * 10-slot array: slot 0 is the root RelativeLayout, and slots 1 to 9 are the views listed in
 * sViewsWithIds. The constructor passes slots 1 to 9 to the parent, keeps the root in mboundView0,
 * and then calls invalidateAll. A rebind only clears the dirty-flag word, because setVariable and
 * onFieldChange change no state.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityUpdateVideoBindingImpl extends ActivityUpdateVideoBinding  {

    /**
     * Null means there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. For example, R.id.update_progressbar maps to 9, so
     * bindings[9] becomes updateProgressbar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.update_video_btn, 1);
        sViewsWithIds.put(R.id.update_video_back, 2);
        sViewsWithIds.put(R.id.update_video_rule, 3);
        sViewsWithIds.put(R.id.update_video_bg, 4);
        sViewsWithIds.put(R.id.update_video_image, 5);
        sViewsWithIds.put(R.id.update_video_title, 6);
        sViewsWithIds.put(R.id.update_video_intro, 7);
        sViewsWithIds.put(R.id.update_video_type, 8);
        sViewsWithIds.put(R.id.update_progressbar, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The count 10 covers slot 0 for the root plus slots 1 to 9.
     */
    public ActivityUpdateVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its parameter type. The second argument, bindings[2], becomes
     * updateVideoBack.
     */
    private ActivityUpdateVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The root has no public field in the parent class, so it is kept privately here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending right after construction.
        invalidateAll();
    }

    /**
     * Sets flag 0x1 under the lock, then schedules the rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true exactly when mDirtyFlags is nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so it always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag only; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
