/*
 * Exercises the after-sale flows against orders created on the test server: a whole-order refund
 * from a paid order's detail, a single-item refund with a camera picture, and an unpaid order that
 * offers no refund. Each test creates its own order with AppRun.order under a distinct phone,
 * signs in and starts the order detail with the orderNum extra. Screens reached by clicks are
 * fetched with AppRun.next from the activity that launched them. The order detail is started again
 * afterwards to see its post-refund state. The refunds helper joins the orders and refunds tables
 * by id, so the assertions can check what the app sent.
 */
package com.galvania.ui.me.aftersale;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.me.order.WaitReceiveActivityX;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sales: the whole-order refund, a single item's refund with a picture, the after-sale list, detail and schedule. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterSaleJobTest {

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so open activities are closed between tests.
        AppRun.closeAll();
    }

    /** A paid order's whole refund from its detail; the result page's 查看 opens it, and so does the order's 查看售后, which offers no second application. */
    @Test
    public void wholeOrderRefundOnceFromTheDetail() {
        String phone = "13920200006";
        String num = AppRun.order(phone, false, 1, "301-1", "401-1");
        AppRun.signIn(phone);
        WaitReceiveActivityX detail = AppRun.start(WaitReceiveActivityX.class, new Intent().putExtra("orderNum", num));
        // The order must show as awaiting shipment, that is paid, before the refund entry is used.
        AppRun.until("the paid order", () -> AppRun.scrolledTo(detail, "等待商家发货"));
        detail.findViewById(R.id.after_sale).performClick();
        ApplyAllRefundActivity apply = AppRun.next(detail, ApplyAllRefundActivity.class);
        // The apply screen must show the full amount, 228.0, and a reason already chosen; the
        // stored reason later confirms that this default was sent.
        AppRun.until("the refund's amount and reason", () -> AppRun.shows(apply, "228.0") && AppRun.shows(apply, "拍错/多拍"));
        AppRun.png(apply, "after-sale-1-whole-refund");
        apply.findViewById(R.id.all_refund_apply).performClick();
        RefundResultActivity result = AppRun.next(apply, RefundResultActivity.class);
        // The order was created in this test, so the first refund row for it is the one just
        // submitted.
        JsonObject refund = refunds(num).get(0);
        // Range 1 is what a whole-order refund records here; the single-item test expects 2.
        assertEquals(1, refund.get("range").getAsInt());
        assertEquals("拍错/多拍", refund.get("reason").getAsString());
        result.findViewById(R.id.submit_apply_search).performClick();
        RefundAllDetailActivity shown = AppRun.next(result, RefundAllDetailActivity.class);
        // The service number on screen must equal the stored refundNum, which ties the detail to
        // the server row.
        AppRun.until("the whole refund", () -> AppRun.shows(shown, "服务单号：" + refund.get("refundNum").getAsString()));
        assertTrue(AppRun.shows(shown, "待审核"));
        assertTrue(AppRun.shows(shown, "退款金额： ¥ 228.00"));
        AppRun.png(shown, "after-sale-2-whole-refund-detail");

        // Starting the detail again shows the post-refund state: the order-level after_sale button
        // is hidden, and tapping the refund row opens the same whole-refund detail.
        WaitReceiveActivityX after = AppRun.start(WaitReceiveActivityX.class, new Intent().putExtra("orderNum", num));
        AppRun.until("the order's refund row", () -> AppRun.scrolledTo(after, "待审核 | 退款申请提交成功"));
        assertFalse(after.findViewById(R.id.after_sale).isShown());
        AppRun.tap(after, "待审核 | 退款申请提交成功，待售后审核");
        RefundAllDetailActivity fromOrder = AppRun.next(after, RefundAllDetailActivity.class);
        AppRun.until("the whole refund from the order", () -> AppRun.shows(fromOrder, "服务单号：" + refund.get("refundNum").getAsString()));
    }

    /** One item of two refunded with a camera picture (a note first missing), then the after-sale list, its detail and the order's schedule. */
    @Test
    public void singleItemRefundWithAPictureThenListDetailAndSchedule() throws IOException {
        String phone = "13920200007";
        String num = AppRun.order(phone, false, 7, "201-2", "401-2");
        AppRun.signIn(phone);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A mounted external storage and the write permission let the screen create the photo
        // file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Robolectric's package manager has no camera app, so a fake activity with an
        // ACTION_IMAGE_CAPTURE filter in the default category makes the capture intent resolvable.
        pm.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, capture);

        WaitReceiveActivityX detail = AppRun.start(WaitReceiveActivityX.class, new Intent().putExtra("orderNum", num));
        AppRun.until("the goods' refund buttons", () -> AppRun.scrolledTo(detail, "申请售后（2）"));
        // getChildAt(1) is the second goods row; the preceding wait for the two-button text
        // ensures both rows are laid out.
        View secondGoods = ((RecyclerView) detail.findViewById(R.id.wait_receive_rv)).getChildAt(1);
        secondGoods.findViewById(R.id.after_item_btn).performClick();
        ApplyRefundActivity apply = AppRun.next(detail, ApplyRefundActivity.class);
        AppRun.until("the item", () -> AppRun.scrolledTo(apply, "素颜集定妆散粉"));
        assertTrue("the goods' share after 满199减30", AppRun.scrolledTo(apply, "最多 ¥126.36邮费 ¥0.00"));

        LinearLayout pictures = apply.findViewById(R.id.refund_pic);
        // The first child of the picture strip is the add tile, and item 0 of its dialog starts
        // the capture.
        pictures.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent shot = shadowOf(apply).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The screen keeps the capture target in mCurrentPhotoPath; writing a 120x160 grey PNG
        // there gives the result handler a real image file to load.
        try (FileOutputStream out = new FileOutputStream((String) ReflectionHelpers.getField(apply, "mCurrentPhotoPath"))) {
            Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.GRAY);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The capture result comes back with no data intent, so the screen has to read the picture
        // from the path it chose.
        shadowOf(apply).receiveResult(shot, Activity.RESULT_OK, null);
        assertEquals("the picture and the add tile", 2, pictures.getChildCount());
        apply.findViewById(R.id.refund_btn).performClick();
        // A picture alone is not enough: submitting without a note is refused with a toast.
        assertEquals("请备注说明补充信息", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.refund_add_info)).setText("盒子压坏了");
        AppRun.png(apply, "after-sale-3-item-refund");
        apply.findViewById(R.id.refund_btn).performClick();
        RefundResultActivity result = AppRun.next(apply, RefundResultActivity.class);
        JsonObject refund = refunds(num).get(0);
        assertEquals(2, refund.get("range").getAsInt());
        // A count of 2 matches the schedule's 数量2 checked at the end, and the single pics entry is
        // the one captured picture.
        assertEquals(2, refund.get("count").getAsInt());
        assertEquals("商品质量问题", refund.get("reason").getAsString());
        assertEquals(1, refund.getAsJsonArray("pics").size());
        String refundNum = refund.get("refundNum").getAsString();

        // From the result page this button leads to the after-sale list rather than to the refund
        // detail.
        result.findViewById(R.id.submit_apply_first_page).performClick();
        ListAfterSaleActivity list = AppRun.next(result, ListAfterSaleActivity.class);
        AppRun.until("the after-sale list", () -> AppRun.shows(list, "退款编号：" + refundNum));
        assertTrue(AppRun.shows(list, "单品退款"));
        AppRun.png(list, "after-sale-4-after-sale-list");
        list.findViewById(R.id.after_sale_check_detail).performClick();
        RefundDetailActivity shown = AppRun.next(list, RefundDetailActivity.class);
        AppRun.until("the refund's detail", () -> AppRun.shows(shown, "备注说明： 盒子压坏了"));
        assertEquals("待审核", ((android.widget.TextView) shown.findViewById(R.id.refund_order_state)).getText().toString());
        assertTrue(AppRun.scrolledTo(shown, "服务单号： " + refundNum));
        assertEquals(1, ((android.view.ViewGroup) shown.findViewById(R.id.refund_order_fl)).getChildCount());
        AppRun.png(shown, "after-sale-5-refund-detail");

        WaitReceiveActivityX after = AppRun.start(WaitReceiveActivityX.class, new Intent().putExtra("orderNum", num));
        // The refund count row appears only once the newly started detail has loaded.
        AppRun.until("the order's refund row", () -> AppRun.shows(after, "1条"));
        assertTrue(AppRun.shows(after, "待审核 | 退款申请提交成功，待售后审核"));
        after.findViewById(R.id.wait_receive_check).performClick();
        SaleAfterScheduleActivity schedule = AppRun.next(after, SaleAfterScheduleActivity.class);
        AppRun.until("the schedule", () -> AppRun.shows(schedule, "服务单号：" + refundNum));
        assertTrue(AppRun.shows(schedule, "数量2"));
        AppRun.png(schedule, "after-sale-6-schedule");
    }

    /** An unpaid order's goods lines in its detail offer no 申请售后. */
    @Test
    public void unpaidOrderLinesOfferNoRefund() {
        String phone = "13920200008";
        String num = AppRun.order(phone, false, 0, "401-1");
        AppRun.signIn(phone);
        WaitReceiveActivityX detail = AppRun.start(WaitReceiveActivityX.class, new Intent().putExtra("orderNum", num));
        RecyclerView goods = detail.findViewById(R.id.wait_receive_rv);
        // Waiting for exactly one bound child as well as the status text makes sure the goods row
        // exists before its button is checked.
        AppRun.until("the unpaid order's goods", () -> AppRun.scrolledTo(detail, "等待买家付款") && goods.getChildCount() == 1);
        assertTrue(AppRun.scrolledTo(detail, "素颜集定妆散粉"));
        assertFalse(goods.getChildAt(0).findViewById(R.id.after_item_btn).isShown());
    }

    /**
     * Finds the order's numeric id by orderNum and returns every refund row with that orderId;
     * get() throws NoSuchElementException when no order matches, which fails the test.
     */
    private static List<JsonObject> refunds(String orderNum) {
        int id = AppRun.server().table("orders").stream().filter(o -> orderNum.equals(o.get("orderNum").getAsString()))
                .findFirst().get().get("id").getAsInt();
        return AppRun.server().table("refunds").stream().filter(r -> r.get("orderId").getAsInt() == id).collect(Collectors.toList());
    }
}
