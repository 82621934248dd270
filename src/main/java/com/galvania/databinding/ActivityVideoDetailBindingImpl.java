/*
 * Builds the concrete binding for the activity_video_detail layout. mapBindings walks the inflated
 * tree using a static table of fifteen view ids and fills a 16-slot array with slot 0 reserved for
 * the root LinearLayout. The private constructor casts each slot to its declared widget type and
 * hands them to the superclass. The dirty-flag methods then share a single long under the object's
 * lock.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot number must match the cast position below, e.g. nice_video_player maps to
        // slot 5, cast to StandardGSYVideoPlayer.
        sViewsWithIds.put(R.id.comments_relative, 1);
        sViewsWithIds.put(R.id.conversion_num, 2);
        sViewsWithIds.put(R.id.ed_ll, 3);
        sViewsWithIds.put(R.id.iv_video_detail_back, 4);
        sViewsWithIds.put(R.id.nice_video_player, 5);
        sViewsWithIds.put(R.id.pullLayout, 6);
        sViewsWithIds.put(R.id.pull_sr, 7);
        sViewsWithIds.put(R.id.toolbar_relative, 8);
        sViewsWithIds.put(R.id.video_comments, 9);
        sViewsWithIds.put(R.id.video_detail_describe, 10);
        sViewsWithIds.put(R.id.video_detail_integral, 11);
        sViewsWithIds.put(R.id.video_detail_recycle, 12);
        sViewsWithIds.put(R.id.video_flag, 13);
        sViewsWithIds.put(R.id.video_relative, 14);
        sViewsWithIds.put(R.id.video_send, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: fifteen ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[5]
            , (com.galvania.widget.PullToRefreshLayout) bindings[6]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag so that setRootTag can mark the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and asks for a rebind, whose pass ends in executeBindings clearing it.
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
            // Ignores the id and stores nothing; the result is always true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind through this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to any view; resetting the word is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
