/*
 * Shows a message dialog with a title, a description and a single confirm button whose text can be
 * overridden. The chained setters store values that onCreate copies into the views once, when the
 * dialog is first shown. Confirm is reported to the listener and the dialog stays open.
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
public class CommSimpleMestTipDialog extends Dialog {

    private TextView tvTitle;
    private TextView confirm;
    private TextView tvDescribe;
    private String title;
    private String confirmBtnStr;
    private String describe;
    private ConfirmListener mListener;


    public CommSimpleMestTipDialog(Context context) {

        // The single-argument constructor applies the commMestipDialog style.
        this(context, R.style.commMestipDialog);
    }

    public CommSimpleMestTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommSimpleMestTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.item_comm_simple_mes_tip_dialog_layout);
        // A touch outside the dialog does not close it, and there is no cancel button in this
        // dialog.
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
    }



    private void initView() {
        tvTitle=findViewById(R.id.title);
        tvDescribe=findViewById(R.id.describe);
        confirm=findViewById(R.id.confirm_btn);

        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setmListener must be called before the user can tap. Closing the dialog is left
                // to the listener.
                mListener.onClickConfirm();
            }
        });
    }

    private void initData() {
        tvDescribe.setText(describe);
        tvTitle.setText(title);
        // A null value keeps the confirm text from the layout.
        if (confirmBtnStr!=null){
            confirm.setText(confirmBtnStr);
        }
    }

    /**
     * This String overload wins over Dialog.setTitle(CharSequence) for String arguments, only
     * stores the text, and returns the dialog for chaining.
     */
    public CommSimpleMestTipDialog setTitle(String title){
       this.title=title;
       return this;
    }
    public CommSimpleMestTipDialog setDescribe(String describe){
       this.describe=describe;
       return this;
    }
    public CommSimpleMestTipDialog setmListener(ConfirmListener mListene){
       this.mListener=mListene;
       return this;
    }
    public  CommSimpleMestTipDialog setConfirmBtnTex(String itex){
        this.confirmBtnStr=itex;
        return this;
    }

    public interface ConfirmListener{
        void onClickConfirm();
    }
}
