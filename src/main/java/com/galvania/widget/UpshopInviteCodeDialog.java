/*
 * Dialog that asks for an invitation code. onCreate sets the layout, stops touches outside from
 * closing it and wires two buttons. Cancel dismisses the dialog. Confirm reads the code field: if
 * it is empty it shows a short toast, otherwise it passes the text to the listener. The dialog
 * stays open after a confirm, so closing it is left to the listener. The listener must be set with
 * setmListener before confirm is tapped.
 */
package com.galvania.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvania.R;
import com.galvania.utils.ToastUtil;

public class UpshopInviteCodeDialog extends Dialog {
    public UpshopInviteCodeDialog(@NonNull Context context) {
        this(context, R.style.commMestipDialog);
    }

    public UpshopInviteCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UpshopInviteCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_up_shop_invite_cod_dialog_layout);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = ((EditText) findViewById(R.id.invitcode)).getText().toString();
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showShort(getContext(),"请输入邀请码");
                } else {
                    // The text is passed on exactly as typed, with no trimming, so a code made
                    // only of spaces still reaches the listener.
                    mListener.onClickConfirm(s);
                }
            }
        });
    }


    private UpSHopInviteListener mListener;

    public void setmListener(UpSHopInviteListener mListener) {
        this.mListener = mListener;
    }

    public interface UpSHopInviteListener {
        void onClickConfirm(String code);
    }
}
