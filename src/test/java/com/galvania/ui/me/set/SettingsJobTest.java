/*
 * Exercises the settings screens reached from SettingActivity: logout, and under the security
 * screen the phone, login password, linked accounts and pay password, plus the nickname editor.
 * Most tests sign in a fresh user, drive one screen through a validation refusal and then its
 * successful path, and check the user's row in the server's users table. SMS codes are read back
 * from the server by phone number, so each read follows the matching send tap. Screens are opened
 * either through settings() and safe(), as a user would reach them, or started directly with their
 * extras.
 */
package com.galvania.ui.me.set;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.ForgotPasswordAty;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Me tab's settings: logout, and under 账号与安全 the phone, the login password, the linked
 * accounts and the pay password; the nickname from the profile head.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** Settings with the Intent the Me tab's 设置 builds (the logout test taps it). */
    private SettingActivity settings() {
        return AppRun.start(SettingActivity.class, new Intent(app, SettingActivity.class)
                .putExtra("status", 0).putExtra("havepsw", false));
    }

    /**
     * Each call starts a new settings screen and opens the security screen from it.
     */
    private SafeActivity safe() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.set_safe).performClick();
        return AppRun.next(settings, SafeActivity.class);
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Used where the toast follows a server reply. Checks that the click itself triggers are
     * asserted directly instead.
     */
    private static void toast(String text) {
        AppRun.until("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns null when no user has this phone. Callers dereference the result at once, so a
     * missing user fails with a NullPointerException.
     */
    private static JsonObject user(String phone) {
        return AppRun.server().table("users").stream()
                .filter(u -> phone.equals(u.get("phone").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void logoutFromTheMeTabsSettingsEntry() {
        // This test signs in an existing account rather than a fresh user, so a known nickname can
        // be awaited on the profile.
        AppRun.signIn("13800000002");
        SPutils.save(app, "main_guide", true);
        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.me_tab).performClick();
        // The settings entry can be null until the Me tab's view exists, hence the null check
        // before isShown.
        AppRun.until("the Me tab", () -> main.findViewById(R.id.me_setting) != null && main.findViewById(R.id.me_setting).isShown());
        main.findViewById(R.id.me_setting).performClick();
        SettingActivity settings = AppRun.next(main, SettingActivity.class);
        AppRun.until("the profile", () -> AppRun.shows(settings, "阿雅"));

        settings.findViewById(R.id.set_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出当前账号?", ((android.widget.TextView) dialog.findViewById(R.id.describe)).getText().toString());
        dialog.findViewById(R.id.confirm_btn).performClick();
        LoginActivity login = AppRun.next(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        AppRun.until("the login screen", () -> AppRun.shows(login, "微信登录"));
        // The default "x" makes an absent key fail the test, so these lines require the keys to be
        // present and emptied. A token time of -1 is also required.
        assertEquals("", SPutils.get(app, "accessToken", "x"));
        assertEquals("", SPutils.get(app, "phone", "x"));
        assertEquals(-1L, SPutils.getTokenTime(app));
    }

    @Test
    public void changePhoneVerifiesTheOldNumberThenBindsANewOne() {
        String old = (String) AppRun.signInNewUser().get("phone");
        int id = user(old).get("id").getAsInt();
        SafeActivity safe = safe();
        safe.findViewById(R.id.safe_phone).performClick();
        ChangePhoneActivity change = AppRun.next(safe, ChangePhoneActivity.class);
        // The first step names the old number in its prompt.
        assertTrue(AppRun.shows(change, "请输入" + old + "的手机收到的验证码"));
        change.findViewById(R.id.phone_send_code).performClick();
        toast("发送成功");
        type(change, R.id.phone_first_code, AppRun.server().smsCode(old));
        change.findViewById(R.id.phone_btn).performClick();
        // The confirm button's label changes to mark the second step, in which the same input
        // field now takes the new number.
        AppRun.until("the second step", () -> AppRun.shows(change, "确定"));

        // Entering the old number as the new one is refused before any code is sent.
        type(change, R.id.phone_first_code, old);
        change.findViewById(R.id.phone_send_code).performClick();
        assertEquals("请输入新的手机号", ShadowToast.getTextOfLatestToast());

        // "136" followed by eight zero-padded digits of nanoTime modulo 100_000_000. For example,
        // a clock ending in 00042195 gives 13600042195, a fresh 11-digit number on each run.
        String phone = String.format("136%08d", System.nanoTime() % 100_000_000);
        type(change, R.id.phone_first_code, phone);
        change.findViewById(R.id.phone_send_code).performClick();
        toast("发送成功");
        type(change, R.id.phone_sec_code, AppRun.server().smsCode(phone));
        change.findViewById(R.id.phone_btn).performClick();
        // Success logs the user out to the login screen.
        AppRun.next(change, LoginActivity.class);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // The same id under the new phone shows that the existing account was renumbered, not a
        // new one created.
        assertEquals(id, user(phone).get("id").getAsInt());
    }

    @Test
    public void changeLoginPasswordWithACodeToTheUsersPhone() {
        String phone = (String) AppRun.signInNewUser().get("phone");
        SafeActivity safe = safe();
        safe.findViewById(R.id.safe_psw).performClick();
        ForgotPasswordAty change = AppRun.next(safe, ForgotPasswordAty.class);
        assertTrue(AppRun.shows(change, "重置密码"));
        change.findViewById(R.id.tv_forgotpassword_send_code).performClick();
        // The countdown label shows that the send was accepted before the toast is read.
        AppRun.until("the countdown", () -> AppRun.shows(change, "秒"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(change, R.id.ed_forgotpassword_password, "pass5566");
        change.findViewById(R.id.tv_confirm).performClick();
        // With a password typed but no code, the form refuses on the missing code.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        type(change, R.id.ed_forgotpassword_code, AppRun.server().smsCode(phone));
        change.findViewById(R.id.tv_confirm).performClick();
        AppRun.next(change, LoginActivity.class);
        assertTrue(change.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The server row stores the new password exactly as typed.
        assertEquals("pass5566", user(phone).get("password").getAsString());
    }

    @Test
    public void linkedAccountsListTheQqBindingAndUnbindIt() {
        String phone = (String) AppRun.signInNewUser().get("phone");
        int id = user(phone).get("id").getAsInt();
        // the user had linked QQ when signing in with it (the login test binds through the app)
        JsonObject qq = new JsonObject();
        qq.addProperty("uuid", "qq-" + phone);
        qq.addProperty("type", "qq");
        qq.addProperty("openId", "");
        qq.addProperty("userId", id);
        AppRun.server().table("thirdparty").add(qq);

        SafeActivity safe = safe();
        safe.findViewById(R.id.safe_relevance).performClick();
        RelevanceActivity linked = AppRun.next(safe, RelevanceActivity.class);
        AppRun.until("the list", () -> AppRun.shows(linked, "已绑定") && AppRun.shows(linked, "未绑定"));
        RecyclerView list = linked.findViewById(R.id.releva_recycle_view);
        // The test taps position 0 and expects it to be the QQ row, as the dialog text checked
        // next confirms.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's text and submit button are read through ReflectionHelpers by field name, so
        // renaming those fields breaks this test.
        assertEquals("确定要解除账号与QQ的关联吗？", ReflectionHelpers.getField(dialog, "content"));
        ((View) ReflectionHelpers.getField(dialog, "submitView")).performClick();
        toast("解绑成功");
        AppRun.until("the list without QQ", () -> !AppRun.shows(linked, "已绑定"));
        // No binding for this user remains on the server.
        assertTrue(AppRun.server().table("thirdparty").stream().noneMatch(b -> b.get("userId").getAsInt() == id));
    }

    @Test
    public void payPasswordNeedsTheCodeThenIsSet() {
        String phone = (String) AppRun.signInNewUser().get("phone");
        SafeActivity safe = safe();
        safe.findViewById(R.id.safe_account_psw).performClick();
        PayPswActivity pay = AppRun.next(safe, PayPswActivity.class);
        type(pay, R.id.pay_psw, "135790");
        pay.findViewById(R.id.pay_psw_btn).performClick();
        // With a well-formed password but no code, the form refuses on the missing code.
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.pay_psw_get_code).performClick();
        toast("发送成功");
        type(pay, R.id.pay_psw_code, AppRun.server().smsCode(phone));
        pay.findViewById(R.id.pay_psw_btn).performClick();
        AppRun.until("the pay password", pay::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("135790", user(phone).get("payPassword").getAsString());
    }

    @Test
    public void changeNameFromTheProfileHead() {
        String phone = (String) AppRun.signInNewUser().get("phone");
        // The starting nickname comes from the server, so the profile wait and the prefill check
        // need no fixed name.
        String name = user(phone).get("nickname").getAsString();
        SettingActivity settings = settings();
        AppRun.until("the profile", () -> AppRun.shows(settings, name));
        settings.findViewById(R.id.person_name).performClick();
        ChangeNameActivity change = AppRun.next(settings, ChangeNameActivity.class);
        assertEquals(name, ((EditText) change.findViewById(R.id.change_name)).getText().toString());
        change.findViewById(R.id.change_name_btn).performClick();
        // Clicking without editing still refuses, so the prefilled current name does not count as
        // a new nickname.
        assertEquals("请输入您的新昵称", ShadowToast.getTextOfLatestToast());

        // The trailing space is trimmed: the server stores the name without it.
        type(change, R.id.change_name, "晚风 ");
        change.findViewById(R.id.change_name_btn).performClick();
        AppRun.until("the new name", change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("晚风", user(phone).get("nickname").getAsString());
    }

    @Test
    public void passwordFormsCheckTheirFieldsBeforeSending() {
        String phone = (String) AppRun.signInNewUser().get("phone");
        PayPswActivity pay = AppRun.start(PayPswActivity.class, new Intent(app, PayPswActivity.class));
        type(pay, R.id.pay_psw_code, "123456");
        pay.findViewById(R.id.pay_psw_btn).performClick();
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        // A code plus a 5-digit password is refused on length, not on the code.
        type(pay, R.id.pay_psw, "13579");
        pay.findViewById(R.id.pay_psw_btn).performClick();
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());

        ForgotPasswordAty login = AppRun.start(ForgotPasswordAty.class, new Intent(app, ForgotPasswordAty.class)
                .putExtra("type", 1).putExtra("phone", phone));
        type(login, R.id.ed_forgotpassword_code, "123456");
        login.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入新的密码", ShadowToast.getTextOfLatestToast());
        // Too short at 5 characters, too long at 14, and 8 characters with an underscore: all
        // three get the same 6-12 length message.
        for (String bad : new String[]{"abc12", "abcdefg1234567", "abc_1234"}) {
            type(login, R.id.ed_forgotpassword_password, bad);
            login.findViewById(R.id.tv_confirm).performClick();
            assertEquals(bad, "请输入6-12位密码", ShadowToast.getTextOfLatestToast());
        }
        // Runs any pending main-thread work, so a late finish call would show up in the next
        // check.
        ShadowLooper.idleMainLooper();
        assertFalse(pay.isFinishing() || login.isFinishing());
        // The server is unchanged: the pay password stays empty and the login password stays the
        // sign-up one.
        assertEquals("", user(phone).get("payPassword").getAsString());
        assertEquals("abc12345", user(phone).get("password").getAsString());
    }
}
