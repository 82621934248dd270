package com.galvania.tools;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.galvania.utils.SPutils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppTools {

    /**
     * Logged in means an access token is saved.
     */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(SPutils.get(context, "accessToken", "").toString());
    }

    /**
     * Opens a WeChat mini program (its original id) at path, through the WeChat app registered
     * under wxAppId.
     */
    public static void jumpApplet(Context context, String wxAppId, String miniProgramId, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" date as epoch milliseconds; 0 when it does not parse.
     */
    public static long formatTime(String dateStr) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Measures and lays out a view that is not attached to a window, at (0, 0).
     */
    public static void layoutView(View view, int widthMeasureSpec, int heightMeasureSpec) {
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
