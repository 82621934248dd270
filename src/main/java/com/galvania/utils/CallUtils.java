package com.galvania.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the dialer with a number filled in; the user places the call. */
public class CallUtils {

    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
