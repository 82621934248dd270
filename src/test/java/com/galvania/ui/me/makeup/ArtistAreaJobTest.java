/*
 * Runs Robolectric tests of a user's service bookings and the makeup artist's area against the
 * test server. One test books twice over HTTP, pays one booking, and on the order screens shows
 * the paid one's code and cancels both. Another follows a new artist from the agreement and
 * application through the backend's approval to the certificate check, the fee and a workstation
 * booking. The other tests check refusals, an artist's listing at a store on a booked day, and the
 * area's count of queued bookings. Before each test, setUp saves a preference and grants
 * permissions; takePhoto fakes a camera app, book posts a booking, and order re-reads a row.
 */
package com.galvania.ui.me.makeup;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.PayListAty;
import com.galvania.ui.service.MakeupArtistsListAty;
import com.galvania.ui.me.MeTabJobTest;
import com.galvania.utils.SPutils;
import com.galvania.widget.ItemTextView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static com.galvania.AppRun.tap;
import static com.galvania.ui.setupshop.ShopOwnerJobTest.meTab;
import static com.galvania.ui.setupshop.ShopOwnerJobTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My service orders (seed user 13823000009) and the makeup artist's area, from the application of a new
 * artist (13823000010), with a wrong certificate number before the accepted one, to a workstation booking; the refusals
 * the area rests on with an approved artist (13823000011).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtistAreaJobTest {
    /**
     * Used as the context for intents, preferences and permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppRun.server();
        // Saves main_guide as true before any main screen is started and reads it.
        SPutils.save(app, "main_guide", true);
        // Storage permissions are granted for the certificate photo, and location permissions for
        // the nearby-store list, so neither step waits on a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void myServiceOrdersShowAPaidOnesCodeAndCancelAnUnpaidOne() throws IOException {
        // The access token is kept for book, which sends its requests directly instead of through
        // a screen.
        String token = (String) AppRun.signIn("13823000009").get("accessToken");
        // The two bookings are 5 and 6 days ahead, so each has its own date and can be found by
        // that date.
        JsonObject paid = book(token, 5);
        JsonObject unpaid = book(token, 6);
        // Only the first booking is marked paid, so it is listed with a service code and the
        // second stays under the unpaid tab.
        AppRun.server().markPaid(paid.get("orderNum").getAsString());

        // as the pay result's 查看订单 opens it
        UserProOrderActivity orders = AppRun.start(UserProOrderActivity.class, new Intent(app, UserProOrderActivity.class).putExtra("currentItem", 2));
        AppRun.until("the booking to serve", () -> AppRun.shows(orders, "服务码") && AppRun.scrolledTo(orders, paid.get("bookDate").getAsString()));
        AppRun.png(orders, "artist-area-1-orders-to-serve");
        tap(orders, "服务码");
        // Tapping the service code opens the booking's detail screen, which stays open for the
        // last step of this test.
        UserPreOrderDetaiActivity detail = AppRun.next(orders, UserPreOrderDetaiActivity.class);
        AppRun.until("the service code", () -> AppRun.scrolledTo(detail, paid.get("verificationCode").getAsString()));
        AppRun.png(detail, "artist-area-2-service-code");

        // Waits by the wall clock, not by idling the looper, until more than 600 ms of real time
        // have passed.
        long moment = System.currentTimeMillis() + 600;
        AppRun.until("a moment between the row's taps", () -> System.currentTimeMillis() > moment);
        tap(orders, "待付款");
        AppRun.until("the unpaid booking", () -> AppRun.shows(orders, "取消预约") && AppRun.scrolledTo(orders, unpaid.get("bookDate").getAsString()));
        tap(orders, "取消预约");
        // The cancel tap opens an alert dialog, and the cancel is sent only when its confirm
        // button is tapped.
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        AppRun.until("the cancel", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // order reads the rows again by id; only the unpaid booking's status has changed, and the
        // paid one keeps its status.
        assertEquals(4, order(unpaid).get("status").getAsInt());
        assertEquals(1, order(paid).get("status").getAsInt());
        tap(orders, "已取消");
        AppRun.until("the cancelled booking", () -> AppRun.scrolledTo(orders, unpaid.get("bookDate").getAsString()));
        tap(orders, unpaid.get("bookDate").getAsString());
        UserPreOrderDetaiActivity cancelled = AppRun.next(orders, UserPreOrderDetaiActivity.class);
        AppRun.until("the cancelled detail", () -> AppRun.scrolledTo(cancelled, "服务已取消"));
        // A cancelled booking's detail shows neither the cancel nor the call button.
        assertFalse(AppRun.scrolledTo(cancelled, "取消预约") || AppRun.scrolledTo(cancelled, "拨打电话"));

        // The detail screen from the paid booking's code is still open, so its own cancel button
        // cancels the paid booking.
        tap(detail, "取消预约"); // the paid one, from its service code's page
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        AppRun.until("the paid booking cancelled", () -> AppRun.scrolledTo(detail, "服务已取消"));
        // After the cancel, the service-code area is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.code_ll).getVisibility());
    }

    @Test
    public void newArtistAppliesThenUsesTheAreaFromCertificateToWorkstation() throws IOException {
        // meTab is shown in the shop-owner test; here it gives the main screen for the new
        // applicant.
        MainActivity main = meTab("13823000010", "化妆新人");
        AppRun.until("化妆师专区", () -> AppRun.scrolledTo(main, "化妆师专区"));
        tap(main, "化妆师专区");
        ApplyRuleActivity rule = AppRun.next(main, ApplyRuleActivity.class);
        // The agreement box must be ticked first; the last-but-three test shows the refusal when
        // it is not.
        tap(rule, "我已阅读并同意彩妆顾问服务协议");
        tap(rule, "同意并申请");

        ApplyMakerActivity form = AppRun.next(rule, ApplyMakerActivity.class);
        tap(form, "请选择");
        ServiceTypeActivity types = AppRun.next(form, ServiceTypeActivity.class);
        AppRun.until("the service types", () -> AppRun.shows(types, "通勤淡妆") && AppRun.shows(types, "晚宴盘发"));
        tap(types, "通勤淡妆");
        tap(types, "晚宴盘发");
        tap(types, "完成");
        // Robolectric does not pass a result from one activity back to another, so the picker's
        // result intent is handed to the form by hand, with request code 101.
        shadowOf(form).receiveResult(new Intent(form, ServiceTypeActivity.class), 101, shadowOf(types).getResultIntent());
        assertTrue(AppRun.shows(form, "已选择2个"));
        ((ItemTextView) form.findViewById(R.id.apply_maker_phone)).setText("13823000010");
        // The first submit has no certificate picture, so it is refused with a toast and stays on
        // the form.
        tap(form, "提交");
        assertEquals("请添加美丽顾问资格证", ShadowToast.getTextOfLatestToast());
        // takePhoto fills the picture slot, so the second submit goes through.
        takePhoto(form, form.findViewById(R.id.apply_maker_img));
        AppRun.png(form, "artist-area-1-apply");
        tap(form, "提交");

        CheckSucceedActivity pending = AppRun.next(form, CheckSucceedActivity.class);
        assertTrue(AppRun.shows(pending, "请耐心等待"));
        AppRun.png(pending, "artist-area-2-pending");
        // Finds the dressers row of user 2310, the row the application created.
        JsonObject artist = AppRun.server().table("dressers").stream().filter(d -> d.get("userId").getAsInt() == 2310).findFirst().get();
        // The two service types picked are stored as ids 111 and 211.
        assertEquals("[111,211]", artist.get("serviceIds").toString());
        // After the application, the user's dresser account status is 1.
        assertEquals(1, user(2310).get("dresserAccountStatus").getAsInt());
        // the backend's review, which no app screen does, approves the application
        artist.addProperty("status", 2);
        // Sets the user's account status to 2 as well, so the user row matches the approved artist
        // row.
        user(2310).addProperty("dresserAccountStatus", 2);

        // Opens the main screen again so the area entry reads the new status and opens the area,
        // not the application.
        MainActivity again = meTab("13823000010", "化妆新人");
        AppRun.until("化妆师专区", () -> AppRun.scrolledTo(again, "化妆师专区"));
        tap(again, "化妆师专区");
        MakeUpAreaActivity area = AppRun.next(again, MakeUpAreaActivity.class);
        AppRun.until("the area", () -> AppRun.shows(area, "林小雨") && AppRun.shows(area, "一级化妆师"));
        AppRun.png(area, "artist-area-3-area");
        AppRun.until("个人信息", () -> AppRun.scrolledTo(area, "个人信息"));
        tap(area, "个人信息");
        MakerInfoShowActivity show = AppRun.next(area, MakerInfoShowActivity.class);
        tap(show, "个人资料");
        MakerInfoActivity profile = AppRun.next(show, MakerInfoActivity.class);
        AppRun.until("her real name, as the area's", () -> AppRun.shows(profile, "林小雨"));
        // Goes back to the area from the profile screens.
        AppRun.back(area);

        // Before the fee is paid, this button shows the certificate popup and not the store list.
        tap(area, "预约上班");
        View credential = ((PopupWindow) ReflectionHelpers.getField(area, "credentialPop")).getContentView();
        tap(credential, "没有证书？报名培训");
        ApplyTrainActivity train = AppRun.next(area, ApplyTrainActivity.class);
        ((EditText) train.findViewById(R.id.apply_train_phone)).setText("13823000010");
        tap(train, "提交报名");
        CheckSucceedActivity signedUp = AppRun.next(train, CheckSucceedActivity.class);
        assertTrue(AppRun.shows(signedUp, "提交报名成功"));
        // Signing up for training creates a trainings row for this user.
        assertTrue(AppRun.server().table("trainings").stream().anyMatch(t -> t.get("userId").getAsInt() == 2310));

        // Opens the same certificate popup again; the content view saved above is reused.
        tap(area, "预约上班");
        ((EditText) credential.findViewById(R.id.credential_no)).setText("MUA00000000");
        tap(credential, "提交认证");
        AppRun.until("the certificate check", () -> ReflectionHelpers.getField(area, "approvePop") != null);
        PopupWindow refused = ReflectionHelpers.getField(area, "approvePop");
        assertEquals("认证失败", ((TextView) refused.getContentView().findViewById(R.id.approve_title)).getText().toString());
        // A number that fails the check is not saved on the artist row.
        assertFalse(artist.has("certificationNumber"));
        tap(refused.getContentView(), "重新输入");
        // The retry button shows the certificate popup again.
        assertTrue(((PopupWindow) ReflectionHelpers.getField(area, "credentialPop")).isShowing());
        ((EditText) credential.findViewById(R.id.credential_no)).setText("MUA20230001");
        tap(credential, "提交认证");
        // Waits until approvePop is a new popup, not the one the refused number left behind.
        AppRun.until("the second check", () -> ReflectionHelpers.getField(area, "approvePop") != refused);
        View approved = ((PopupWindow) ReflectionHelpers.getField(area, "approvePop")).getContentView();
        assertEquals("恭喜您通过认证", ((TextView) approved.findViewById(R.id.approve_title)).getText().toString());
        AppRun.png(approved, "artist-area-4-certified");
        tap(approved, "去缴费");
        JoinVipActivity fee = AppRun.next(area, JoinVipActivity.class);
        assertTrue(AppRun.shows(fee, "199.00"));
        tap(fee, "去缴费");
        PayListAty pay = AppRun.next(fee, PayListAty.class);
        AppRun.until("the pay methods", () -> AppRun.shows(pay, "微信支付"));
        tap(pay, "微信支付");
        // Taps the method, then the pay button with the amount; no app on the device can take the
        // payment, so only a toast is shown.
        tap(pay, "微信支付¥ 199.00");
        AppRun.until("the WeChat request", () -> "您未安装微信或者安装的版本过低，不支持微信支付".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject feeOrder = AppRun.server().table("orders").stream()
                .filter(o -> o.get("userId").getAsInt() == 2310 && "vip".equals(o.get("kind").getAsString())).findFirst().get();
        // The fee order already exists with status 0, which markPaid then changes on the server.
        assertEquals(0, feeOrder.get("status").getAsInt());
        AppRun.server().markPaid(feeOrder.get("orderNum").getAsString());

        // A new area screen reads the paid state, so 预约上班 now opens the store list.
        MakeUpAreaActivity paidArea = AppRun.start(MakeUpAreaActivity.class, new Intent(app, MakeUpAreaActivity.class));
        AppRun.until("the paid area", () -> AppRun.shows(paidArea, "林小雨"));
        tap(paidArea, "预约上班");
        ChooseShopActivity shops = AppRun.next(paidArea, ChooseShopActivity.class);
        AppRun.located("the nearby stores", () -> AppRun.shows(shops, "示例中心店"));
        tap(shops, "示例中心店");
        ChooseTimeWorkAty tables = AppRun.next(shops, ChooseTimeWorkAty.class);
        AppRun.until("the dressing tables", () -> AppRun.shows(tables, "1号台") && AppRun.shows(tables, "2号台"));
        tap(tables, "确认预约");
        // Confirming before a table is picked is refused.
        assertEquals("请选择化妆台", ShadowToast.getTextOfLatestToast());
        tap(tables, "2号台");
        androidx.recyclerview.widget.RecyclerView days = tables.findViewById(R.id.calendar_recycle);
        days.scrollToPosition(1); // a swipe to the next day
        AppRun.until("the next day's tile", () -> days.findViewHolderForAdapterPosition(1) != null);
        days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_linear).performClick();
        ShadowToast.reset();
        tap(tables, "确认预约");
        // The table picked before the day changed does not carry over to the new day.
        assertEquals("a table picked on another day is not booked on this one", "请选择化妆台", ShadowToast.getTextOfLatestToast());
        days.scrollToPosition(0);
        AppRun.until("tomorrow's tile", () -> days.findViewHolderForAdapterPosition(0) != null);
        days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_linear).performClick();
        // Picks the table again on this day, since the earlier pick was cleared by the day
        // changes.
        tap(tables, "2号台");
        tap(tables, "确认预约");
        AppRun.until("the booking", () -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.png(tables, "artist-area-5-workstation");
        JsonObject booking = AppRun.server().table("tableBookings").stream()
                .filter(b -> b.get("dresserId").getAsInt() == artist.get("id").getAsInt()).findFirst().get();
        // The stored table id and date must match the second table on tomorrow's tile.
        assertEquals("1-2", booking.get("tableId").getAsString());
        assertEquals(LocalDate.now().plusDays(1).toString(), booking.get("bookDate").getAsString());
    }

    @Test
    public void artistAreaRefusesAnUncheckedAgreementAndAnEmptyCertificateNumber() {
        AppRun.signIn("13823000011");
        ApplyRuleActivity rule = AppRun.start(ApplyRuleActivity.class, new Intent(app, ApplyRuleActivity.class));
        tap(rule, "同意并申请");
        assertEquals("请勾选彩妆顾问服务协议", ShadowToast.getTextOfLatestToast());
        // The refused tap starts no activity.
        assertTrue(shadowOf(rule).peekNextStartedActivity() == null);

        MakeUpAreaActivity area = AppRun.start(MakeUpAreaActivity.class, new Intent(app, MakeUpAreaActivity.class));
        AppRun.until("the area", () -> AppRun.shows(area, "周小颜"));
        tap(area, "预约上班");
        View credential = ((PopupWindow) ReflectionHelpers.getField(area, "credentialPop")).getContentView();
        tap(credential, "提交认证");
        assertEquals("请输入您的证书编号", ShadowToast.getTextOfLatestToast());
        // An empty number is refused before any check, so no approval popup is ever made.
        assertTrue(ReflectionHelpers.getField(area, "approvePop") == null);
    }

    @Test
    public void anArtistsWorkstationBookingListsHerAtThatStoreThatDay() {
        AppRun.signIn("13823000011");
        // Books table 1-3 at store 1 for tomorrow as this artist, by the same request the confirm
        // button sends.
        AppRun.post("/app/dresser/appointment/apply", "storeId=1&toiletTableId=1-3&bookDate=" + LocalDate.now().plusDays(1)); // as 确认预约 sends it
        // A customer then signs in to view the store's artist list.
        AppRun.signIn("13823000009");
        // as the store's 通勤淡妆 opens it, on tomorrow's tile
        MakeupArtistsListAty artists = AppRun.start(MakeupArtistsListAty.class, new Intent(app, MakeupArtistsListAty.class).putExtra("storeId", 1).putExtra("serverId", 111));
        androidx.recyclerview.widget.RecyclerView list = artists.findViewById(R.id.artist_recycle);
        // Waits for at least three artists, then scrolls to position 2 so that its row is built
        // and its name shown.
        AppRun.until("the store's artists", () -> list.getAdapter().getItemCount() >= 3);
        list.smoothScrollToPosition(2); // a swipe up the list
        AppRun.until("周小颜 at the store", () -> AppRun.shows(artists, "周小颜"));
    }

    @Test
    public void theAreaCountsThePaidBookingsWaitingInTheArtistsQueue() {
        AppRun.signIn("13823000011");
        MakeUpAreaActivity area = AppRun.start(MakeUpAreaActivity.class, new Intent(app, MakeUpAreaActivity.class));
        AppRun.until("the area", () -> AppRun.shows(area, "周小颜"));
        TextView badge = area.findViewById(R.id.area_pre_num);
        // A hidden badge counts as 0 waiting bookings; otherwise its number is read.
        int waiting = badge.isShown() ? Integer.parseInt(badge.getText().toString()) : 0;
        // Nine days ahead, so the date picks out this one booking among the orders below.
        String date = LocalDate.now().plusDays(9).toString();
        AppRun.signInNewUser();
        AppRun.post("/app/reserve/reserve-dresser", "serviceId=111&dresserId=3&storeId=1&bookDate=" + date); // as 立即预约 sends it
        // Marks the new booking paid by finding the order with artist 3 and that date.
        AppRun.server().markPaid(AppRun.server().table("orders").stream().filter(o -> o.has("dresserId") && o.get("dresserId").getAsInt() == 3
                && date.equals(o.get("bookDate").getAsString())).findFirst().get().get("orderNum").getAsString());
        AppRun.signIn("13823000011");
        // Going back to the area makes it show the badge again, now for the artist signed in
        // again.
        AppRun.back(area);
        // Expects exactly one more than the count read before the booking.
        AppRun.until("one more booking beside 预约队列", () -> badge.isShown() && String.valueOf(waiting + 1).contentEquals(badge.getText()));
    }

    /** Taps the screen's picture control through the window at its centre, picks 拍照, and the camera app writes a picture where the screen asked for it. */
    static void takePhoto(Activity form, View picture) throws IOException {
        // Registers a camera activity for the image-capture action, so the screen finds an app to
        // send it to.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The external storage is set as mounted before the picture control is tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MeTabJobTest.touch(form, picture);
        // Item 0 of the chooser dialog is the camera option.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Keeps the capture intent the form started, to send the result back with it.
        Intent shot = shadowOf(form).getNextStartedActivity();
        // Writes a 64 by 48 PNG to the path the form saved in mCurrentPhotoPath before it started
        // the camera.
        try (OutputStream out = new FileOutputStream((String) ReflectionHelpers.getField(form, "mCurrentPhotoPath"))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Sends back RESULT_OK with no data intent; the picture is the file written above.
        shadowOf(form).receiveResult(shot, Activity.RESULT_OK, null);
    }

    /** Books Lily at the centre store some days ahead, as the artist list's 预约 sends it, and returns the booking. */
    private static JsonObject book(String token, int daysAhead) throws IOException {
        String date = LocalDate.now().plusDays(daysAhead).toString();
        // Posts directly to the test server's origin, with the token as the Access-Token header
        // and a form-encoded body.
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().origin() + "/app/reserve/reserve-dresser").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Access-Token", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("serviceId=111&dresserId=2&storeId=1&bookDate=" + date).getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test before the order is looked up.
        assertEquals(200, c.getResponseCode());
        // Closes the response stream once the status has been read.
        c.getInputStream().close();
        // Finds the order of user 2309 with this date; the days-ahead values differ per call, so
        // each call finds its own order.
        return AppRun.server().table("orders").stream().filter(o -> o.get("userId").getAsInt() == 2309
                && date.equals(o.get("bookDate").getAsString())).findFirst().get();
    }

    private static JsonObject order(JsonObject booking) {
        // Looks up the row with the booking's id again, so the status read is the one after the
        // screens' actions.
        return AppRun.server().table("orders").stream().filter(o -> o.get("id").getAsInt() == booking.get("id").getAsInt()).findFirst().get();
    }

}
