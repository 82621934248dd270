/*
 * Wraps a full-screen PopupWindow holding the coupon list and tracks the chosen coupon index. The
 * index starts from the beans' selected flags. While the popup is shown, this object is registered
 * on the default EventBus so that SelectOnItemEven events update the index. Dismissing unregisters
 * it and restores the activity window's alpha.
 */
package com.galvania.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.adapter.ConfirmOrderPopuAdp;
import com.galvania.bean.ConfirmOrderCouponsPopuBean;
import com.galvania.event.AddOnItemEven;
import com.galvania.event.SelectOnItemEven;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 确认订单页的优惠券弹窗：列表单选（ConfirmOrderPopuAdp 通过 EventBus 发出 SelectOnItemEven），
 * 点击确定后发出 AddOnItemEven(选中的位置)，由页面更新优惠金额并关闭弹窗。
 */
public class ConfirmOrderCouponsPopu implements PopupWindow.OnDismissListener {

    private final Activity context;
    private final PopupWindow popupWindow;
    /**
     * 当前选中的优惠券位置，-1 表示不选
     */
    private int posion = -1;

    public ConfirmOrderCouponsPopu(Activity context, List<ConfirmOrderCouponsPopuBean> confirmOrderCouponsPopuBeanList) {
        this.context = context;
        // If several beans are flagged, the last one wins; if none are, the index stays -1.
        for (int i = 0; i < confirmOrderCouponsPopuBeanList.size(); i++) {
            if (confirmOrderCouponsPopuBeanList.get(i).isSelectCoupon()) {
                posion = i;
            }
        }
        View popuView = LayoutInflater.from(context).inflate(R.layout.shop_cofirm_coupons_popu_layout, null);
        RecyclerView recyclerView = popuView.findViewById(R.id.shopCouponsPopuRecycle);
        // Goes through onDismiss, so the unregister and alpha restore run before the window
        // closes.
        popuView.findViewById(R.id.coupons_popu_relative).setOnClickListener(v -> onDismiss());
        popuView.findViewById(R.id.btn_commit).setOnClickListener(v -> {
            // With a coupon chosen, only the event is posted and the window stays open; with none,
            // confirming just closes it.
            if (posion >= 0) {
                EventBus.getDefault().post(new AddOnItemEven(posion));
            } else {
                onDismiss();
            }
        });
        ConfirmOrderPopuAdp couponsPopuAdp = new ConfirmOrderPopuAdp(confirmOrderCouponsPopuBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(couponsPopuAdp);

        popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.color_trans));
        popupWindow.setAnimationStyle(R.style.activityAnimationleftin);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
    }

    @Subscribe
    public void onEvent(SelectOnItemEven selectOnItemEven) {
        // A deselect event clears the choice to -1, whatever position it carries.
        posion = selectOnItemEven.isSelect() ? selectOnItemEven.getPostion() : -1;
    }

    /**
     * 显示
     */
    public void showSDpopu(View parent) {
        // The check stops a second show from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Dims the whole activity window behind the popup; onDismiss sets it back to 1.
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭弹窗并恢复页面透明度
     */
    @Override
    public void onDismiss() {
        // Also runs as the window's own dismiss listener, for example after an outside touch,
        // which is why unregistering is guarded.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1f;
        context.getWindow().setAttributes(lp);
        popupWindow.dismiss();
    }
}
