/*
 * Links an inflated view tree to a binding object: it finds eight id-tagged views plus the root
 * LinearLayout and passes them to the superclass constructor. A static table maps view ids to
 * array slots and drives mapBindings. The private constructor then casts each slot to its widget
 * type. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag word under the
 * object's lock. No variables or observable fields are bound, so a rebind pass only clears that
 * word.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityVedioWebBindingImpl extends ActivityVedioWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root view in slot 0; each number here must
        // match the slot the private constructor casts, e.g. sp_wb_webvie lands in slot 3 and is
        // cast to WebView.
        sViewsWithIds.put(R.id.sp_head_view, 1);
        sViewsWithIds.put(R.id.sp_wb_fl, 2);
        sViewsWithIds.put(R.id.sp_wb_webvie, 3);
        sViewsWithIds.put(R.id.sp_web_title, 4);
        sViewsWithIds.put(R.id.sp_web_view_back, 5);
        sViewsWithIds.put(R.id.web_video_collection, 6);
        sViewsWithIds.put(R.id.web_video_ll, 7);
        sViewsWithIds.put(R.id.web_video_share, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVedioWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is the eight id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVedioWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings used to place it in
        // slot 0; setRootTag then stores this binding on the root instead.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; clearing the word is the whole pass, so hasPendingBindings
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
