/*
 * Runs the launch screen. It checks the network, fetches the current privacy-policy version
 * through the view model and compares it with the stored "privacy_vision" and "agree" preferences,
 * showing a consent dialog when one is needed. Once consent is settled it initialises the SDK,
 * requests missing permissions and then routes to the guide, advert or main screen. The required
 * order is privacyToast → observer → initPermission → (onRequestPermissionsResult or directly)
 * intoApp. Declining consent or being offline finishes the screen without reaching intoApp.
 */
package com.galvania.ui.comm;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.base.ZfcApplication;
import com.galvania.bean.PrivacyBean;
import com.galvania.bean.StartBean;
import com.galvania.databinding.ActivityStartLayoutBinding;
import com.galvania.model.bean.Lcee;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.MainActivity;
import com.galvania.utils.AppManager;
import com.galvania.utils.AppUtils;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.SPutils;
import com.galvania.viewmodel.CheckPrivacyVisionViewModel;
import com.galvania.widget.PrivacyMestTipDialog;

import java.util.ArrayList;

/*
 * 主程序进入入口
 * */
public class StartAty extends BaseActivity {

    /**
     * Created in intoApp only, so it stays null when startup never gets that far; onDestroy clears
     * its pending delayed navigations.
     */
    private Handler handler;
    /**
     * Set to false once the advert request answers.
     */
    private boolean isDelay = true;//是否延迟
    /**
     * checkPrivacyVision starts the lookup, and its result comes back through getPrivacyBean to
     * the observer registered in onCreates.
     */
    private CheckPrivacyVisionViewModel viewModel;
    ActivityStartLayoutBinding startLayoutBinding;


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreates(Bundle savedInstanceState) {
        viewModel = new CheckPrivacyVisionViewModel();
        startLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_start_layout);
        // When offline, the privacy check is never started; confirming opens system Settings as a
        // new task and then exits the app.
        if (!AppUtils.hasNetwork(getApplicationContext())) {//判断网络是否连接
            DialogUtils.showDialog(context, "提醒", "网络未连接，无法启动", "确定", (dialog, which) -> {
                Intent i = new Intent(Settings.ACTION_SETTINGS);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
                AppManager.getAppManager().AppExit(this);
            }, null, null);
        } else {
            privacyToast();
        }

