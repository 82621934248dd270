/*
 * Shows a dialog with a title, two radio choices, and cancel and confirm buttons. The caller sets
 * the texts and the listener before the dialog is first shown, because onCreate copies the strings
 * into the views only once. Checking the first or second radio button reports index 0 or 1 to the
 * listener. Confirm forwards to the listener and leaves the dialog open, while cancel only
 * dismisses it.
 */
package com.galvania.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvania.R;

/**
 * 购物车立即购买弹窗
 */
public class CartGoToOrderDialog extends Dialog {

    private TextView tvTitle;
    private RadioButton selRadioButton;
    private RadioButton globalRadioBUtton;
    private String selfSupportInfo;
    private String globalInfo;
    private String title;
    /**
     * This must be set before the user checks a radio button or taps confirm, because those
     * handlers call it directly.
     */
    private CartGoToOrderListener mListener;

    public CartGoToOrderDialog(Context context) {
        super(context);
    }

    public CartGoToOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CartGoToOrderDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.item_cart_dialog_layout);
        // A touch outside the dialog does not close it, so it closes only through the cancel
        // button or through code.
        this.setCanceledOnTouchOutside(false);
        initView();
        // initView must run first, because initData writes into the views that initView looks up.
        initData();
    }



    private void initView() {
        tvTitle=findViewById(R.id.title);
        selRadioButton=findViewById(R.id.btn1);
        globalRadioBUtton=findViewById(R.id.btn2);
        selRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking a button also fires this handler, with b set to false. That case is
                // ignored, so only the button that becomes checked reports.
                if (b){
                    mListener.checkRadion(0);
                }

            }
        });
        globalRadioBUtton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    mListener.checkRadion(1);
                }
            }
        });
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartGoToOrderDialog.this.dismiss();
            }
        });
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so closing it after confirm is left to the
                // listener.
                mListener.onClickConfirm();
            }
        });
    }

    /**
     * A null string here leaves the view empty. Setters called after onCreate has run do not reach
     * these views.
     */
    private void initData() {
        selRadioButton.setText(selfSupportInfo);
        globalRadioBUtton.setText(globalInfo);
        tvTitle.setText(title);


    }

    public void setSelfSupport(String mselfs){
        this.selfSupportInfo=mselfs;
    }
    public void setglobal(String mglobal){
        this.globalInfo=mglobal;
    }
    /**
     * This String overload is chosen over Dialog.setTitle(CharSequence) for String arguments. It
     * only stores the text for the layout's title view.
     */
    public void setTitle(String mTs){
        this.title=mTs;
    }

    public void setCartGoToOrderListenerr(CartGoToOrderListener listener){
        this.mListener=listener;
    }



    public interface CartGoToOrderListener{
        void checkRadion(int position);
        void onClickConfirm();
    }
}
