/*
 * Builds a wrap-content popup from pop_credential_layout and exposes its certificate-number field
 * publicly, so callers read it or fill in a scanned number directly. The three buttons share one
 * OnClick: confirm and apply both reach clickListener and are told apart by its flag, while scan
 * reaches scanClickListener.
 */
package com.galvania.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galvania.R;

/**
 * 培训证书弹窗：输入（或扫码填入）证书编号后提交认证，或去报名培训
 */
public class CredentialPop extends PopupWindow {

    /**
     * 证书编号输入框
     */
    public EditText no;
    /**
     * Read at tap time; while it is null, taps on any of the three buttons do nothing.
     */
    private OnClick onClick;

    public CredentialPop(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_credential_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Assigned once here, so it is non-null from construction on.
        no = view.findViewById(R.id.credential_no);
        view.findViewById(R.id.credential_confirm).setOnClickListener(v -> {
            if (onClick != null) {
                onClick.clickListener(true);
            }
        });
        view.findViewById(R.id.credential_apply).setOnClickListener(v -> {
            if (onClick != null) {
                onClick.clickListener(false);
            }
        });
        view.findViewById(R.id.credential_scan).setOnClickListener(v -> {
            if (onClick != null) {
                onClick.scanClickListener();
            }
        });
    }

    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        /**
         * @param confirm true 提交认证，false 报名培训
         */
        void clickListener(boolean confirm);

        /**
         * 扫描证书二维码
         */
        void scanClickListener();
    }
}
