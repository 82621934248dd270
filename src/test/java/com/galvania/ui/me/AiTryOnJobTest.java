/*
 * Covers the AI try-on while the makeup SDK's start fails. The tests check four things: the start
 * path from MainActivity through MakeupInitService, the SDK's error codes with and without storage
 * permission, the toast from a product's AI entry, and a CameraActivity opened by hand that adds
 * nothing to the cart. setUp starts the server and grants write-storage permission for every test.
 * One test later denies that permission to get a second error code.
 */
package com.galvania.ui.me;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.tools.AppLifecycleVariable;
import com.galvania.tools.camear.MakeupInitService;
import com.galvania.ui.MainActivity;
import com.galvania.ui.shopmall.GoodsDetailMallActivity;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;
import com.megvii.makeup.sdk.FacePPManager;
import com.megvii.makeup.sdk.config.ThemeEntity;
import com.megvii.makeup.sdk.config.UserConfig;
import com.megvii.makeup.sdk.listener.AuthListener;
import com.megvii.makeup.sdk.model.ErrorCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The AI try-on stays off, since the makeup SDK's licence is refused; the camera screen still opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiTryOnJobTest {
    /**
     * All tests share this application for permissions, started services, broadcasts and SPutils.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppRun.server();
        // Granted up front so the SDK reaches its licence request; the storage check would
        // otherwise stop it earlier.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void mainStartsTheMakeupSdkUpToTheLicenceRefusal() {
        SPutils.save(app, "main_guide", true);
        AppRun.start(MainActivity.class, null);
        // Robolectric records services instead of running them. The intent MainActivity started is
        // captured here and run by hand through buildIntentService and handleIntent.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MakeupInitService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildIntentService(MakeupInitService.class, start).create().handleIntent();
        AppRun.until("the failure", () -> "初始化失败".equals(ShadowToast.getTextOfLatestToast()));
        // The Volley log shows the licence request to a URL ending in /sdk/v5/auth went out and
        // found no network.
        assertTrue(ShadowLog.getLogsForTag("Volley").stream().anyMatch(l -> l.msg.startsWith("no network to ") && l.msg.endsWith("/sdk/v5/auth")));
        // The AI flag stays false after the failure.
        assertFalse(AppLifecycleVariable.Companion.getAIisstart());
        // Takes the newest broadcast. The extra's default is true, so a broadcast without flg
        // would fail the check.
        Intent told = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.galvania.xiao", told.getAction());
        assertFalse(told.getBooleanExtra("flg", true));
    }

    /** The SDK's start as MakeupInitService makes it, reporting the error code it ends with. */
    private int sdkStartFails() {
        // The one-slot array lets the anonymous listener hand back a value. 0 means no answer yet,
        // and success is recorded as -1 so it also ends the wait.
        int[] code = {0};
        FacePPManager.init(app, "sign-of-the-test", new AuthListener() {
            @Override
            public void onSuccess(List<UserConfig> configs, List<ThemeEntity> themes) {
                code[0] = -1;
            }

            @Override
            public void onFailed(int errType, byte[] data) {
                code[0] = errType;
            }
        });
        AppRun.until("the SDK's answer", () -> code[0] != 0);
        return code[0];
    }

    @Test
    public void licenceRequestIsRefusedAndWithoutStorageTheStartStopsAtOnce() {
        // The order matters. With permission the start reaches the network and fails with
        // NETWORK_TIMEOUT; after the deny, the second start reports the missing permission
        // instead.
        assertEquals(ErrorCode.NETWORK_TIMEOUT.code, sdkStartFails());
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(ErrorCode.NO_WRITE_EXTERNAL_STORAGE_PERMISSION.code, sdkStartFails());
    }

    /** A lipstick's detail, as a product list opens it, once its AI entry shows. */
    private GoodsDetailMallActivity aiEntry() {
        // Opens product 1 with type 0. The wait checks for null first, since ai_layout may not be
        // inflated yet when polling starts.
        GoodsDetailMallActivity detail = AppRun.start(GoodsDetailMallActivity.class,
                new Intent(app, GoodsDetailMallActivity.class).putExtra("productId", "1").putExtra("type", "0"));
        AppRun.until("the AI entry", () -> detail.findViewById(R.id.ai_layout) != null && detail.findViewById(R.id.ai_layout).isShown());
        return detail;
    }

    @Test
    public void productAiEntrySaysTheTryOnIsUnavailable() {
        GoodsDetailMallActivity detail = aiEntry();
        detail.findViewById(R.id.ai_layout).performClick();
        AppRun.until("the answer", () -> "AI功能暂时不可用~稍后重试~".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started, so the tap only produced the toast.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void cameraWithTheTryOnOffAddsNothingToTheCart() {
        // The sign-in answer holds the id as a Number, so it is read through intValue.
        int user = ((Number) AppRun.signInNewUser().get("userId")).intValue();
        GoodsDetailMallActivity detail = aiEntry();
        detail.findViewById(R.id.ai_layout).performClick();
        // the licence is refused, so the entry only says so: the camera gets the Intent the entry builds from the same answer
        AppRun.until("the shades' answer", () -> detail.shopDetailViewModel.getAiSkuListBean().getValue().getData() != null);
        // The shade list goes in as a Serializable extra, and the poster is the first carousel
        // picture of the loaded detail.
        CameraActivity camera = AppRun.start(CameraActivity.class, new Intent(detail, CameraActivity.class)
                .putExtra("aiList", (Serializable) detail.shopDetailViewModel.getAiSkuListBean().getValue().getData().getList())
                .putExtra("poster", detail.getData().getCarousels().get(0).getImgUrl()));
        AppRun.until("the shades", () -> AppRun.shows(camera, "豆沙红") && AppRun.shows(camera, "正红") && AppRun.shows(camera, "珊瑚橘"));
        AppRun.png(camera, "ai-try-on-camera");
        // With no shade chosen, purchase refuses with a toast.
        camera.findViewById(R.id.purchase).performClick();
        assertEquals("请选择商品~", ShadowToast.getTextOfLatestToast());

        RecyclerView shades = camera.findViewById(R.id.camera_recylerView);
        // Shade 1 is tapped through its img_layout. Its toast shows the shade cannot be bought,
        // and purchase still refuses afterwards.
        shades.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_layout).performClick();
        assertEquals("此妆容暂未上架~", ShadowToast.getTextOfLatestToast());
        camera.findViewById(R.id.purchase).performClick();
        assertEquals("请选择商品~", ShadowToast.getTextOfLatestToast());
        // No cart row may belong to this user.
        for (JsonObject item : AppRun.server().table("cartItems")) {
            assertFalse(item.get("userId").getAsInt() == user);
        }
    }
}
