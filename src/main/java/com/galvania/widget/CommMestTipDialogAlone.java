/*
 * Shows a one-button message dialog: a title, a description and a confirm button, with no cancel
 * button and no way to change the button text. Its setters chain, and onCreate fills the views
 * once from the stored strings.
 */
package com.galvania.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvania.R;

/**
 * 消息提示弹窗
 */
public class CommMestTipDialogAlone extends Dialog {

    private TextView tvTitle;
    private TextView tvDescribe;
    private String title;
    private String describe;
    private ConfirmListener mListener;

    public CommMestTipDialogAlone(Context context) {

        // The single-argument constructor applies the commMestipDialog style.
        this(context, R.style.commMestipDialog);
    }

    public CommMestTipDialogAlone(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommMestTipDialogAlone(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.item_comm_mes_tip_dialog_alone_layout);
        // With outside touches ignored and no cancel button, confirm is the only control on
        // screen.
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    private void initView() {
        tvTitle = findViewById(R.id.title);
        tvDescribe = findViewById(R.id.describe);
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setmListener must be called before the user can tap. The dialog stays open
                // unless the listener closes it.
                mListener.onClickConfirm();
            }
        });
    }

    /**
     * A null title or description leaves that view empty.
     */
    private void initData() {
        tvDescribe.setText(describe);
        tvTitle.setText(title);
    }

    /**
     * This String overload takes calls ahead of Dialog.setTitle(CharSequence), only stores the
     * text, and returns the dialog for chaining.
     */
    public CommMestTipDialogAlone setTitle(String title){
       this.title=title;
       return this;
    }
    public CommMestTipDialogAlone setDescribe(String describe){
       this.describe=describe;
       return this;
    }
    public CommMestTipDialogAlone setmListener(ConfirmListener mListene){
       this.mListener=mListene;
       return this;
    }

    public interface ConfirmListener{
        void onClickConfirm();
    }
}
