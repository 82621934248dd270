package com.galvania.net;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvania.base.ZfcApplication;
import com.galvania.model.bean.Lcee;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.utils.UIHelper;

public class NetCallbackBase<T> {


    /**
     * Shows the error message as a toast when the request failed.
     *
     * @param t null if failed
     */
    public void onResult(boolean success, String errorMsg, T t) {
        // Only a failure with a non-empty message shows a toast. The application context is used,
        // so the toast does not depend on the calling screen still being alive.
        if (!success && !TextUtils.isEmpty(errorMsg)) {
            UIHelper.showLongToast(ZfcApplication.getInstance().getApplicationContext(), errorMsg);
        }
        if (success) {
            onSuccess(Lcee.Companion.content(t));
        } else {
            onError(Lcee.Companion.error(t, String.valueOf(errorMsg), null));
        }
    }

    /**
     * The result of onResult as an Lcee: content on success.
     */
    public void onSuccess(Lcee<T> response) {
    }

    /**
     * The result of onResult as an Lcee: error, with the message, on failure.
     */
    public void onError(Lcee<T> response) {
    }

    /**
     * fail status is 14,15,401 callback
     */
    protected void onAuthenticationFail(Context context, String errorMsg) {
        // NetService calls this instead of onResult for codes 14, 15 and 401, so onResult never
        // runs for those results.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

}
