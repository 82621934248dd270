/*
 * The constructor inflates the window and immediately requests the options. When the response
 * arrives, the returned groups replace screeningPopuBeanList, options whose ids appear in the
 * history map are switched on, and the adapter is built over that same list; confirm and reset
 * then read the selection flags from those option objects. Showing the window dims the activity;
 * any dismissal, including an outside touch, reaches onDismiss through the dismiss listener, which
 * restores full opacity. destroy clears both callbacks, so nothing is reported afterwards.
 */
package com.galvania.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.adapter.ScreeningPopuAdp;
import com.galvania.api.RetrofitFactory;
import com.galvania.bean.ScreeningPopuBean;
import com.galvania.model.bean.Lcee;
import com.galvania.model.datasource.GetDataListener;
import com.galvania.repository.RepositoryImp;
import com.galvania.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 右侧筛选窗口：按属性分组的可多选标签和价格区间。打开时按上次的筛选（screenMap）选中标签；
 * 确定时回调 {分组key: "选中id,选中id"}（未选的分组为 ""）和最低、最高价；
 * 重置清空当前选择，并通过 ClearHistoryMap 让页面清掉上次的筛选。
 */
public class ScreeningPopu implements PopupWindow.OnDismissListener {

    private final Activity mContext;
    private OnPopWindowClickListener mListener;
    private ClearHistoryMap mClearHistoryMap;
    /**
     * A non-null caller map is kept as the same object, not copied; it is read only when the
     * options response arrives.
     */
    private final Map<String, String> mHistoryMap;
    /**
     * Passed with the options request; an empty string when options or its "exclusion" entry is
     * null.
     */
    private final String mExclusion;
    private final List<ScreeningPopuBean> screeningPopuBeanList = new ArrayList<>();
    private PopupWindow popupWindow;
    private RecyclerView screenRecycle;
    private ScreeningPopuAdp screeningPopuAdp;
    private EditText editMinPrice;
    private EditText editMaxPrice;

    public ScreeningPopu(Activity context, Map<String, String> screenMap) {
        // No listener yet; one must be given through setOnPopListener for confirm to report
        // anything.
        this(context, null, new HashMap<>(), screenMap);
    }

    /**
     * @param options   请求筛选条件的参数，"exclusion" 为不参与筛选的属性（如 "brandId"）
     * @param screenMap 上次的筛选结果
     */
    public ScreeningPopu(Activity context, Map<String, String> options, Map<String, String> screenMap) {
        this(context, null, options, screenMap);
    }

    public ScreeningPopu(Activity context, OnPopWindowClickListener listener, Map<String, String> options, Map<String, String> screenMap) {
        this.mContext = context;
        this.mListener = listener;
        this.mHistoryMap = screenMap == null ? new HashMap<>() : screenMap;
        String exclusion = options == null ? null : options.get("exclusion");
        this.mExclusion = exclusion == null ? "" : exclusion;
        initPopwindow();
        // Window setup must come first, because the response handler writes into screenRecycle;
        // the window can be shown before the response arrives, with an empty list.
        screeningConditions();
    }

