/*
 * Drives real-name verification for a newly signed-in user. The empty form is refused, the ID-card
 * camera is opened and its cancel is handed back by hand, a malformed ID number is refused, and a
 * well-formed one leads to the verified screen. Finally it checks the server's users row and the
 * stored userId preference against what was entered.
 */
package com.galvania.ui.me.set;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification: typed in (an empty name first, then a bad ID number), and the ID-card camera's cancel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameJobTest {
    /**
     * The application context used to build Intents and to read the preference checked at the end.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void typedRealNameIsVerifiedAfterTheCameraIsCancelled() throws InterruptedException {
        String phone = (String) AppRun.signInNewUser().get("phone");
        RealNameActivityX form = AppRun.start(RealNameActivityX.class, new Intent(app, RealNameActivityX.class));
        form.findViewById(R.id.real_btn).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.real_idcard_search).performClick();
        // The camera button turns unclickable while the camera is open, and only the returned
        // result makes it clickable again.
        assertTrue(!form.findViewById(R.id.real_idcard_search).isClickable());
        CameraActivity camera = AppRun.next(form, CameraActivity.class);
        // With no interaction, the camera screen's result code is RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        // The camera's own launch Intent is the request to answer. The data is null, as with a
        // real cancel.
        shadowOf(form).receiveResult(camera.getIntent(), Activity.RESULT_CANCELED, null);
        assertTrue("the camera's button works again", form.findViewById(R.id.real_idcard_search).isClickable());

        ((EditText) form.findViewById(R.id.real_name)).setText("林晓");
        ((EditText) form.findViewById(R.id.real_idcard)).setText("4401061990");
        form.findViewById(R.id.real_btn).performClick();
        // The refusal follows the tap only after a delay, so it is waited for rather than asserted
        // at once.
        AppRun.until("the refused ID number", () -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) form.findViewById(R.id.real_idcard)).setText("44010619900307123X");
        Thread.sleep(1_000); // a user's pause: the button drops a second tap within a second
        form.findViewById(R.id.real_btn).performClick();
        RealNameTrueActivityX verified = AppRun.next(form, RealNameTrueActivityX.class);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        // The verified screen shows the name in full but masks the ID number, keeping only its
        // first and last characters.
        AppRun.until("the verified name", () -> AppRun.shows(verified, "林晓") && AppRun.shows(verified, "4****************X"));
        AppRun.png(verified, "real-name-real-name-verified");
        JsonObject user = AppRun.server().table("users").stream().filter(u -> phone.equals(u.get("phone").getAsString())).findFirst().get();
        // The user's status turns to 1 and the real name is stored on the server.
        assertEquals(1, user.get("status").getAsInt());
        assertEquals("林晓", user.get("realname").getAsString());
        // The userId preference holds the same id as the server's row for this phone.
        assertEquals(user.get("id").getAsString(), SPutils.get(app, "userId", ""));
    }
}
