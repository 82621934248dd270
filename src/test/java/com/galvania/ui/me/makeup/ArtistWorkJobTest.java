/*
 * Exercises the artist's own work screens under Robolectric. Each test first touches
 * AppRun.server(), sets main_guide and grants camera and storage. Tests cover the booking queue's
 * tabs and the month's bill, and the workstation bookings' sign-in, sign-out and cancel, including
 * a rotation. They also cover the phone and introduction edits, a picture added to and removed
 * from a service's works, and a customer's anonymous review. book posts a reservation and marks
 * its order paid, and area signs in the artist and waits for the area to load. listed and holds
 * read the activities' private lists by reflection, so a test can wait for the loaded data and not
 * just the drawn rows. popup and star open a popup or tap a rating bar with raw touch events.
 */
package com.galvania.ui.me.makeup;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.bean.PreOrderBean;
import com.galvania.bean.RecordListBean;
import com.galvania.ui.me.MeTabJobTest;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static com.galvania.AppRun.tap;
import static com.galvania.ui.service.ServiceBookingJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The artist 阿雅's (13800000002) own jobs from her area: the customers' bookings in 预约队列, her workstation bookings
 * in 上班时间, her phone and introduction, a service's works; and a customer's review of a booking she served.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtistWorkJobTest {
    /**
     * The Robolectric application, shared by intents, permission grants, popups and the dp-to-px
     * conversion in star.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Called first in every test; the returned object is not used here.
        AppRun.server();
        SPutils.save(app, "main_guide", true);
        // Granted before any screen opens, so photo pickers in the works and upload flows start
        // without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void queueListsEachBookingUnderItsTab() {
        // A fresh customer makes the three bookings, so the queue holds none of this user's
        // earlier orders.
        AppRun.signInNewUser();
        // Days 41, 42 and 43 ahead are the window that listed filters on, so bookings made by
        // other tests on nearer days do not disturb the counts.
        JsonObject toServe = book(41);
        JsonObject served = book(42);
        JsonObject cancelled = book(43);
        // One booking is fulfilled and one cancelled through the API, leaving one paid booking
        // still to serve.
        AppRun.server().fulfil(served.get("orderNum").getAsString());
        AppRun.post("/app/dresserServiceOrder/cancelServiceOrder", "id=" + cancelled.get("id").getAsInt());

        MakeUpAreaActivity area = area();
        tap(area, "预约队列");
        PreOrderListActivity queue = AppRun.next(area, PreOrderListActivity.class);
        // 全部 lists all three bookings, the cancelled one included, and scrolling to the first date
        // makes sure the rows have drawn before the screenshot.
        AppRun.until("全部", () -> listed(queue, toServe, served, cancelled) && AppRun.scrolledTo(queue, toServe.get("bookDate").getAsString()));
        AppRun.png(queue, "artist-queue-all");
        tap(queue, "待服务");
        // 待服务 must hold only the booking still to serve.
        AppRun.until("待服务", () -> listed(queue, toServe) && AppRun.scrolledTo(queue, toServe.get("bookDate").getAsString()));
        tap(queue, "已完成");
        // 已完成 must hold only the fulfilled booking.
        AppRun.until("已完成", () -> listed(queue, served) && AppRun.scrolledTo(queue, served.get("bookDate").getAsString()));
        AppRun.back(area);
        AppRun.until("账单明细", () -> AppRun.scrolledTo(area, "账单明细"));
        // The month's income shown in the area is read before 账单明细 opens, so the two screens can
        // be compared.
        String month = ((android.widget.TextView) area.findViewById(R.id.area_income_month)).getText().toString();
        tap(area, "账单明细");
        MakeUpBillingDetailsAty bill = AppRun.next(area, MakeUpBillingDetailsAty.class);
        // contentEquals compares the bill's money field with the area's month figure as plain
        // text.
        AppRun.until("the month's earnings as its 收入明细", () -> AppRun.shows(bill, "服务收入") && month.contentEquals(((android.widget.TextView) bill.findViewById(R.id.makeup_up_billing_money)).getText()));
    }

    @Test
    public void workTimeSignsInAndOutAndCancelsABooking() {
        // ISO dates such as 2024-05-01, the same format the booking rows carry in bookDate, so
        // plain string equality matches them.
        String today = LocalDate.now().toString();
        String later = LocalDate.now().plusDays(5).toString();
        AppRun.signInNewUser();
        // Posted while a new customer is signed in, before the artist signs in below.
        AppRun.post("/app/reserve/reserve-dresser", "serviceId=111&dresserId=1&storeId=1&bookDate=" + later); // a customer's, at the other store
        AppRun.signIn("13800000002");
        // Two workstation bookings for the same table at store 2, today and five days ahead.
        AppRun.post("/app/dresser/appointment/apply", "storeId=2&toiletTableId=2-1&bookDate=" + today);
        AppRun.post("/app/dresser/appointment/apply", "storeId=2&toiletTableId=2-1&bookDate=" + later);

        MakeUpAreaActivity area = area();
        tap(area, "上班时间");
        RecordListActivity record = AppRun.next(area, RecordListActivity.class);
        // The decor view is the root that row() searches and that receives the raw touch events
        // below.
        View window = record.getWindow().getDecorView();
        AppRun.until("the two bookings", () -> AppRun.scrolledTo(record, today) && AppRun.scrolledTo(record, later));
        // The later row's head count reads 0人, so the customer's booking at store 1 is not counted
        // there.
        assertTrue(AppRun.shows(row(window, later), "0人"));
        // popup() remembers the popup showing before the tap and waits for a new one, so 确认 is
        // found in the popup just opened.
        tap(popup(() -> tap(row(window, later), "待签到")), "确认");
        View sign = row(window, today).findViewById(R.id.record_sign);
        int[] xy = new int[2];
        sign.getLocationInWindow(xy);
        // getLocationInWindow gives window coordinates, so the centre of record_sign is the right
        // point for events sent to the decor view.
        float x = xy[0] + sign.getWidth() / 2f, y = xy[1] + sign.getHeight() / 2f;
        long now = SystemClock.uptimeMillis(); // a finger's tap on 签到: it moves a few px, below the touch slop, before it lifts
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, x, y - 4, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y - 4, 0));
        // Signing in must both toast and turn the row's button into 签退.
        AppRun.until("签到成功", () -> "签到成功".equals(ShadowToast.getTextOfLatestToast()) && AppRun.shows(row(window, today), "签退"));
        tap(popup(() -> tap(row(window, today), "签退")), "确认");
        // After signing out the row shows 已签退.
        AppRun.until("签退成功", () -> "签退成功".equals(ShadowToast.getTextOfLatestToast()) && AppRun.shows(row(window, today), "已签退"));
        AppRun.png(record, "artist-work-time");

        tap(row(window, later), "取消");
        // The cancel confirmation is a plain dialog, so 是 is searched in its window instead of the
        // activity's.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        // The later date must be gone from the screen and from the reloaded list, while today's
        // booking must still be in that list.
        AppRun.until("the cancel", () -> !AppRun.shows(record, later) && holds(record, today) && !holds(record, later)); // reloaded, not just emptied
        tap(record, "已取消");
        AppRun.until("the cancelled booking", () -> AppRun.scrolledTo(record, later));
        // The list is read by reflection, so the check does not depend on which rows happen to be
        // drawn.
        assertFalse("已取消 lists the live booking", holds(record, today));
        // The cancelled workstation booking is matched by date and dresser id, and its status
        // reads 4.
        assertEquals(4, AppRun.server().table("tableBookings").stream().filter(b -> later.equals(b.get("bookDate").getAsString())
                && b.get("dresserId").getAsInt() == 1).findFirst().get().get("status").getAsInt());
        // AppRun.turn returns the recreated activity, so the checks after it run on the new
        // instance.
        RecordListActivity turned = AppRun.turn(record); // a rotation: the tab shown and its list stay alike
        AppRun.until("the list after the turn", () -> AppRun.scrolledTo(turned, today));
        // The 已取消 radio button is unchecked after the turn, and today's live booking is the one
        // scrolled to.
        assertFalse("已取消 lists a live booking", ((RadioButton) turned.findViewById(R.id.record_preorder_cancle)).isChecked());
    }

    @Test
    public void profileSavesThePhoneAndTheIntroduction() {
        // area() signs in the artist, and info() opens 个人信息 from the area.
        MakerInfoShowActivity show = info(area());
        tap(show, "个人资料");
        MakerInfoActivity info = AppRun.next(show, MakerInfoActivity.class);
        AppRun.until("the profile", () -> AppRun.shows(info, "示例市中心区"));
        tap(info, "联系电话");
        ChangePhoneAty phone = AppRun.next(info, ChangePhoneAty.class);
        tap(phone, "保存");
        // Saving with an empty number toasts at once, before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.edit_phone)).setText("13800000099");
        tap(phone, "保存");
        // A successful save finishes the edit screen, so finishing is the signal that the server
        // accepted the number.
        AppRun.until("the phone saved", phone::isFinishing);
        AppRun.back(info);
        AppRun.until("the new phone", () -> AppRun.shows(info, "13800000099"));

        tap(info, "个人简介");
        // The introduction opens in the same ChangePhoneAty class, and the text goes into
        // et_personal_profile instead of edit_phone.
        ChangePhoneAty intro = AppRun.next(info, ChangePhoneAty.class);
        ((EditText) intro.findViewById(R.id.et_personal_profile)).setText("擅长新娘妆与晚宴妆。");
        tap(intro, "保存");
        AppRun.until("the introduction saved", intro::isFinishing);
        AppRun.back(info);
        AppRun.until("the new introduction", () -> AppRun.shows(info, "擅长新娘妆与晚宴妆。"));
        AppRun.png(info, "artist-profile");
    }

    @Test
    public void worksSaveAPictureAddedToAService() throws IOException {
        MakerInfoShowActivity show = info(area());
        tap(show, "服务项目");
        ServiceProjectActivity services = AppRun.next(show, ServiceProjectActivity.class);
        tap(services, "约会妆");
        EditProductionActivity works = AppRun.next(services, EditProductionActivity.class);
        // takePhoto adds a picture through the item_refund_img view.
        ArtistAreaJobTest.takePhoto(works, works.findViewById(R.id.item_refund_img));
        AppRun.png(works, "artist-works");
        tap(works, "保存");
        AppRun.until("the works saved", works::isFinishing);
        JsonObject work = null;
        // Scans the first dresser's works for serviceId 112. When none matches, work stays null
        // and the next line fails with a NullPointerException.
        for (com.google.gson.JsonElement w : AppRun.server().table("dressers").get(0).getAsJsonArray("works")) {
            if (w.getAsJsonObject().get("serviceId").getAsInt() == 112) work = w.getAsJsonObject();
        }
        // Exactly one picture URL is stored for the service after the first save.
        assertEquals(1, work.getAsJsonArray("picUrls").size());
        AppRun.back(services);
        // The service list must drop its 未上传作品 label once the picture exists.
        AppRun.until("约会妆 with its works", () -> !AppRun.shows(services, "未上传作品"));
        tap(services, "约会妆");
        EditProductionActivity again = AppRun.next(services, EditProductionActivity.class);
        // The delete control exists only after the saved picture has loaded into the reopened
        // editor.
        AppRun.until("the saved picture", () -> again.findViewById(R.id.item_edit_img_delate) != null);
        MeTabJobTest.touch(again, again.findViewById(R.id.item_edit_img_delate));
        // One second must pass between the two taps on 保存, as with 上传 in the video upload.
        long moment = SystemClock.elapsedRealtime() + 1000;
        AppRun.until("a moment between the taps on 保存", () -> SystemClock.elapsedRealtime() > moment);
        tap(again, "保存");
        AppRun.until("the picture removed", again::isFinishing);
        AppRun.back(services);
        // Saving with the picture removed brings back 未上传作品 on the list.
        AppRun.until("约会妆 without works", () -> AppRun.shows(services, "未上传作品"));
    }

    @Test
    public void customersReviewKeepsItsStarsAndAnonymity() {
        AppRun.signInNewUser();
        JsonObject booking = book(44);
        AppRun.server().fulfil(booking.get("orderNum").getAsString());
        // The order list is started directly, and the customer who booked is still signed in.
        UserProOrderActivity orders = AppRun.start(UserProOrderActivity.class, new Intent(app, UserProOrderActivity.class));
        tap(orders, "待评价");
        AppRun.until("the served booking", () -> AppRun.scrolledTo(orders, booking.get("bookDate").getAsString()) && AppRun.scrolledTo(orders, "立即评价"));
        tap(orders, "立即评价");
        ChargeMakeUpActivity first = AppRun.next(orders, ChargeMakeUpActivity.class);
        // Scrolled into view first, so the tap reaches a drawn control.
        AppRun.scrolledTo(first, "匿名");
        tap(first, "匿名");
        ChargeMakeUpActivity review = AppRun.turn(first); // a rotation drops the tick, as the screen drops what it would send
        // The artist's bar gets 4 stars and the store's bar 3, which the server stores as level
        // 4-3.
        star(review.findViewById(R.id.charge_dress_ratingbar), 4);
        star(review.findViewById(R.id.charge_store_ratingbar), 3);
        AppRun.scrolledTo(review, "提交");
        // The tick given before the rotation is gone, so 匿名 is tapped again on the recreated
        // screen.
        tap(review, "匿名");
        java.util.ArrayList<View> commit = new java.util.ArrayList<>();
        // findViewsWithText collects the views whose text matches 提交, and the first one found is
        // touched.
        review.getWindow().getDecorView().findViewsWithText(commit, "提交", View.FIND_VIEWS_WITH_TEXT);
        MeTabJobTest.touch(review, commit.get(0)); // the word lies over the control (charge_make_up_commit), which takes the touch
        AppRun.until("the review", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.png(review, "artist-review"); // once 匿名's tick has drawn
        JsonObject comment = AppRun.server().table("serviceComments").stream()
                .filter(c -> c.get("orderId").getAsInt() == booking.get("id").getAsInt()).findFirst().get();
        // The level joins the two ratings as artist-store.
        assertEquals("4-3", comment.get("level").getAsString());
        // cryptonym records the anonymous choice made after the rotation.
        assertTrue(comment.get("cryptonym").getAsBoolean());
        assertTrue(((android.widget.CheckBox) review.findViewById(R.id.charge_make_up_hindname)).isChecked());
    }

    /** The signed-in customer books 阿雅 at the centre store some days ahead and pays; returns the booking. */
    private static JsonObject book(int daysAhead) {
        // The booking day as an ISO date, the same form the order's bookDate carries.
        String date = LocalDate.now().plusDays(daysAhead).toString();
        // Books service 111 with dresser 1 at store 1.
        AppRun.post("/app/reserve/reserve-dresser", "serviceId=111&dresserId=1&storeId=1&bookDate=" + date);
        // The order is matched by day and dresser, and each test books distinct days, so exactly
        // one order is expected.
        JsonObject o = AppRun.server().table("orders").stream().filter(x -> x.has("bookDate") && date.equals(x.get("bookDate").getAsString())
                && x.get("dresserId").getAsInt() == 1).findFirst().get();
        // Marked paid so the booking counts as a paid booking in the artist's queue.
        AppRun.server().markPaid(o.get("orderNum").getAsString());
        return o;
    }

    /** True when the queue's list holds, of the days 41 to 43 ahead (this test's), exactly these bookings. */
    private static boolean listed(PreOrderListActivity queue, JsonObject... bookings) {
        // Reads the activity's private date list. ISO dates compare as strings in date order, so
        // the filter keeps the days from 41 to 43 ahead inclusive.
        List<String> days = ((List<PreOrderBean>) ReflectionHelpers.getField(queue, "date")).stream().map(PreOrderBean::getBookDate)
                .filter(d -> d.compareTo(LocalDate.now().plusDays(41).toString()) >= 0 && d.compareTo(LocalDate.now().plusDays(43).toString()) <= 0)
                .collect(Collectors.toList());
        // The sizes must match and every booking's day must be present. For example, the days
        // [d41, d41] checked against the bookings for d41 and d42 have equal sizes, but d42 is
        // missing, so the result is false.
        return days.size() == bookings.length && Arrays.stream(bookings).allMatch(b -> days.contains(b.get("bookDate").getAsString()));
    }

    /** True when 上班时间's list holds a booking of the day. */
    private static boolean holds(RecordListActivity record, String day) {
        // Reads the loaded list itself, so a booking counts even when its row is scrolled off
        // screen.
        return ((List<RecordListBean>) ReflectionHelpers.getField(record, "recordListBeans")).stream().anyMatch(b -> day.equals(b.getBookDate()));
    }

    private MakeUpAreaActivity area() {
        AppRun.signIn("13800000002");
        MakeUpAreaActivity area = AppRun.start(MakeUpAreaActivity.class, new Intent(app, MakeUpAreaActivity.class));
        // The level label marks the area's data as loaded.
        AppRun.until("the area", () -> AppRun.shows(area, "三级化妆师"));
        return area;
    }

    private static MakerInfoShowActivity info(MakeUpAreaActivity area) {
        // 个人信息 may lie below the visible part of the area, so the wait scrolls to it before the
        // tap.
        AppRun.until("个人信息", () -> AppRun.scrolledTo(area, "个人信息"));
        tap(area, "个人信息");
        return AppRun.next(area, MakerInfoShowActivity.class);
    }

    /** Runs what opens a popup and returns the popup's content. */
    private View popup(Runnable open) {
        // Popups are compared by identity, so a popup reopened on the same object would not end
        // the wait.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        open.run();
        AppRun.until("a popup", () -> shadowOf(app).getLatestPopupWindow() != before);
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** A finger's tap on the nth star of a rating bar. */
    private void star(View bar, int n) {
        // Star n's x is the left padding plus 40dp per earlier star and 17dp into the star; for n
        // = 4 that is 137dp, converted to px by dip2px.
        float x = bar.getPaddingLeft() + DensityUtil.dip2px(app, 40 * (n - 1) + 17);
        long now = SystemClock.uptimeMillis();
        // DOWN and then UP 50 ms later at the bar's vertical centre.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }
}