        /**
         * 获取隐私协议
         * */
        viewModel.getPrivacyBean().observe(this, new Observer<Lcee<PrivacyBean>>() {
            @Override
            public void onChanged(Lcee<PrivacyBean> privacyBeanLcee) {
                // The defaults are version 1 and not agreed, so a fresh install counts as having
                // seen version 1 without consent.
                int privacy_vision = (int) SPutils.get(context, "privacy_vision", 1);
                boolean agree = (boolean) SPutils.get(context, "agree", false);
                // With no data, the error is shown and confirming exits, as when offline.
                if (privacyBeanLcee.getData() == null) {
                    DialogUtils.showDialog(context, "提醒", privacyBeanLcee.getError(), "确定", (dialog, which) -> {
                        finish();
                        AppManager.getAppManager().AppExit(StartAty.this);
                    }, null, null);
                    return;
                }
                // Example: stored 1 and server 2 takes this branch; stored 2 and server 2 falls to
                // the else branch, where only the agree flag decides.
                if (privacyBeanLcee.getData().getVersion() > privacy_vision) {
                    //版本更新
                    if (agree) {
                        PrivacyMestTipDialog dialog = new PrivacyMestTipDialog(context);
                        dialog.setmTitle("隐私保护已更新，请查看");
                        dialog.setPrivacyUrl(privacyBeanLcee.getData().getPrivacyUrl());
                        dialog.setUserProUrl(privacyBeanLcee.getData().getUserTermsUrl());
                        dialog.setOnclickList(v1 -> {
                            SPutils.save(StartAty.this, "privacy_vision", privacyBeanLcee.getData().getVersion());
                            dialog.dismiss();
                            ZfcApplication.getInstance().initSDK();
                            initPermission();
                        }, v12 -> {
                            dialog.dismiss();
                            finish();
                        });
                        dialog.show();
                    } else {
                        // A newer policy with no earlier consent: accepting must store both the
                        // agree flag and the version.
                        PrivacyMestTipDialog dialog = new PrivacyMestTipDialog(context);
                        dialog.setPrivacyUrl(privacyBeanLcee.getData().getPrivacyUrl());
                        dialog.setUserProUrl(privacyBeanLcee.getData().getUserTermsUrl());
                        dialog.setOnclickList(v1 -> {
                            SPutils.save(StartAty.this, "agree", true);
                            SPutils.save(StartAty.this, "privacy_vision", privacyBeanLcee.getData().getVersion());
                            dialog.dismiss();
                            ZfcApplication.getInstance().initSDK();
                            initPermission();
                        }, v12 -> {
                            dialog.dismiss();
                            finish();
                        });
                        dialog.show();
                    }
                } else {
                    // Same version and already agreed, so there is no dialog and startup continues
                    // at once.
                    if (agree) {
                        ZfcApplication.getInstance().initSDK();
                        initPermission();
                    } else {
                        // Consent was never given for the current version, so it is asked for
                        // here.
                        PrivacyMestTipDialog dialog = new PrivacyMestTipDialog(context);
                        dialog.setPrivacyUrl(privacyBeanLcee.getData().getPrivacyUrl());
                        dialog.setUserProUrl(privacyBeanLcee.getData().getUserTermsUrl());
                        dialog.setOnclickList(v1 -> {
                            SPutils.save(StartAty.this, "agree", true);
                            SPutils.save(StartAty.this, "privacy_vision", privacyBeanLcee.getData().getVersion());
                            dialog.dismiss();
                            ZfcApplication.getInstance().initSDK();
                            initPermission();
                        }, v12 -> {
                            dialog.dismiss();
                            finish();
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    /*
     * 跳转
     * */
    private void intoApp() {
        handler = new Handler();
        // A missing value counts as a first launch, which goes to GuideAty after 1500 ms.
        boolean isFirst = (boolean) SPutils.get(context, "isFirst", true);
        if (isFirst) {//首次启动
            handler.postDelayed(() -> {
                startActivity(new Intent(context, GuideAty.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }, 1500);

        } else {
            // For a returning user the open-screen advert is requested; whatever the answer, the
            // screen leaves after 500 ms.
            NetService.create(context).get().addUrl("https://api.learning-platform.example/public/advert/appOpen")
                    .execute(new NetCallbackBase<StartBean>() {
                        @Override
                        public void onResult(boolean isSuc, String message, StartBean entry) {
                            super.onResult(isSuc, message, entry);
                            isDelay = false;
                            // Only a successful reply with a body opens AdvertisementAty with the
                            // StartBean as extra; a failure or empty reply goes straight to
                            // MainActivity, so startup is never blocked.
                            if (isSuc && entry != null) {
                                DisplayMetrics dm = new DisplayMetrics();
                                getWindowManager().getDefaultDisplay().getMetrics(dm);
                                handler.postDelayed(() -> {
                                    startActivity(new Intent(context, AdvertisementAty.class).putExtra("startBean", entry));
                                    finish();
                                }, 500);
                            } else {
                                handler.postDelayed(() -> {
                                    startActivity(new Intent(context, MainActivity.class));
                                    finish();
                                }, 500);
                            }
                        }
                    }, StartBean.class);

        }
    }

    /*屏蔽返回键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the launch flow cannot be left halfway; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when intoApp never ran, for example offline or after declining consent.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);//关闭回调
        }
    }

    /***
     * 设置权限
     */
    private void initPermission() {
        // These are the permissions checked on each launch; only those not yet granted are
        // requested.
        String permissions[] = {
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE,};
        ArrayList<String> mPermissionList = new ArrayList<>();
        // Stored before any request is made, whatever the user later grants.
        SPutils.save(context,"isPermission",true);
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(StartAty.this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (!mPermissionList.isEmpty()) {//存在未授予的权限时发起申请
            String[] mPermissionStrings = new String[mPermissionList.size()];
            // toArray fills the presized array; the code 123 is what onRequestPermissionsResult
            // matches.
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(mPermissionStrings), 123);
        } else {
            // Everything is already granted, so there is no dialog and navigation starts right
            // away.
            intoApp();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // intoApp runs whatever the user chose, so denied permissions do not stop startup.
        if (requestCode == 123) {
            intoApp();
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /*
     * 获取隐私协议
     * */
    private void privacyToast() {
        // The result is not returned here; it arrives in the observer registered in onCreates.
        viewModel.checkPrivacyVision();
    }

}
