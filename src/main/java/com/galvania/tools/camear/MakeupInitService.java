/*
 * Initializes the makeup SDK with a signed request and hands its result to the rest of the app
 * through Constant's static fields and a broadcast. On success the returned configs are appended
 * to Constant.ListUserConfig, one config per known makeup type is copied into Constant's fields,
 * and the init flags are set. Action com.galvania.xiao then goes out with flg true. On failure a
 * toast is shown and the same action goes out with flg false. IntentService runs onHandleIntent on
 * its worker thread.
 */
package com.galvania.tools.camear;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.megvii.makeup.sdk.FacePPManager;
import com.megvii.makeup.sdk.config.ItemType;
import com.megvii.makeup.sdk.config.ThemeEntity;
import com.megvii.makeup.sdk.config.UserConfig;
import com.megvii.makeup.sdk.listener.AuthListener;
import com.galvania.tools.AppLifecycleVariable;
import com.galvania.tools.Constant;
import com.galvania.tools.GenerateSign;

import java.util.List;

public class MakeupInitService extends IntentService {
    public MakeupInitService() {
        // The string passed to IntentService names its worker thread.
        super("myIntentservice");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The signature's window runs from now to 360 s later, in epoch seconds: 100 * 60 * 60
        // adds 360,000 ms before the division by 1000.
        String appSign = GenerateSign.appSign("YOUR_API_KEY",
                "YOUR_API_SECRET",
                System.currentTimeMillis() / 1000,
                (System.currentTimeMillis() + 100 * 60 * 60) / 1000
        );
        // Whitespace and asterisk characters are stripped from the signature before it reaches
        // init.
        FacePPManager.init(MakeupInitService.this, appSign.replaceAll("[\\s*\t\n\r]", ""), new AuthListener() {
            @Override
            public void onSuccess(List<UserConfig> listUserConfig, List<ThemeEntity> listTheme) {
                UserConfig config = new UserConfig();
                Log.i("xiao", "化妆配置：" + listUserConfig.size());
                Log.i("xiao", "化妆配置数量：" + listTheme.size());
                // The static list is appended to, never cleared, so repeated runs accumulate
                // entries and the last entry of each type wins below.
                Constant.ListUserConfig.addAll(listUserConfig);
                // The if chain assigns each config to at most one field; configs of any other type
                // stay in the list but reach no field.
                for (UserConfig userConfig1 : Constant.ListUserConfig) {
                    if (userConfig1.getType() == ItemType.LIPS) {
                        Constant.lipsConfig = userConfig1;
                        Log.i("xiao", "长度：" + userConfig1.getItems().size());
                    } else if (userConfig1.getType() == ItemType.EYESHADOW) {//眼影
                        Constant.eyeshadowConfig = userConfig1;
                    } else if (userConfig1.getType() == ItemType.BLUSHER) {//腮红
                        Constant.blusherConfig = userConfig1;
                    } else if (userConfig1.getType() == ItemType.EYEBROW) {//眉毛
                        Constant.eyebrowConfig = userConfig1;
                    } else if (userConfig1.getType() == ItemType.SHADING) {//修容容度
                        Constant.shadingConfig = userConfig1;
                    } else if (userConfig1.getType() == ItemType.COSMETIC_LENSES) {//美瞳
                        Constant.contactsConfig = userConfig1;
                    }
                }
                // 用户配置数据初始化之成功，可开始调起界面操作
                Constant.isInit = true;
                AppLifecycleVariable.Companion.setAIisstart(true);
                // isInit is already true when receivers get this broadcast.
                Intent intent = new Intent();
                intent.setAction("com.galvania.xiao");
                intent.putExtra("flg", true);
                sendBroadcast(intent);
            }

            // errType and data are not read, so every failure gets the same toast and broadcast.
            @Override
            public void onFailed(int errType, byte[] data) {
                Toast.makeText(MakeupInitService.this, "初始化失败", Toast.LENGTH_SHORT).show();
                // Receivers of this action tell failure from success only by the "flg" extra.
                Intent intent = new Intent();
                intent.setAction("com.galvania.xiao");
                intent.putExtra("flg", false);
                sendBroadcast(intent);
            }
        });
    }

}
