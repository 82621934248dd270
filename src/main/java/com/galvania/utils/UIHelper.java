package com.galvania.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Toasts (through ToastUtil) and one app-wide progress dialog, which hideProgress closes from
 * anywhere.
 */
public class UIHelper {

    private static ProgressDialog progress;

    public static void showShortToast(Context context, String msg) {
        ToastUtil.showShort(context, msg);
    }

    public static void showLongToast(Context context, String msg) {
        ToastUtil.showLong(context, msg);
    }

    public static void showDefautlProgress(Context context) {
        showProgress(context, "加载中...");
    }

    /** Shows the progress dialog with message; an earlier one is closed first. */
    public static void showProgress(Context context, String message) {
        hideProgress();
        progress = new ProgressDialog(context);
        progress.setMessage(message);
        progress.setCanceledOnTouchOutside(false);
        progress.show();
    }

    public static void hideProgress() {
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            progress = null;
        }
    }
}
