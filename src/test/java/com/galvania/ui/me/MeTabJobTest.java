/*
 * Tests the Me tab and the screens it leads to, each starting from a freshly signed-in user
 * against the local server. The post helper sets up data through server routes that no screen in
 * the job calls. mine and uid read the server tables for the signed-in user, so the checks cover
 * server state as well as what is shown. Entries are checked through the next started activity,
 * Glide's view tag, a QR decode of the invite poster, and the lottery page's JavaScript bridge
 * called directly. touch sends real touch events through the window, where performClick would skip
 * the view's own touch handling.
 */
package com.galvania.ui.me;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.ui.community.ModificationInfoAty;
import com.galvania.ui.community.TimeMachUserHomeAty;
import com.galvania.ui.me.integral.IntegralActivity;
import com.galvania.ui.me.msg.MsgActivity;
import com.galvania.ui.me.order.OrderActivityX;
import com.galvania.ui.me.set.AddressActivity;
import com.galvania.ui.me.set.RealNameActivityX;
import com.galvania.ui.setupshop.SetUpShopEntranceActivity;
import com.galvania.utils.AppUtils;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab, favourites, invite friends, the lottery prize, my coupons, feedback and the help centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTabJobTest {
    /**
     * All tests share this application for SPutils, permissions and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** Calls a route of the stand-in as the signed-in user, for set-up that no screen of the job drives. */
    private static void post(String path, String... kv) throws Exception {
        // kv holds name, value, name, value… in order; an odd count throws on the missing kv[i +
        // 1].
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        String token = (String) SPutils.get(RuntimeEnvironment.getApplication(), "accessToken", "");
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppRun.server().origin() + path).header("Access-Token", token).post(form.build()).build()).execute()) {
            // Only checks that the body holds "code":200, with the path as the failure message.
            assertTrue(path, answer.body().string().contains("\"code\":200"));
        }
    }

    private static View row(RecyclerView list, int position) {
        // Waits until the row is bound, so it times out if the position never appears.
        AppRun.until("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int uid() {
        // Throws NumberFormatException while nobody is signed in, since the default is an empty
        // string.
        return Integer.parseInt((String) SPutils.get(RuntimeEnvironment.getApplication(), "userId", ""));
    }

    private static List<JsonObject> mine(String table) {
        // uid() is read again for each row, so the filter always uses the current sign-in.
        return AppRun.server().table(table).stream().filter(x -> x.get("userId").getAsInt() == uid()).collect(Collectors.toList());
    }

    private <T extends android.app.Activity> T open(Class<T> screen) {
        return AppRun.start(screen, new Intent(app, screen));
    }

    @Test
    public void meTabShowsTheUserAndEachEntryOpensItsScreen() throws Exception {
        // The head shows 用户 followed by the phone from index 7. An 11-digit number therefore shows
        // its last four digits.
        String phone = (String) AppRun.signInNewUser().get("phone");
        // One favourite and one coupon make the counts below read 1.
        post("/app/myFavourite/addFavourite", "productIds", "3");
        post("/app/coupon/saveCoupon", "couponId", "3");
        SPutils.save(app, "main_guide", true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.me_tab).performClick();
        AppRun.until("the user's head", () -> AppRun.shows(main, "用户" + phone.substring(7)));
        // Counts the messages addressed to everyone (userId 0) together with this user's own; the
        // badge must show that total.
        long unread = AppRun.server().table("messages").stream().filter(m -> m.get("userId").getAsInt() == 0 || m.get("userId").getAsInt() == uid()).count();
        AppRun.until("the unread badge", () -> main.findViewById(R.id.inform_new).isShown());
        // 消息 gets its listener from the community answer, which may land after the user's
        AppRun.until("the community answer", () -> main.findViewById(R.id.message_layout_new).hasOnClickListeners());
        AppRun.png(main, "me-tab");
        assertEquals(String.valueOf(unread), text(main, R.id.inform_new));
        assertEquals("1", text(main, R.id.collect_num));
        assertEquals("1", text(main, R.id.coupon));
        assertEquals("1", text(main, R.id.coupon_entrance_num));
        assertEquals("￥0.00", text(main, R.id.balance));
        assertFalse("no unpaid order, no badge", main.findViewById(R.id.obligation_cyan).isShown());
        // The resource name of each of these three hidden entries serves as the failure message.
        for (int hidden : new int[]{R.id.footprint_layout, R.id.my_community, R.id.convert}) {
            assertFalse(main.getResources().getResourceEntryName(hidden), main.findViewById(hidden).isShown());
        }

        // LinkedHashMap keeps the taps in insertion order. Both coupon views lead to
        // SaleTicketActivity, but they are distinct keys.
        Map<View, Class<?>> entries = new LinkedHashMap<>();
        entries.put(main.findViewById(R.id.collect_layout), CollectActivity.class);
        entries.put(main.findViewById(R.id.coupon_layout), SaleTicketActivity.class);
        entries.put(main.findViewById(R.id.coupon_entrance_layout), SaleTicketActivity.class);
        entries.put(main.findViewById(R.id.cash_coupon_layout), GatherCarShopingAty.class);
        entries.put(main.findViewById(R.id.integral_layout), IntegralActivity.class);
        entries.put(main.findViewById(R.id.message_layout_new), MsgActivity.class);
        entries.put(main.findViewById(R.id.all_order), OrderActivityX.class);
        entries.put(main.findViewById(R.id.my_shop_layout), SetUpShopEntranceActivity.class);
        entries.put(main.findViewById(R.id.user_head), TimeMachUserHomeAty.class);
        entries.put(main.findViewById(R.id.user_name), ModificationInfoAty.class);
        for (Map.Entry<View, Class<?>> entry : entries.entrySet()) {
            opens(main, entry.getKey(), entry.getValue());
        }
        // each row as the list holds it when tapped: a later user-info answer rebinds the list's rows
        RecyclerView list = main.findViewById(R.id.me_function_recyclerview);
        // Only rows 0, 2 and 4 are checked.
        opens(main, row(list, 0), AddressActivity.class);
        opens(main, row(list, 2), InviteActivity.class);
        opens(main, row(list, 4), QuestionActivity.class);

        // 余额 asks a user without a verified real name to verify first
        main.findViewById(R.id.wallet_layout).performClick();
        // The gate is the latest AlertDialog; its positive button leads to the real-name screen.
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户未实名，暂不能使用！", shadowOf(gate).getMessage().toString());
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.next(main, RealNameActivityX.class);
    }

    private static void opens(MainActivity main, View entry, Class<?> screen) {
        // The name of the expected screen labels a failure.
        assertTrue(screen.getSimpleName(), entry.isShown());
        entry.performClick();
        // getNextStartedActivity takes the oldest intent off the queue, so each call sees the
        // start this tap caused. If nothing started, it returns null and the next line fails.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private static String text(android.app.Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void favouritesListGoodsAndCoursesAndRemoveOne() throws Exception {
        // Products 1 and 2 go into favourites in one call, and live courses 1 and 3 are added as
        // two collects.
        AppRun.signInNewUser();
        post("/app/myFavourite/addFavourite", "productIds", "1,2");
        post("/app/live/addCollects", "liveId", "1");
        post("/app/live/addCollects", "liveId", "3");
        CollectActivity collect = open(CollectActivity.class);
        AppRun.until("both goods", () -> AppRun.shows(collect, "花漾丝绒雾面口红") && AppRun.shows(collect, "花漾四色眼影盘"));
        collect.findViewById(R.id.collect_edit).performClick();
        // A remove in edit mode with nothing marked is refused with a toast.
        collect.findViewById(R.id.collect_remove).performClick();
        AppRun.until("the refusal of an empty choice", () -> "请选择商品".equals(ShadowToast.getTextOfLatestToast()));

        // Row 0 holds the newest favourite, product 2. Removing it leaves only product 1 on the
        // server.
        row(collect.findViewById(R.id.collect_rv), 0).performClick();
        collect.findViewById(R.id.collect_remove).performClick();
        AppRun.until("the newest one removed", () -> !AppRun.shows(collect, "花漾四色眼影盘"));
        assertTrue(AppRun.shows(collect, "花漾丝绒雾面口红"));
        assertEquals(1, mine("favourites").size());
        assertEquals(1, mine("favourites").get(0).get("productId").getAsInt());

        collect.findViewById(R.id.collect_video).performClick();
        AppRun.until("the collected course", () -> AppRun.shows(collect, "日常通勤妆直播课"));
        // The course tab replaces the goods list, so the lipstick is no longer shown.
        assertFalse(AppRun.shows(collect, "花漾丝绒雾面口红"));
        AppRun.png(collect, "me-tab-favourite-courses");
        AppRun.tap(collect, "编辑");
        AppRun.tap(collect, "全选");
        AppRun.tap(collect, "删除");
        // 全选 marks both courses. The wait ends only once the screen and the server's liveCollects
        // table agree.
        AppRun.until("both courses removed", () -> !AppRun.shows(collect, "日常通勤妆直播课") && mine("liveCollects").isEmpty());
    }

    @Test
    public void inviteShowsAPosterWhoseCodeHoldsTheInviteLink() throws Exception {
        AppRun.signInNewUser();
        InviteActivity invite = open(InviteActivity.class);
        ImageView code = invite.findViewById(R.id.invite_code);
        AppRun.until("the QR code", () -> code.getDrawable() != null);
        AppRun.png(invite, "me-tab-invite");
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // One ARGB int per pixel, read row by row with the bitmap's width as the stride.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE makes ZXing read the bitmap as a bare code instead of searching for one in
        // a photo.
        String link = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText(); // with a one-module quiet zone the finder misses some links (about 1 in 150)
        // The link must carry the signed-in user's id as inviter.
        assertEquals(AppRun.server().origin() + "/public/invitation/register-page?inviter=" + uid(), link);
        assertTrue(invite.findViewById(R.id.img_one).isShown() && invite.findViewById(R.id.img_two).isShown());
    }

    @Test
    public void eachShownThumbnailSwitchesTheInvitePosterAndTheEmptyThirdSlotTakesNoTap() {
        AppRun.signInNewUser();
        InviteActivity invite;
        // The lock is the server's state object, held through the activity's start and both taps
        // on the empty slots. It is released at the end of the block, so the poster answers arrive
        // only after those taps.
        synchronized (ReflectionHelpers.getField(AppRun.server(), "state")) { // the stand-in holds its posters until the still empty slots are tapped
            invite = open(InviteActivity.class);
            touch(invite, (View) invite.findViewById(R.id.img_two).getParent());
            touch(invite, (View) invite.findViewById(R.id.img_three).getParent());
        }
        View poster = invite.findViewById(R.id.invite_img);
        // String.valueOf turns a missing picture into "null", so the wait keeps going instead of
        // throwing.
        AppRun.until("the first poster", () -> String.valueOf(picture(poster)).endsWith("/img/invite1.png"));
        touch(invite, invite.findViewById(R.id.img_two));
        assertTrue(String.valueOf(picture(poster)).endsWith("/img/invite2.png"));
        touch(invite, invite.findViewById(R.id.img_one));
        assertTrue(String.valueOf(picture(poster)).endsWith("/img/invite1.png"));
        // With two posters, the third thumbnail stays hidden.
        assertFalse("the seed has two posters", invite.findViewById(R.id.img_three).isShown());
        touch(invite, (View) invite.findViewById(R.id.img_three).getParent());
        // Tapping the hidden slot's parent leaves the first poster in place.
        assertTrue(String.valueOf(picture(poster)).endsWith("/img/invite1.png"));
    }

    /** The address of the picture that Glide last put into the view. */
    private static Object picture(View view) {
        // Glide keeps its request on the view under this tag. The request's model field is the
        // address it loaded, and null comes back when Glide never touched the view.
        Object request = view.getTag(R.id.glide_custom_view_target_tag);
        return request == null ? null : ReflectionHelpers.getField(request, "model");
    }

    /** A finger's tap at the centre of the view, dispatched through the screen's window. */
    public static void touch(android.app.Activity screen, View at) {
        int[] xy = new int[2];
        at.getLocationInWindow(xy);
        // The centre is the view's offset in the window plus half its size.
        float x = xy[0] + at.getWidth() / 2f;
        float y = xy[1] + at.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP at the same point, 80 ms apart, count as a tap. Idling the main looper
        // afterwards lets the click handlers run before touch returns.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 80, android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void lotteryBridgeOpensThePrizeWhichIsClaimedToTheDefaultAddress() throws Exception {
        AppRun.signInNewUser();
        // The address is added through its route, and the claim screen is expected to pick it as
        // the default.
        post("/app/receivingAddress/addRA-v2", "name", "抽奖人", "phone", "13912345678", "areaId", "440106",
                "provinceCity", "广东省广州市天河区", "addressDetail", "中奖路8号");
        // a prize the wheel page drew for this user: the stand-in has no draw, and no route adds records
        List<JsonObject> records = AppRun.server().table("lotteryRecords");
        JsonObject prize = new JsonObject();
        // The new id is one above the highest existing one, and 1 for an empty table.
        prize.addProperty("id", records.stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(0) + 1);
        prize.addProperty("userId", uid());
        prize.addProperty("productName", "幸运口红小样");
        String picture = AppRun.server().origin() + "/img/p1.png"; // the page gives its picture's whole address
        prize.addProperty("picture", picture);
        prize.addProperty("postage", "0.00");
        prize.addProperty("received", false);
        records.add(prize);

        IntegralActivity points = open(IntegralActivity.class);
        points.findViewById(R.id.integral_integral).performClick();
        WebViewAty wheel = AppRun.next(points, WebViewAty.class);
        assertTrue(wheel.findViewById(R.id.winning_record).isShown());
        // The page's JavaScript interface is registered under the name "Android", and it is called
        // here directly with the prize's fields.
        WebViewAty.WebClient bridge = (WebViewAty.WebClient) shadowOf((WebView) wheel.findViewById(R.id.wb_webvie)).getJavascriptInterface("Android");
        String id = prize.get("id").getAsString();
        bridge.getCommodity("幸运口红小样", picture, Integer.parseInt(id), "0.00");
        GetPrizeActivity claim = AppRun.next(wheel, GetPrizeActivity.class);
        AppRun.until("the default address", () -> AppRun.shows(claim, "中奖路8号"));
        assertTrue(AppRun.shows(claim, "幸运口红小样"));
        AppRun.until("the prize's picture", () -> ((ImageView) claim.findViewById(R.id.get_prize_img)).getDrawable() != null);
        AppRun.png(claim, "me-tab-prize");
        claim(claim);
        // A successful claim finishes the screen. The server marks the record received and adds an
        // order carrying the prize and the address.
        AppRun.until("the claim", claim::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(prize.get("received").getAsBoolean());
        assertTrue(mine("orders").stream().anyMatch(o -> o.toString().contains("幸运口红小样") && o.get("address").getAsString().contains("中奖路8号")));

        // the same prize a second time
        bridge.getCommodity("幸运口红小样", picture, Integer.parseInt(id), "0.00");
        // The same record id opens a second claim screen, which the server refuses; that screen
        // stays open.
        GetPrizeActivity again = AppRun.next(wheel, GetPrizeActivity.class);
        AppRun.until("the default address", () -> AppRun.shows(again, "中奖路8号"));
        claim(again);
        AppRun.until("the refusal", () -> "奖品已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    /** Taps 确认领取 past the double-tap guard, whose last time outlives a test while the clock starts again with each. */
    private static void claim(GetPrizeActivity prize) {
        // Half of Long.MIN_VALUE lets now − lastClickTime come out as roughly 4.6e18 without
        // overflowing. Long.MIN_VALUE itself would wrap the subtraction round to a negative.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        AppRun.tap(prize, "确认领取");
    }

    @Test
    public void prizeWithoutAnAddressIsNotClaimed() {
        AppRun.signInNewUser();
        // Record 1 is claimed without any saved address, so the screen reports that none exists.
        GetPrizeActivity claim = AppRun.start(GetPrizeActivity.class, new Intent(app, GetPrizeActivity.class).putExtra("recordId", "1")
                .putExtra("picture", "/img/p9.png").putExtra("productName", "晨露旅行小样套装").putExtra("postage", "0.00"));
        AppRun.until("no default address", () -> "暂无收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppRun.shows(claim, "添加收货地址"));
        claim(claim);
        // With no address chosen, the claim is refused and the screen stays open.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(claim.isFinishing());
        claim.findViewById(R.id.get_prize_add).performClick();
        // The add entry opens AddressActivity for a result.
        assertEquals(AddressActivity.class.getName(), shadowOf(claim).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void myCouponsListTheCollectedOnes() throws Exception {
        AppRun.signInNewUser();
        // A first screen shows the empty state. The coupons are saved afterwards and a second
        // screen is opened, so the list is loaded fresh.
        SaleTicketActivity none = open(SaleTicketActivity.class);
        AppRun.until("the empty list", () -> AppRun.shows(none, "暂无优惠券"));
        post("/app/coupon/saveCoupon", "couponId", "3");
        post("/app/coupon/saveCoupon", "couponId", "4");
        SaleTicketActivity coupons = open(SaleTicketActivity.class);
        AppRun.until("both coupons", () -> AppRun.shows(coupons, "全场满199减20") && AppRun.shows(coupons, "口红专享券"));
        assertTrue(AppRun.shows(coupons, "满199.00元可用"));
        assertTrue(AppRun.shows(coupons, "有效期至"));
        assertFalse(AppRun.shows(coupons, "暂无优惠券"));
        for (int i = 0; i < 2; i++) {
            android.widget.TextView mark = row(coupons.findViewById(R.id.sale_ticket_rv), i).findViewById(R.id.item_coupons_to_receive);
            // Each row shows its received mark 已领取.
            assertTrue("row " + i + "'s received mark", mark.isShown() && mark.getText().toString().equals("已领取"));
        }
        AppRun.png(coupons, "me-tab-my-coupons");
        // The server holds exactly the two coupons for this user.
        assertEquals(2, mine("userCoupons").size());
    }

    @Test
    public void feedbackIsSentAndListedInMyFeedback() {
        AppRun.signInNewUser();
        FeedBackActivity form = open(FeedBackActivity.class);
        // Sending empty content is refused with a toast.
        form.findViewById(R.id.feedback_update).performClick();
        assertEquals("您还没填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.feedback_info)).setText("优惠券页面希望能按金额排序");
        // Choosing 使用问题 makes the stored type "2", as the check below shows.
        AppRun.tap(form, "使用问题");
        form.findViewById(R.id.feedback_update).performClick();
        AppRun.until("the feedback sent", form::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(mine("feedback").stream().anyMatch(f -> f.get("feedBack").getAsString().equals("优惠券页面希望能按金额排序")
                && f.get("type").getAsString().equals("2")));

        FeedBackActivity again = open(FeedBackActivity.class);
        // A new form leads to MyFeedBackActivity, which must list the text just sent.
        again.findViewById(R.id.feedback_me).performClick();
        MyFeedBackActivity list = AppRun.next(again, MyFeedBackActivity.class);
        AppRun.until("my feedback", () -> AppRun.shows(list, "优惠券页面希望能按金额排序"));
    }

    @Test
    public void helpCentreGoesFromATypeToAQuestion() {
        // No sign-in is needed; the help centre loads for a user who is not logged in.
        QuestionActivity help = open(QuestionActivity.class);
        RecyclerView types = help.findViewById(R.id.question_rv);
        AppRun.until("the problem types", () -> AppRun.shows(help, "订单问题") && AppRun.shows(help, "如何取消订单？"));
        // The tap goes to the title view of row 0, which opens that type's question list.
        row(types, 0).findViewById(R.id.question_item_title).performClick();
        QuestionListActivity questions = AppRun.next(help, QuestionListActivity.class);
        assertTrue(AppRun.shows(questions, "订单问题"));
        AppRun.until("the type's questions", () -> AppRun.shows(questions, "如何取消订单？"));
        row(questions.findViewById(R.id.question_list_rv), 0).performClick();
        Intent page = shadowOf(questions).getNextStartedActivity();
        assertEquals(WebViewAty.class.getName(), page.getComponent().getClassName());
        // The question opens in WebViewAty with a fixed title and a URL ending in the question's
        // id, 1.
        assertEquals("问题详情", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/public/call-center/problem-detail?id=1"));
    }
}
