/*
 * Provides the shared lifecycle wiring and one reusable loading dialog for the Java fragments.
 * onAttach stores the host context first. onCreateView then passes to createView, and
 * onViewCreated passes to viewCreated, so both templates can rely on mContext being set.
 * showLoading builds a QMUITipDialog from mContext the first time it is called and keeps it in
 * mLoading. dismissLoading only hides that dialog when it is showing, so either call can be
 * repeated in any order.
 */
package com.galvania.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * The Java fragments' base: mContext is the host from onAttach on, and the view comes from the
 * createView / viewCreated templates.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    /**
     * Stays null until the first showLoading call; after that the same dialog is shown and hidden
     * again.
     */
    private QMUITipDialog mLoading;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Until this runs, mContext is null, and showLoading builds its dialog from it.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs first, and then the subclass hook receives the same view.
        viewCreated(view, savedInstanceState);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void viewCreated(View view, Bundle savedInstanceState);

    /**
     * The tip (none when empty) applies when the dialog is first built; later calls reshow it.
     */
    public void showLoading(String tip) {
        if (mLoading == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(mContext)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            if (!TextUtils.isEmpty(tip)) {
                builder.setTipWord(tip);
            }
            mLoading = builder.create();
        }
        // The isShowing check means a call while the dialog is visible does nothing.
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void dismissLoading() {
        // The null check turns a dismiss before any showLoading into a no-op.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }
}
