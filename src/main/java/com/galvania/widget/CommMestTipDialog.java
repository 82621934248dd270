/*
 * Shows a message dialog with a title, a description, and cancel and confirm buttons. Its setters
 * return this so calls can be chained, and onCreate copies the stored values into the views once,
 * when the dialog is first shown. Cancel only dismisses the dialog, while confirm goes to the
 * listener and leaves the dialog open.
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
public class CommMestTipDialog extends Dialog {

    private TextView tvTitle;
    private TextView confirm;
    private TextView tvDescribe;
    private String title;
    private String confirmBtnStr;
    private String describe;
    private ConfirmListener mListener;


    public CommMestTipDialog(Context context) {

        // The single-argument constructor applies the commMestipDialog style.
        this(context, R.style.commMestipDialog);
    }

    public CommMestTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommMestTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.item_comm_mes_tip_dialog_layout);
        // A touch outside the dialog does not close it.
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
    }



    private void initView() {
        tvTitle=findViewById(R.id.title);
        tvDescribe=findViewById(R.id.describe);
        confirm=findViewById(R.id.confirm_btn);

        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommMestTipDialog.this.dismiss();
            }
        });
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must have been set through setmListener, and closing the dialog is
                // up to it.
                mListener.onClickConfirm();
            }
        });
    }

    private void initData() {
        tvDescribe.setText(describe);
        tvTitle.setText(title);
        // A null value keeps the confirm text that the layout defines.
        if (confirmBtnStr!=null){
            confirm.setText(confirmBtnStr);
        }
    }

    /**
     * This overloads Dialog.setTitle for String arguments and only stores the text for the
     * layout's title view, returning the dialog for chaining.
     */
    public CommMestTipDialog setTitle(String title){
       this.title=title;
       return this;
    }
    public CommMestTipDialog setDescribe(String describe){
       this.describe=describe;
       return this;
    }
    public CommMestTipDialog setmListener(ConfirmListener mListene){
       this.mListener=mListene;
       return this;
    }
    public  CommMestTipDialog setConfirmBtnTex(String itex){
        this.confirmBtnStr=itex;
        return this;
    }

    public interface ConfirmListener{
        void onClickConfirm();
    }
}
