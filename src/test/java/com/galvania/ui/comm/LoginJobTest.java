/*
 * Runs each way into an account on LoginActivity against the server from AppRun. Pages are reached
 * by their fragment tags ("wechat" is the first page, "account" the password page, "verification"
 * the SMS page), fields are filled, buttons tapped, and outcomes read from toasts, SPutils and the
 * server's users and thirdparty tables. SMS codes are read back from the server rather than typed
 * from a message. Taps are spaced by pause or longPause because the app ignores a tap that comes
 * too soon after the last one. newPhone gives numbers no earlier run used, so registering and
 * binding see an unknown phone.
 */
package com.galvania.ui.comm;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.event.WXEvevt;
import com.galvania.ui.MainActivity;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import cn.sharesdk.framework.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen the Me tab opens: password, SMS code, QQ and WeChat with the bind of a phone (code 83), register, reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** The login screen as the Me tab opens it, logged out, with the app pointed at the stand-in. */
    private LoginActivity open() {
        AppRun.server();
        return AppRun.start(LoginActivity.class, new Intent(app, LoginActivity.class));
    }

    private static View page(LoginActivity login, String tag) {
        // findFragmentByTag returns null for a page not yet added, and requireView throws if its
        // view is not created, so callers open a page before reading it.
        return login.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** A user's pause between two taps, longer than the double-tap guard (AppUtils, on the system clock). */
    private static void pause() {
        // Idling the main looper advances Robolectric's scheduler clock, which is the clock the
        // double-tap guard reads.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** A pause before tapping the same button again, longer than clickDelay's guard too (on the wall clock). */
    private static void longPause() {
        pause();
        try {
            // A real sleep is needed because idling the looper does not move the wall clock that
            // clickDelay reads.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which catching InterruptedException clears.
            Thread.currentThread().interrupt();
        }
    }

    private static void toast(String text) {
        AppRun.until("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String newPhone() {
        // The remainder keeps at most eight digits, zero-padded. For example, a nanoTime ending in
        // 123456789012 gives 56789012 and the phone 13756789012.
        return String.format("137%08d", System.nanoTime() % 100_000_000);
    }

    private JsonObject user(String phone) {
        // Returns the first user with that phone, or null; callers that call get on the result
        // need the user to exist.
        return AppRun.server().table("users").stream()
                .filter(u -> phone.equals(u.get("phone").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenSignsIn() {
        LoginActivity login = open();
        View account = accountPage(login);
        type(account, R.id.username, "13800000003");
        type(account, R.id.passw, "abc99999");
        account.findViewById(R.id.btnLogin).performClick();
        toast("账号或密码错误");
        // A refused password leaves no access token saved.
        assertEquals("", SPutils.get(app, "accessToken", ""));

        type(account, R.id.passw, "abc12345");
        pause();
        account.findViewById(R.id.btnLogin).performClick();
        // A successful login finishes the screen, so waiting on isFinishing waits for the whole
        // sign-in.
        AppRun.until("the login to finish", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000003", SPutils.get(app, "phone", ""));
        // the user's info came from the stand-in with the token the login stored
        assertEquals(user("13800000003").get("communityRoleId").getAsInt(), SPutils.get(app, "communityRoleId", -1));
    }

    @Test
    public void smsCodeLoginRefusesAWrongCodeThenSignsInANewPhone() {
        String phone = newPhone();
        LoginActivity login = open();
        // The SMS page is reached through the first page's verification_login link.
        page(login, "wechat").findViewById(R.id.verification_login).performClick();
        View sms = page(login, "verification");
        AppRun.until("the SMS code page", sms::isShown);
        type(sms, R.id.phone_num, phone);
        sms.findViewById(R.id.send_code).performClick();
        // A button label ending in 秒 (seconds) shows that the countdown has started, and by then
        // the send request has been made.
        AppRun.until("the code countdown", () -> ((android.widget.TextView) sms.findViewById(R.id.send_code)).getText().toString().endsWith("秒"));
        String code = AppRun.server().smsCode(phone);
        assertNotNull(code);

        // Picks a wrong code that surely differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(sms, R.id.identfy_num, code.equals("000000") ? "111111" : "000000");
        pause();
        sms.findViewById(R.id.commit).performClick();
        toast("验证码错误");

        type(sms, R.id.identfy_num, code);
        pause();
        sms.findViewById(R.id.commit).performClick();
        AppRun.until("the login to finish", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, SPutils.get(app, "phone", ""));
        // Logging in by SMS with an unknown phone creates a user row for it.
        assertNotNull("the SMS login made the new phone a user", user(phone));
    }

    /** Binds a new phone by its SMS code on the bind screen that a code-83 sign-in opened, and returns the phone. */
    private static String bind(BindMobileAtyX bind) {
        String phone = newPhone();
        ((EditText) bind.findViewById(R.id.account)).setText(phone);
        bind.findViewById(R.id.send_code).performClick();
        toast("发送验证码成功~");
        ((EditText) bind.findViewById(R.id.code)).setText(AppRun.server().smsCode(phone));
        // btn_login may have just been tapped (the empty-code tap in the QQ case), so the longer
        // wall-clock pause is needed.
        longPause();
        bind.findViewById(R.id.btn_login).performClick();
        // The latest toast goes into the wait's label, so a timeout shows what the app said.
        AppRun.until("the bind to finish " + ShadowToast.getTextOfLatestToast(), bind::isFinishing);
        return phone;
    }

    private static JsonObject bound(String uuid) {
        // Finds the thirdparty row by the platform user id, or returns null when no bind was
        // recorded.
        return AppRun.server().table("thirdparty").stream().filter(b -> uuid.equals(b.get("uuid").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void qqAndWeChatLoginsWithoutABoundPhoneBindOneThroughBindMobile() {
        LoginActivity login = open();
        page(login, "wechat").findViewById(R.id.qq_login).performClick();
        // the sign-in host stand-in refuses: the login screen stays as it was and says so
        Platform qq = ReflectionHelpers.getField(login, "plat");
        assertNotNull(qq);
        assertTrue(page(login, "wechat").isShown());
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());

        // the host's answer as a QQ client gives it: the user's QQ id
        String uuid = "qq-" + System.nanoTime();
        // Sets the QQ user id by reflection and calls onComplete as the host would. With no phone
        // bound to that id, the app opens BindMobileAtyX.
        ReflectionHelpers.setField(qq.getDb(), "userId", uuid);
        qq.getPlatformActionListener().onComplete(qq, Platform.ACTION_USER_INFOR, new HashMap<>());
        BindMobileAtyX bind = AppRun.next(login, BindMobileAtyX.class);
        ((EditText) bind.findViewById(R.id.account)).setText(newPhone());
        // A phone without a code is refused with a toast, and the bind screen stays open.
        bind.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String phone = bind(bind);

        AppRun.until("the login to finish", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, SPutils.get(app, "phone", ""));
        assertEquals("qq", bound(uuid).get("type").getAsString());
        // The thirdparty row links the QQ id to the user created for the bound phone.
        assertEquals(user(phone).get("id").getAsInt(), bound(uuid).get("userId").getAsInt());

        // WeChat (type 2): the finished screens go as the system destroys them, so only the new login screen hears the answer
        AppRun.closeAll();
        LoginActivity wechat = open();
        page(wechat, "wechat").findViewById(R.id.wechat_login_layout).performClick();
        // the WeChat client's answer, as its entry screen posts it: the user's id, openId, nickname and head
        String wx = "wx-" + System.nanoTime();
        // Posting a WXEvevt on the default EventBus is the answer the login screen reacts to: id,
        // openId, source, type 2, nickname and head URL, in that order.
        EventBus.getDefault().post(new WXEvevt(wx, "open-" + wx, "wechat", 2, "微信用户小雅", "https://wx.example/head.png"));
        BindMobileAtyX wxBind = AppRun.next(wechat, BindMobileAtyX.class);
        // The bind screen gets the WeChat type, openId, nickname and head URL as intent extras.
        assertEquals(2, wxBind.getIntent().getIntExtra("type", 0));
        assertEquals("open-" + wx, wxBind.getIntent().getStringExtra("openId"));
        assertEquals("微信用户小雅", wxBind.getIntent().getStringExtra("nikeName"));
        assertEquals("https://wx.example/head.png", wxBind.getIntent().getStringExtra("headimgurl"));
        String wxPhone = bind(wxBind);

        AppRun.until("the WeChat login to finish", wechat::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(wxPhone, SPutils.get(app, "phone", ""));
        JsonObject wxBound = bound(wx);
        assertEquals("wechat", wxBound.get("type").getAsString());
        assertEquals("open-" + wx, wxBound.get("openId").getAsString());
        assertEquals("微信用户小雅", wxBound.get("nikeName").getAsString());
        // The server stores the head URL, passed as headimgurl, under avatar.
        assertEquals("https://wx.example/head.png", wxBound.get("avatar").getAsString());
        assertEquals(user(wxPhone).get("id").getAsInt(), wxBound.get("userId").getAsInt());
    }

    /** The password page, from the login screen's 账号密码登录 entry. */
    private View accountPage(LoginActivity login) {
        // The password page opens from the wechat_login view on the first page.
        page(login, "wechat").findViewById(R.id.wechat_login).performClick();
        View account = page(login, "account");
        AppRun.until("the password page", account::isShown);
        // Pausing after the page shows keeps the caller's first tap outside the double-tap guard.
        pause();
        return account;
    }

    @Test
    public void registerRefusesARegisteredPhoneThenSignsTheNewUserIn() {
        LoginActivity login = open();
        accountPage(login).findViewById(R.id.register).performClick();
        RegisterActivity register = AppRun.next(login, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.account)).setText("13800000001");
        pause();
        register.findViewById(R.id.send_code).performClick();
        // A registered phone is refused when the code is requested, before any code is sent.
        toast("该手机号已注册");

        String phone = newPhone();
        ((EditText) register.findViewById(R.id.account)).setText(phone);
        pause();
        register.findViewById(R.id.send_code).performClick();
        toast("验证发送成功~");
        ((EditText) register.findViewById(R.id.code)).setText(AppRun.server().smsCode(phone));
        ((EditText) register.findViewById(R.id.password)).setText("pass2024");
        register.findViewById(R.id.btn_login).performClick();
        AppRun.until("the new user's start", register::isFinishing);
        // Registering finishes the screen and starts MainActivity, so the new user is signed in
        // straight away.
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("恭喜注册成功~", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, SPutils.get(app, "phone", ""));
        // The server row keeps the password exactly as typed.
        assertEquals("pass2024", user(phone).get("password").getAsString());
    }

    @Test
    public void resetPasswordFromTheLoginScreenThenTheOldOneIsRefused() {
        String phone = (String) AppRun.signInNewUser().get("phone");
        LoginActivity login = open();
        View account = accountPage(login);
        account.findViewById(R.id.forget_passw).performClick();
        ForgotPasswordActivity reset = AppRun.next(login, ForgotPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.account)).setText(phone);
        pause();
        reset.findViewById(R.id.send_code).performClick();
        toast("验证发送成功~");
        ((EditText) reset.findViewById(R.id.password)).setText("pass7788");
        reset.findViewById(R.id.btn_login).performClick();
        // With no code entered, the reset is refused and the screen stays open.
        assertEquals("请输入验证码~", ShadowToast.getTextOfLatestToast());

        ((EditText) reset.findViewById(R.id.code)).setText(AppRun.server().smsCode(phone));
        // btn_login was tapped just before, so the longer wall-clock pause is needed.
        longPause();
        reset.findViewById(R.id.btn_login).performClick();
        AppRun.until("the reset to finish", reset::isFinishing);
        assertEquals("设置成功~", ShadowToast.getTextOfLatestToast());
        assertEquals("pass7788", user(phone).get("password").getAsString());

        // The password page from before is still held by the login screen and is reused. abc12345
        // is the password from before the reset and must now be refused.
        type(account, R.id.username, phone);
        type(account, R.id.passw, "abc12345");
        account.findViewById(R.id.btnLogin).performClick();
        toast("账号或密码错误");
    }
}
