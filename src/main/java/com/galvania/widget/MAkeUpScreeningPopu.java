/*
 * Shows a full-height popup at the right of an activity and dims the activity window while it is
 * open. The popup holds a three-column grid of categories, fetched from the server once at
 * construction. The grid adapter shares categoryList with this class, so loading refills that list
 * in place, and reset and confirm read and change the same items the grid shows. Confirm gathers
 * the ids of the selected categories, closes the popup and passes them to the listener.
 */
package com.galvania.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.adapter.ZpwScreeningPopuGridAdp;
import com.galvania.bean.ScreeningPopuBean;
import com.galvania.net.HttpUrl;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 化妆教程右侧筛选窗口：列出短视频分类（可多选），确定后回调选中分类的 id 列表
 */
public class MAkeUpScreeningPopu implements PopupWindow.OnDismissListener {

    private final Activity mContext;
    private final OnPopWindowClickListener mListener;
    /**
     * This list is handed to the adapter in the constructor and is final, so it is only ever
     * refilled in place and the adapter always sees current data.
     */
    private final List<ScreeningPopuBean.OptionsBean> categoryList = new ArrayList<>();
    private final ZpwScreeningPopuGridAdp gridAdp;
    private final PopupWindow popupWindow;

    public MAkeUpScreeningPopu(Activity context, OnPopWindowClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_makeup_screening, null);
        RecyclerView recyclerView = view.findViewById(R.id.makeup_screening_recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        gridAdp = new ZpwScreeningPopuGridAdp(categoryList, context);
        recyclerView.setAdapter(gridAdp);
        view.findViewById(R.id.makeup_screening_reset).setOnClickListener(v -> {
            // Reset does not close the popup or call the listener; it only changes the shared
            // items and redraws the grid.
            for (ScreeningPopuBean.OptionsBean category : categoryList) {
                if (category.isClidIsOpen()) {
                    category.setBackClidOpend();
                }
            }
            gridAdp.notifyDataSetChanged();
        });
        view.findViewById(R.id.makeup_screening_confirm).setOnClickListener(v -> {
            // Ids are collected in list order. For example, categories with ids 3, 5 and 8, where
            // 5 and 8 are selected, give [5, 8] and true; with nothing selected the result is an
            // empty list and false.
            List<Object> ids = new ArrayList<>();
            for (ScreeningPopuBean.OptionsBean category : categoryList) {
                if (category.isClidIsOpen()) {
                    ids.add(category.getId());
                }
            }
            // Dismissing first restores the window alpha before the listener runs.
            onDismiss();
            mListener.onPopWindowClickListener(ids, !ids.isEmpty());
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setAnimationStyle(R.style.activityAnimation);
        // Focusable plus outside-touchable lets an outside tap or the back key close the popup,
        // and that path also goes through onDismiss, so the dim is undone.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        loadCategories();
    }

    private void loadCategories() {
        NetService.create(mContext).get().addUrl(HttpUrl.PUBLIC_DRESSER_VIDEO_CATEGORY_LIST)
                .execute(new NetCallbackBase<List<ScreeningPopuBean.OptionsBean>>() {
                    @Override
                    public void onResult(boolean success, String errorMsg, List<ScreeningPopuBean.OptionsBean> categories) {
                        super.onResult(success, errorMsg, categories);
                        // On failure or a null body the list is left unchanged, so the grid stays
                        // empty.
                        if (success && categories != null) {
                            categoryList.clear();
                            categoryList.addAll(categories);
                            gridAdp.setCount(categoryList.size());
                            gridAdp.notifyDataSetChanged();
                        }
                    }
                }, new TypeToken<List<ScreeningPopuBean.OptionsBean>>() {
                });
    }

    public void showScreeningPopuRight(View parent) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // Dims the host activity to 70% opacity; onDismiss sets it back to 1.
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);
        popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0);
    }

    @Override
    public void onDismiss() {
        // Serves both as the popup's dismiss listener and as a direct call from confirm, so every
        // way of closing clears the dim.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 1f;
        mContext.getWindow().setAttributes(lp);
        popupWindow.dismiss();
    }

    public interface OnPopWindowClickListener {
        /**
         * @param list      选中分类的 id
         * @param beenGreaa 是否选了分类
         */
        void onPopWindowClickListener(List list, boolean beenGreaa);
    }
}
