/*
 * A two-button message dialog built only through its nested Builder, since both constructors are
 * private. The Builder inflates dialog_info into a dialog themed with ShoppingDeleteDialog and
 * offers chained setters for title, message, button texts, listeners and cancel flags. create()
 * must run before the dialog is shown, because button handlers and cancel flags are applied only
 * there.
 */
package com.galvania.ui.shopcar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvania.R;

public class InfoDialog extends Dialog {

    private InfoDialog(Context context, int theme) {
        super(context, theme);
    }
    private InfoDialog(Context context) {
        super(context);
    }


    public static class Builder {
        private InfoDialog mDialog;
        private View mLayout;
        private TextView mTitle;
        private TextView mMessage;
        private TextView mCancelTV;
        private TextView mOkTV;
        /**
         * By default the back key cancels the dialog but a touch outside does not.
         */
        private boolean isCancelable = true;
        private boolean isCanceledOnTouchOutside = false;

        private View.OnClickListener mCancelTVClickListener;
        private View.OnClickListener mOkTVClickListener;

        public Builder(Context context) {
            // Inflates the layout with a null parent, adds it at full width and wrapped height,
            // then looks up the four text views that the setters change.
            mDialog = new InfoDialog(context, R.style.ShoppingDeleteDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(R.layout.dialog_info, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mTitle = (TextView) mLayout.findViewById(R.id.titleTV);
            mMessage = (TextView) mLayout.findViewById(R.id.messageTV);
            mCancelTV = (TextView) mLayout.findViewById(R.id.cancelTV);
            mOkTV = (TextView) mLayout.findViewById(R.id.okTV);
        }

        public Builder setIcon(Bitmap bm) {
            return this;
        }

        public Builder setIcon(int resid) {
            return this;
        }

        /**
         * Title and message become visible only when set; otherwise the layout's own visibility
         * applies.
         */
        public Builder setTitle(String title) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage.setVisibility(View.VISIBLE);
            mMessage.setText(message);
            return this;
        }
        public Builder setMessage(CharSequence message) {
            mMessage.setVisibility(View.VISIBLE);
            mMessage.setText(message);
            return this;
        }

        /**
         * Only the listener is stored here; it takes effect once create() attaches the click
         * handlers.
         */
        public Builder setLeftText(String text, View.OnClickListener clickListener) {
            mCancelTV.setText(text);
            mCancelTVClickListener = clickListener;
            return this;
        }

        public Builder setRightText(String text, View.OnClickListener clickListener) {
            mOkTV.setText(text);
            mOkTVClickListener = clickListener;
            return this;
        }
        public Builder hideLeftText() {
            mCancelTV.setVisibility(View.GONE);
            return this;
        }
        public Builder hideRightText() {
            mOkTV.setVisibility(View.GONE);
            return this;
        }

        /**
         * Replaces the right button's listener without changing its text.
         */
        public Builder setRightTextClickListener(View.OnClickListener clickListener) {
            mOkTVClickListener = clickListener;
            return this;
        }


        public Builder setIsCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setIsCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
            this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        /**
         * Each button dismisses the dialog before calling its stored listener, so a button with no
         * listener simply closes it.
         */
        public InfoDialog create() {
            mCancelTV.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mCancelTVClickListener != null) {
                    mCancelTVClickListener.onClick(v);
                }
            });

            mOkTV.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mOkTVClickListener != null) {
                    mOkTVClickListener.onClick(v);
                }
            });

            mDialog.setContentView(mLayout);
            mDialog.setCancelable(isCancelable);
            mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            return mDialog;
        }
    }
}
