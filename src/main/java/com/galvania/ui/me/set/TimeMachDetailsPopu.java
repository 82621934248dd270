/*
 * Shows a list of image-and-text items in a full-width popup anchored to the top of the screen and
 * passes the tapped item's type to a listener. The constructor builds the whole popup through
 * initPopwindow, so it exists before showSelectDistribution displays it. Showing dims the host
 * activity's window to 0.7 alpha, and onDismiss restores it to full opacity. The item list is
 * shared by reference between the adapter, the column-count calculation and the click handler, so
 * position lookups depend on it matching what is displayed.
 */
package com.galvania.ui.me.set;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvania.R;
import com.galvania.listener.TimeMachDetailsPopuListen;
import com.galvania.tools.MyImageLoader;

import java.util.List;

/**
 * Holds the activity used for inflating views and dimming the window, the item list, the popup,
 * and the listener that receives item clicks.
 */
public class TimeMachDetailsPopu implements PopupWindow.OnDismissListener {
    private Activity context;
    private List<TimeMachDetailsPopuBean> list;
    private PopupWindow popupWindow;
    private TimeMachDetailsPopuListen listen;

    public TimeMachDetailsPopu(Activity context, List<TimeMachDetailsPopuBean> list, TimeMachDetailsPopuListen listen) {
        this.context = context;
        this.list = list;
        this.listen = listen;
        // Must run before the dismiss listener is set, because this call is what creates
        // popupWindow.
        initPopwindow();
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(this);
    }

    private void initPopwindow() {
        View popView = LayoutInflater.from(context).inflate(R.layout.item_popu_time_mach_details_layout, null);
        RecyclerView selectDistributionST = popView.findViewById(R.id.popu_select_ty);
        Log.i("xiao","外层多少个view" + list.size());
        // Each cell binds its image through the image loader and its caption from the bean's text,
        // in list order.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<TimeMachDetailsPopuBean, BaseViewHolder>(R.layout.item_gridview_image_text_layout, list) {
            @Override
            protected void convert(BaseViewHolder helper, TimeMachDetailsPopuBean item) {
                MyImageLoader.Companion.get().displayImage(context, item.getImageId(), helper.getView(com.minminaya.R.id.image));
                helper.setText(R.id.text,item.getText());
                Log.i("xiao","多少个view" + list.size());
            }
        };
        selectDistributionST.setAdapter(baseQuickAdapter);
        // Sets one grid column per item, up to five. For example, three items give three columns,
        // and eight items give five columns over two rows.
        int size;
        if (list.size() < 5){//每行最多5个
            size = list.size();
        }else {
            size = 5;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, size);
        selectDistributionST.setLayoutManager(gridLayoutManager);
        // The position indexes straight into list, so the listener receives the type of the item
        // at that index.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            listen.clickItem(list.get(position).getType());
        });
        // The popup is full width, and its height wraps the inflated content.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

    }

    /**
     * 当Popup关闭了 要把透明度改回来
     * 如果不改main的布局会变暗
     */
    @Override
    public void onDismiss() {
        //恢复屏幕背景透明度
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // Brings the window back to full opacity after showSelectDistribution lowered it to 0.7.
        params.alpha = 1f;
        //Activity类里的Window的属性  注意
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(params);
        //关闭popupWindow
        popupWindow.dismiss();
    }

    /**
     * 显示弹窗
     */
    public void showSelectDistribution(View v) {
        //这里控制页面背景变暗
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // Setting 0.7 alpha on the activity window fades the page behind the popup until onDismiss
        // sets it back to 1.
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        //显示在顶部
        popupWindow.showAtLocation(v, Gravity.TOP, 0, 0);
        // Focus and outside touch are set after the popup is already showing, so update() is
        // called to apply them to the visible popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

}
