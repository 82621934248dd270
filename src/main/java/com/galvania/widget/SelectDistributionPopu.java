/*
 * Shows a full-width bottom popup for picking a delivery method, dimming the host activity's
 * window while it is open. The constructor inflates the layout and wires three taps. The express
 * row and the self-pickup text each dismiss first and then pass the text of a label to the
 * listener. Cancel only dismisses. setPrice fills the freight line and showSelectDistribution dims
 * the window and anchors the popup at the bottom. Because the popup registers itself as its own
 * dismiss listener, onDismiss restores full opacity however it closes: choice, cancel or outside
 * tap.
 */
package com.galvania.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvania.R;

/**
 * 配送方式选择：快递（显示运费）或门店自提，选中后回调所选方式的文字（"快递" / "门店自提"）
 */
public class SelectDistributionPopu implements PopupWindow.OnDismissListener {

    /**
     * Held to reach the activity window, whose alpha is lowered on show and reset on dismiss.
     */
    private final Activity mContext;
    private final PopupWindow popupWindow;
    private final TextView expressPrice;

    public SelectDistributionPopu(Activity context, OnPopWindowClickListener listener) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_distribution, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable plus outside-touchable lets outside taps close the popup; those closes still
        // reach onDismiss.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        expressPrice = view.findViewById(R.id.distribution_express_price);
        TextView expressName = view.findViewById(R.id.distribution_express_name);
        TextView self = view.findViewById(R.id.distribution_self);
        view.findViewById(R.id.distribution_express).setOnClickListener(v -> {
            popupWindow.dismiss();
            // The value sent is whatever the express name label displays, so editing that layout
            // text changes what listeners receive.
            listener.onPopWindowClickListener(expressName.getText().toString());
        });
        self.setOnClickListener(v -> {
            popupWindow.dismiss();
            // For self-pickup, the tapped view's own text is the value reported.
            listener.onPopWindowClickListener(self.getText().toString());
        });
        view.findViewById(R.id.distribution_cancel).setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * 快递运费
     */
    public void setPrice(String price) {
        // Null or empty clears the line; for example "12" becomes "运费 ¥12".
        expressPrice.setText(TextUtils.isEmpty(price) ? "" : "运费 ¥" + price);
    }

    public void showSelectDistribution(View parent) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // Alpha applies to the whole activity window, so everything behind the popup is drawn at
        // half opacity.
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 1f;
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnPopWindowClickListener {
        /**
         * @param deliver 所选配送方式："快递" 或 "门店自提"
         */
        void onPopWindowClickListener(String deliver);
    }
}
