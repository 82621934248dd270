/*
 * Bottom popup with three photo options that dims the host activity while it is shown.
 * showSelectDistribution lowers the window alpha and shows the popup. onDismiss restores full
 * alpha and closes the popup, and it runs both when any option is tapped and when the popup is
 * dismissed by other means, such as a touch outside.
 */
package com.galvania.ui.me.set;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvania.R;

public class SelectPhotoPopu implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Activity context;
    private PopupWindow popupWindow;
    public SelectPhotoPopu(Activity context) {
        this.context=context;
        initPopwindow();
        // Registering itself as the dismiss listener makes sure the window brightness is restored
        // however the popup closes.
        popupWindow.setOnDismissListener(this);
    }
    private void initPopwindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.popu_select_photo, null);
        TextView cancel=view.findViewById(R.id.popu_select_photo_cancel);
        TextView popuPhoto=view.findViewById(R.id.popu_photo);
        TextView popuSelect=view.findViewById(R.id.popu_select_photo);
        popuSelect.setOnClickListener(this);
        popuPhoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
        //设置PopupWindow的View
        popupWindow = new PopupWindow(view, -1, -1);
        // A color of 0 is fully transparent, so only the inflated layout is visible over the
        // dimmed activity.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
    }
    @Override
    public void onClick(View v) {
        v.getId();
        // All three options, including cancel, end up here and only close the popup.
        onDismiss();

    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1.0f;
        // Clears the dim flag as well as resetting alpha, so the activity is back to full
        // brightness.
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
        popupWindow.dismiss();
    }
    public void showSelectDistribution(View v) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Dims the activity to 70 percent opacity, which onDismiss reverses to 1.0.
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        //设置Poppupwindow显示的位置
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        //设置Poppupwindow可点击
        popupWindow.setFocusable(true);
        //设置点击其他界面 Poppupwindow消失
        popupWindow.setOutsideTouchable(true);
        //刷新状态
        popupWindow.update();
    }
}
