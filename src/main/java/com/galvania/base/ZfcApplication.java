/*
 * Application subclass that does process-wide setup at startup and offers a static handle to
 * itself. onCreate runs push pre-setup, records the singleton, starts logging, restores the cached
 * role id into AppLifecycleVariable, and sets a first-launch flag after a version change. The
 * third-party SDKs (MobSDK, Baidu OCR, Umeng push) start only when initSDK is called, which
 * onCreate does not do. setBadge stores an unread count and shows it on the launcher icon.
 */
package com.galvania.base;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.mob.MobSDK;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;
import com.galvania.R;
import com.galvania.tools.AppLifecycleVariable;
import com.galvania.tools.PushHelper;
import com.galvania.utils.AppVersionUtils;
import com.galvania.utils.LogUtil;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

public class ZfcApplication extends Application {
    public static final float DESIGN_WIDTH = 750;
    /**
     * Assigned in onCreate and never cleared, so it is null before then; getInstance returns null
     * and getAppContext throws NullPointerException if called earlier, for example from
     * attachBaseContext.
     */
    private static ZfcApplication instance;
    /** Umeng push, set by PushHelper.init. */
    public PushAgent mPushAgent;

    public static ZfcApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PushHelper.preInit(this);
        // Set only after PushHelper.preInit returns, so getInstance still yields null during that
        // call.
        instance = this;
        //初始化log工具
        LogUtil.init(this);
        //启动APP获取缓存的角色ID
        Object member = SPutils.get(this, "communityRoleId", 0);
        // The default 0 is an Integer, and the cast relies on any stored value also being an
        // Integer.
        AppLifecycleVariable.Companion.setMember((Integer) member);
        //去检测是否为第一次安装
        detectionIsFrist();
        //列表上拉加载更多的默认底部
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        ToastUtil.createToast(this,"弹窗初始化");
    }
    /**
     * Must be invoked separately, since onCreate never calls it. It reports policy consent to
     * MobSDK first, then starts the OCR token request and push setup.
     */
    public void initSDK() {
        MobSDK.submitPolicyGrantResult(true, null);
        // 百度识别初始化
        OCR.getInstance(ZfcApplication.this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {

            }

            @Override
            public void onError(OCRError ocrError) {

            }
        }, ZfcApplication.this);
        PushHelper.init(getApplicationContext());

        Log.i("appdev","同意后SDK 初始化~");
    }
    private void initUM() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("appdev","这个总该执行了吧2绑定执行了吗");
    }

    /**
     * The count is saved before either branch runs, so it is kept even when showing it fails.
     */
    public void setBadge(Context context, int count) {
        SPutils.save(context, "badgeCount", count);
        if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
            // Code for Xiaomi devices
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification.Builder builder = new Notification.Builder(context)
                    .setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(R.drawable.ic_icon);


            Notification notification = builder.build();
            Field field = null;
            try {
                field = notification.getClass().getDeclaredField("extraNotification");

                Object extraNotification = field.get(notification);
                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(extraNotification, count);

                // Posting with id 0 replaces any earlier notification that has the same id, so
                // repeated calls update one notification instead of stacking new ones.
                nm.notify(0, notification);

            } catch (Exception e) {
                // Any reflection failure is wrapped and only printed, so setBadge does not throw
                // and no badge notification is posted.
                try {
                    throw new ShortcutBadgeException("not able to set badge", e);
                } catch (ShortcutBadgeException shortcutBadgeException) {
                    shortcutBadgeException.printStackTrace();
                }
            }
        } else {
            ShortcutBadger.applyCount(context, count);
        }
    }

    //检测是否第一次安装
    private void detectionIsFrist() {
        // The stored code defaults to 0, so a fresh install always differs. With current 12 and
        // stored 0, isFirst is set true and 12 is stored. On the next start 12 equals 12 and
        // nothing is written, and isFirst is not cleared here.
        if (AppVersionUtils.getVersionCode(this) != Integer.valueOf(SPutils.get(this, "version_code",0).toString())) {
            SPutils.save(this, "isFirst", true);
            SPutils.save(this, "version_code", AppVersionUtils.getVersionCode(this));
        }
    }

}
