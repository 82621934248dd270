/*
 * Concrete binding for the registration screen layout. It collects fourteen id-mapped views (a
 * checkbox, two edit fields, four image views, layouts and several text views) and the
 * LinearLayout root. The static block fixes which array slot each id fills. The constructor lets
 * mapBindings fill the array, passes slots 1 to 14 to the parent constructor in slot order,
 * records itself on the root and schedules a first rebind. The dirty flag is the only state, and
 * executeBindings just clears it.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityRegisteredBindingImpl extends ActivityRegisteredBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow argument order in the super call below. For example,
        // R.id.tv_registered_send_code maps to 14, so its view lands in bindings[14] and becomes
        // the last argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_registered, 1);
        sViewsWithIds.put(R.id.checkbox_registered_agrees, 2);
        sViewsWithIds.put(R.id.checkbox_registered_linner, 3);
        sViewsWithIds.put(R.id.ed_registered_code, 4);
        sViewsWithIds.put(R.id.ed_registered_phone_number, 5);
        sViewsWithIds.put(R.id.iv_qq_login, 6);
        sViewsWithIds.put(R.id.iv_registered_close, 7);
        sViewsWithIds.put(R.id.iv_wb_login, 8);
        sViewsWithIds.put(R.id.iv_wx_login, 9);
        sViewsWithIds.put(R.id.linear_registered_bg, 10);
        sViewsWithIds.put(R.id.login_agree, 11);
        sViewsWithIds.put(R.id.tv_registered_next, 12);
        sViewsWithIds.put(R.id.tv_registered_prompt_text, 13);
        sViewsWithIds.put(R.id.tv_registered_send_code, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisteredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: index 0 for the root LinearLayout and 1 to 14 for the mapped
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisteredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real widget in the layout. For example, if ed_registered_code
        // were not an EditText, the cast of bindings[4] would throw ClassCastException before any
        // field is set.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag attaches this binding to the root so
        // bind() on that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so one executeBindings pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because every change invalidates the entire binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that invalidateAll and executeBindings use when
            // they write the flag, so it reads a consistent value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and keeps nothing, since no variable fields exist here.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always returns false and never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so the pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
