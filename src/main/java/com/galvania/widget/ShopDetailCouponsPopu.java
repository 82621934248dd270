/*
 * Shows a bottom popup that lists coupons and offers a single button to collect them all. The
 * constructors store the activity (and, in one case, the listener and a copy of the coupon list),
 * then `initPopu` builds the list, styles the button and creates the `PopupWindow`. `showSDpopu`
 * dims the activity window to half alpha before showing the popup, and the dismiss listener sets
 * the alpha back to 1. Pressing the button calls the listener's `Callback` and then dismisses the
 * popup, which runs that same restore step.
 */
package com.galvania.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.adapter.CouponsPopuAdp;
import com.galvania.model.bean.CollectcouponBean;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailCouponsPopu implements View.OnClickListener {

    private CouponsPopuAdp couponsPopuAdp;
    private PopupWindow popupWindow;
    private Activity context;
    private int productId;
    private CollectcouponGetListener collectcouponGetListener;
    // 代金卷列表
    List<CollectcouponBean> couponsPopuBeanList = new ArrayList<>();

    public ShopDetailCouponsPopu(Activity context) {
        this.context = context;
        initPopu();
    }


    /**
     * Same as the one-argument constructor, except the popup background is then replaced with a
     * fully transparent `ColorDrawable`.
     */
    public ShopDetailCouponsPopu(Activity context, int productId) {
        this.context = context;
        this.productId = productId;
        initPopu();
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * The listener must itself be an `Activity`, because it is cast and used as the context; any
     * other implementation throws `ClassCastException` here.
     */
    public ShopDetailCouponsPopu(CollectcouponGetListener collectcouponGetListener, List<CollectcouponBean> list) {
        this.context = (Activity) collectcouponGetListener;
        this.collectcouponGetListener = collectcouponGetListener;
        // The list is copied before `initPopu` because the adapter and the button state are both
        // built from it there; items added later would not restyle the button.
        couponsPopuBeanList.addAll(list);
        initPopu();
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }


    /**
     * Creates the adapter over `couponsPopuBeanList`, so the first two constructors show an empty
     * list.
     */
    private void initPopu() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.shop_detail_coupons_popu_layout, null);
        RelativeLayout popu_layout = contentView.findViewById(R.id.popu_layout);
        TextView shop_detail_coupons_complete = contentView.findViewById(R.id.shop_detail_coupons_complete);
        RecyclerView shopCouponsPopuRecycle = contentView.findViewById(R.id.shopCouponsPopuRecycle);
        shop_detail_coupons_complete.setOnClickListener(this);
        couponsPopuAdp = new CouponsPopuAdp(couponsPopuBeanList);
        shopCouponsPopuRecycle.setLayoutManager(new LinearLayoutManager(context));
        shopCouponsPopuRecycle.setAdapter(couponsPopuAdp);

        // 判断是否全部领取，重置一键领取按钮样式
        Boolean isAllReceive = true;
        // Any coupon with receive status 0 means not all were received. For statuses [1, 0] the
        // result is false, giving a red, enabled button; an empty list stays true, giving a gray,
        // disabled button.
        for (int i = 0; i < couponsPopuBeanList.size(); i++) {
            if (couponsPopuBeanList.get(i).getReceiveStatus() == 0) {
                isAllReceive = false;
            }
        }
        if (isAllReceive) {
            shop_detail_coupons_complete.setText("已经领取");
            shop_detail_coupons_complete.setTextColor(context.getResources().getColor(R.color.color_404040));
            shop_detail_coupons_complete.setBackground(context.getDrawable(R.drawable.bg_gray_corner20));
            shop_detail_coupons_complete.setEnabled(false);
        } else {
            shop_detail_coupons_complete.setText("一键领取");
            shop_detail_coupons_complete.setTextColor(context.getResources().getColor(R.color.color_white));
            shop_detail_coupons_complete.setBackground(context.getDrawable(R.drawable.bg_red_corner20));
            shop_detail_coupons_complete.setEnabled(true);
        }

        // Spans the full width and wraps the content height.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.color_trans));
        popupWindow.setAnimationStyle(R.style.activityAnimationleftin);

        //关闭popu回调
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.i("xiao", "监听到了吗？");
                // Undoes the 0.5 alpha set in `showSDpopu`. This runs on every dismissal, whether
                // from the button or from an outside touch.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;//背景不透明为1.0
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // `collectcouponGetListener` is only set by the list constructor; `Callback` runs before
        // `dismiss`, so the listener acts while the popup is still showing.
        if (view.getId() == R.id.shop_detail_coupons_complete) {
            // 一键领取
            collectcouponGetListener.Callback();
            popupWindow.dismiss();
        }
    }

    /**
     * The window alpha is lowered before showing, so the activity behind the popup appears dimmed.
     */
    public void showSDpopu(View parentView) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);

        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // Focusability and outside touch are set after `showAtLocation`, and `update()` applies
        // them to the window that is already shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }


    public interface CollectcouponGetListener {
        void Callback();
    }

}
