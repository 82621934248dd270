/*
 * Concrete binding for activity_login that resolves all nineteen child views in one pass and hands
 * them to the base constructor in order. mapBindings scans the tree from root and places each view
 * whose id appears in sViewsWithIds into that id's slot of a twenty-entry array, with the root in
 * slot 0. The private constructor casts slots 1 to 19 to the widget types of the base fields, so a
 * layout change that alters a view's type fails with ClassCastException at construction. Since no
 * variables are bound, executeBindings updates no view.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must line up with the casts below: R.id.ed_login_password sits at 2, so
        // bindings[2] is cast to EditText and stored as edLoginPassword.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_login, 1);
        sViewsWithIds.put(R.id.ed_login_password, 2);
        sViewsWithIds.put(R.id.ed_login_phone_number, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_login_password_according_type, 5);
        sViewsWithIds.put(R.id.iv_qq_login, 6);
        sViewsWithIds.put(R.id.iv_wb_login, 7);
        sViewsWithIds.put(R.id.iv_wx_login, 8);
        sViewsWithIds.put(R.id.linear_login_bg, 9);
        sViewsWithIds.put(R.id.login_agree, 10);
        sViewsWithIds.put(R.id.login_agrees, 11);
        sViewsWithIds.put(R.id.login_code_linear, 12);
        sViewsWithIds.put(R.id.tv_forgot_password, 13);
        sViewsWithIds.put(R.id.tv_goto_registered, 14);
        sViewsWithIds.put(R.id.tv_goto_text_login, 15);
        sViewsWithIds.put(R.id.tv_login, 16);
        sViewsWithIds.put(R.id.tv_login_prompt_text, 17);
        sViewsWithIds.put(R.id.tv_login_send_code, 18);
        sViewsWithIds.put(R.id.v_registered_line, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the nineteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then records this binding against root.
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
            // Any nonzero bit counts as pending; the field begins with every bit set and holds 0x1
            // after the constructor's invalidateAll until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variableId and keeps nothing, as this binding has no variable
        // fields.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
