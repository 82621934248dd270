/*
 * Builds the concrete binding for the activity_video layout. mapBindings collects ten id-tagged
 * views and the root into an 11-slot array. The private constructor casts each slot to the type
 * its superclass field expects. The dirty-flag word, guarded by the object's lock, tracks whether
 * a rebind is pending. executeBindings only clears it, because no variables or observed fields
 * exist.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 10 in the same order as the superclass constructor
        // parameters; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.video_back, 1);
        sViewsWithIds.put(R.id.video_class, 2);
        sViewsWithIds.put(R.id.video_clicked, 3);
        sViewsWithIds.put(R.id.video_collection, 4);
        sViewsWithIds.put(R.id.video_img, 5);
        sViewsWithIds.put(R.id.video_intro, 6);
        sViewsWithIds.put(R.id.video_ll, 7);
        sViewsWithIds.put(R.id.video_parent, 8);
        sViewsWithIds.put(R.id.video_rl, 9);
        sViewsWithIds.put(R.id.video_share, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: ten id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag so that setRootTag can record this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass clears the flag set here; until then hasPendingBindings returns true.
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
            // Clearing under the lock keeps a concurrent invalidateAll from being lost between the
            // check and the reset inside this method.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
