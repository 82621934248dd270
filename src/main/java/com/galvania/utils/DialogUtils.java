package com.galvania.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/** Alert dialogs: a confirm dialog and item lists. An empty title or message is left out. */
public class DialogUtils {

    /** A message with a positive button and, when negativeText is given, a negative one. */
    public static void showDialog(Context context, String title, String message,
                                  String positiveText, DialogInterface.OnClickListener positive,
                                  String negativeText, DialogInterface.OnClickListener negative) {
        AlertDialog.Builder builder = builder(context, title);
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(positiveText, positive);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negative);
        }
        builder.show();
    }

    /** A list of items; a tap on one calls listener with its index and closes the dialog. */
    public static void showListDialog(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        builder(context, title).setItems(items, listener).show();
    }

    /** The item list with a "取消" button, for lists that are read rather than picked from. */
    public static void showListDialogs(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        builder(context, title).setItems(items, listener).setNegativeButton("取消", null).show();
    }

    private static AlertDialog.Builder builder(Context context, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder;
    }
}