    private void initPopwindow() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_screening_properties_x, null);
        screenRecycle = inflate.findViewById(R.id.screenRecycle);
        editMinPrice = inflate.findViewById(R.id.edit_min_price);
        editMaxPrice = inflate.findViewById(R.id.edit_max_price);
        Button determine = inflate.findViewById(R.id.determine);
        Button btnReset = inflate.findViewById(R.id.btn_reset);
        screenRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        screenRecycle.setNestedScrollingEnabled(false);
        // Content-wide and full height; showScreeningPopuRight places it on the right edge.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(this);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setAnimationStyle(R.style.activityAnimation);
        // Focusable so the price fields can get keyboard input; outside touches close the window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        determine.setOnClickListener(v -> confirm());
        btnReset.setOnClickListener(v -> reset());
    }

    private void confirm() {
        String minPrice = editMinPrice.getText().toString().trim();
        String maxPrice = editMaxPrice.getText().toString().trim();
        try {
            // Values are only test-parsed and then passed on as trimmed strings: "12.5" passes,
            // "12a" shows the toast and keeps the window open, and an empty field is allowed.
            if (!TextUtils.isEmpty(minPrice)) {
                Double.parseDouble(minPrice);
            }
            if (!TextUtils.isEmpty(maxPrice)) {
                Double.parseDouble(maxPrice);
            }
        } catch (NumberFormatException e) {
            ToastUtil.showShort(mContext, "价格必须填写合法数字~");
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        for (ScreeningPopuBean group : screeningPopuBeanList) {
            // Joins the selected ids of one group: options 3 and 7 on give "3,7"; a group with
            // nothing selected maps to "".
            StringBuilder ids = new StringBuilder();
            for (ScreeningPopuBean.OptionsBean option : group.getOptions()) {
                if (option.isClidIsOpen()) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(option.getId());
                }
            }
            properties.put(group.getKey(), ids.toString());
        }
        if (mListener != null) {
            mListener.onPopWindowClickListener(properties, minPrice, maxPrice);
        }
        // The window closes only after the listener has been called, and only when both prices are
        // valid.
        onDismiss();
    }

    private void reset() {
        editMinPrice.setText("");
        editMaxPrice.setText("");
        for (ScreeningPopuBean group : screeningPopuBeanList) {
            for (ScreeningPopuBean.OptionsBean option : group.getOptions()) {
                // setBackClidOpend is called here only on options that are on, while
                // screeningConditions calls it only on options that are off.
                if (option.isClidIsOpen()) {
                    option.setBackClidOpend();
                }
            }
        }
        if (screeningPopuAdp != null) {
            screeningPopuAdp.notifyDataSetChanged();
        }
        // Reset neither closes the window nor calls mListener; the page clears its stored filter
        // only through ClearHistoryMap.
        if (mClearHistoryMap != null) {
            mClearHistoryMap.clear();
        }
    }

    /**
     * 请求筛选条件，按上次的筛选选中标签
     */
    private void screeningConditions() {
        // Asynchronous; the exclusion string is sent as the last argument to the request.
        new RepositoryImp(RetrofitFactory.getDefaultRetrofit()).getProductOptions(new GetDataListener<Lcee<List<ScreeningPopuBean>>>() {
            @Override
            public void complete(Lcee<List<ScreeningPopuBean>> t) {
                // With no data the error is shown and the list and adapter stay as they were.
                if (t.getData() == null) {
                    ToastUtil.showShort(mContext, t.getError());
                    return;
                }
                screeningPopuBeanList.clear();
                screeningPopuBeanList.addAll(t.getData());
                for (ScreeningPopuBean group : screeningPopuBeanList) {
                    String selected = mHistoryMap.get(group.getKey());
                    if (TextUtils.isEmpty(selected)) {
                        continue;
                    }
                    // History "3,7" gives ids "3" and "7"; ids are compared as strings, so a value
                    // with spaces such as "3, 7" does not match option 7.
                    List<String> ids = Arrays.asList(selected.split(","));
                    for (ScreeningPopuBean.OptionsBean option : group.getOptions()) {
                        if (ids.contains(String.valueOf(option.getId())) && !option.isClidIsOpen()) {
                            option.setBackClidOpend();
                        }
                    }
                }
                // The adapter gets the same list object, so confirm and reset see the flags set
                // here.
                screeningPopuAdp = new ScreeningPopuAdp(screeningPopuBeanList, mContext);
                screenRecycle.setAdapter(screeningPopuAdp);
            }
        }, mExclusion);
    }

    public void showScreeningPopuRight(View parent) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // Dims the whole activity window to 70% opacity while the panel is open.
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);
        popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0);
    }

    public void setOnPopListener(OnPopWindowClickListener listener) {
        this.mListener = listener;
    }

    public void setClearHistoryMap(ClearHistoryMap clearHistoryMap) {
        this.mClearHistoryMap = clearHistoryMap;
    }

    /**
     * 页面销毁时关闭窗口
     */
    public void destroy() {
        // Only dismisses when showing, so the window alpha is left alone otherwise.
        if (popupWindow.isShowing()) {
            onDismiss();
        }
        mListener = null;
        mClearHistoryMap = null;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // Restores full opacity before closing, undoing the dimming from showScreeningPopuRight.
        lp.alpha = 1f;
        mContext.getWindow().setAttributes(lp);
        popupWindow.dismiss();
    }

    public interface OnPopWindowClickListener {
        /**
         * @param map      {分组key: 选中的id（逗号分隔）}
         * @param minPrice 最低价（可为空）
         * @param maxPrice 最高价（可为空）
         */
        void onPopWindowClickListener(Map<String, String> map, String minPrice, String maxPrice);
    }

    public interface ClearHistoryMap {
        void clear();
    }
}
