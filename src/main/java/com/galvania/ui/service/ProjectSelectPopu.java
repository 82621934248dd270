/*
 * Shows a full-screen popup at the bottom of an activity with a three-column grid of a bean's
 * service items, and reports the tapped position through a listener. The constructor builds the
 * window once. showSelectDistribution dims the host window to 0.7 alpha and shows the popup. Both
 * the confirm and the close button route through onDismiss, which restores alpha 1.0 and closes
 * the window, and only confirm calls the listener.
 */
package com.galvania.ui.service;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.adapter.ArtistDetailAdp;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.ArtistMakeUpDetailBean;

public class ProjectSelectPopu implements PopupWindow.OnDismissListener, View.OnClickListener {

    private PopupWindow popupWindow;
    private Activity context;
    private  OnPopWindowClickListener listener;
    /**
     * Last tapped grid position; it starts at 0, so confirming without tapping anything reports
     * "0".
     */
    private  int selectedPosition;
    ArtistMakeUpDetailBean artistMakeUpDetailBean;
    ArtistDetailAdp artistDetailAdp;


    public ProjectSelectPopu(Activity context, ArtistMakeUpDetailBean artistMakeUpDetailBean, OnPopWindowClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.artistMakeUpDetailBean = artistMakeUpDetailBean;
        initPopwindow();
        // Registered after initPopwindow because popupWindow is only created there; dismissing by
        // an outside touch therefore also runs onDismiss and restores the window alpha.
        popupWindow.setOnDismissListener(this);
    }


    /**
     * 初始化popwindow
     */
    private void initPopwindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.popu_select_project, null);
        RecyclerView popuProjectRecycle = view.findViewById(R.id.popuProjectRecycle);
        TextView project_determine = view.findViewById(R.id.project_determine);
        ImageView project_close = view.findViewById(R.id.project_close);
        project_determine.setOnClickListener(this);
        project_close.setOnClickListener(this);
        artistDetailAdp = new ArtistDetailAdp(artistMakeUpDetailBean.getServiceItems());
        // Three columns, so for example item 4 lands in the second row, first column.
        popuProjectRecycle.setLayoutManager(new GridLayoutManager(context,3));
        popuProjectRecycle.setAdapter(artistDetailAdp);
        artistDetailAdp.notifyDataSetChanged();
        artistDetailAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPosition = position;
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Color 0 makes the background fully transparent, so only the inflated layout is visible
        // over the dimmed activity.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.project_determine:
                // The position is sent as text, for example position 2 becomes "2".
                listener.onPopWindowClickListener(String.valueOf(selectedPosition));
                break;

        }

        // Runs for both buttons, so close and confirm each undo the dimming and hide the popup.
        onDismiss();
    }

    @Override
    public void onDismiss() {

        // Resets the alpha that showSelectDistribution lowered to 0.7.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 1.0f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(params);
        popupWindow.dismiss();
    }


    public void showSelectDistribution(View view) {

        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // Dims the whole activity window to 70% opacity while the popup is open.
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Focus and outside-touch settings are changed after the popup is shown, so update() is
        // needed to apply them to the visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }


    public interface OnPopWindowClickListener {
        /**
         * 获取popwindow点击的内容
         */
        void onPopWindowClickListener(String selectedPosition);

    }


}
