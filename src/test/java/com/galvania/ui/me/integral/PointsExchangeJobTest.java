/*
 * Runs one points-good purchase from start to end against the test server. It gives a signed-up
 * user 800 points and goes from the points shop to the good's detail. There it checks the phone
 * button and the spec popup, then buys through the SKU popup, the checkout and the pay list. It
 * checks the server's order and point-change rows, then cancels the unpaid order from its order
 * screen and checks that the 500 points come back. The assertions on user read the same object
 * that the server's actions change, so its points are never fetched again.
 */
package com.galvania.ui.me.integral;

import android.content.Intent;
import android.view.View;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.comm.PayListAtyNX;
import com.galvania.ui.home.CheckoutJobTest;
import com.galvania.ui.home.ConfirmOrderAtyX;
import com.galvania.ui.home.NewShopDetailAty;
import com.galvania.ui.me.order.WaitReceiveActivityX;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A points good from the points shop, its detail, its exchange at the points price, and the points back when it is cancelled. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointsExchangeJobTest {

    /**
     * Runs after each test, pass or fail, so that screens one test opened are closed before the
     * next test starts.
     */
    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void pointsGoodIsExchangedForItsRewardPriceAndPoints() {
        // The address form sets deft=1, so this address is the default one and the checkout can
        // show its name without being picked.
        JsonObject user = AppRun.signUp(CheckoutJobTest.ADDRESS,
                "name=林五&areaId=440106&provinceCity=广东省广州市天河区&addressDetail=花城大道5号&deft=1");
        // The 800 points are chosen so that the 500-point exchange leaves 300, as checked below,
        // and the refund brings the total back to 800.
        user.addProperty("points", 800);
        IntegralActivity shop = AppRun.start(IntegralActivity.class, new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class));
        AppRun.tap(shop, "积分商品");
        // The shop list writes the price with a space before the yuan sign, while the detail
        // screen has none; each string must match its own screen exactly.
        AppRun.until("the points goods", () -> AppRun.shows(shop, "500积分+ ¥49.00"));
        AppRun.until("the goods' name", () -> AppRun.scrolledTo(shop, "晨露清润面膜"));
        AppRun.tap(shop.getWindow().getDecorView(), "晨露清润面膜");
        NewShopDetailAty detail = AppRun.next(shop, NewShopDetailAty.class);
        AppRun.until("the detail's points price", () -> AppRun.scrolledTo(detail, "500积分+¥49.00")
                && org.robolectric.util.ReflectionHelpers.getField(detail, "shopDetailBean") != null); // the buttons wait for the screen's own detail request
        AppRun.png(detail, "points-exchange-1-detail");
        // 电话客服 in the screen's own bar (the 商品 tab holds views of the same ids)
        com.galvania.ui.me.MeTabJobTest.touch(detail, ((com.galvania.databinding.ActivityNewShopDetailLayoutBinding)
                org.robolectric.util.ReflectionHelpers.getField(detail, "newShopDetailLayoutBinding")).shopDetailTellSever);
        // The phone button only starts an activity whose data is a tel: URI, so the test reads the
        // next started intent instead of placing any call.
        assertEquals("tel:4000000000", org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().getDataString());
        AppRun.until("the 商品 tab's 选择规格", () -> AppRun.scrolledTo(detail, "选择规格"));
        AppRun.tap(detail, "选择规格");
        android.widget.PopupWindow spec = CheckoutJobTest.popup();
        assertTrue(AppRun.shows(spec.getContentView(), "10片"));
        spec.dismiss();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the app drops a second tap within a second

        // The same one-second idle above lets this tap count as a new tap, not a repeat of the
        // spec tap.
        AppRun.tap(detail.getWindow().getDecorView(), "立即购买");
        View sku = CheckoutJobTest.popup().getContentView();
        sku.findViewById(R.id.property_btn).performClick();
        // Confirming with no spec chosen only shows this toast and opens nothing, so the same
        // popup is still used below.
        assertEquals("请选择规格属性", ShadowToast.getTextOfLatestToast());
        AppRun.tap(sku, "10片");
        // Once 10片 is picked, the popup shows the cash part first and the points part second, the
        // reverse of the detail screen's order.
        assertEquals("¥ 49.00+500积分", ((android.widget.TextView) sku.findViewById(R.id.property_price)).getText().toString());
        sku.findViewById(R.id.property_btn).performClick();
        ConfirmOrderAtyX checkout = AppRun.next(detail, ConfirmOrderAtyX.class);
        AppRun.until("the checkout", () -> AppRun.shows(checkout, "林五") && AppRun.shows(checkout, "¥ 49.00元"));
        AppRun.png(checkout, "points-exchange-2-checkout");

        // Idles one second again so that the confirm tap is not dropped as a repeat of the popup's
        // button tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        checkout.findViewById(R.id.tv_confirm_order).performClick();
        PayListAtyNX pay = AppRun.next(checkout, PayListAtyNX.class);
        assertTrue(AppRun.shows(pay, "¥ 49.00"));
        // Takes the first order of this user; a user who has just signed up has no other order.
        JsonObject order = AppRun.server().table("orders").stream()
                .filter(o -> o.get("userId").getAsInt() == user.get("id").getAsInt()).findFirst().get();
        // The order total holds only the cash part, 49.00.
        assertEquals("49.00", order.get("totalAmount").getAsString());
        assertEquals(2, order.get("orderType").getAsInt());
        // The points are already 300 before any payment, so the 500 are taken when the order is
        // made, not when it is paid.
        assertEquals(300, user.get("points").getAsInt());
        assertTrue(AppRun.server().table("pointChanges").stream().anyMatch(c -> c.get("userId").getAsInt() == user.get("id").getAsInt()
                && c.get("points").getAsInt() == -500 && c.get("remarks").getAsString().equals("兑换晨露清润面膜")));

        // Opens the order screen directly with the orderNum extra, without going through any order
        // list.
        WaitReceiveActivityX unpaid = AppRun.start(WaitReceiveActivityX.class, new Intent().putExtra("orderNum", order.get("orderNum").getAsString()));
        AppRun.until("the unpaid exchange", () -> AppRun.scrolledTo(unpaid, "等待买家付款"));
        // Scrolls the cancel button into view before it is tapped.
        AppRun.scrolledTo(unpaid, "取消订单");
        // The cancel tap only opens a confirm popup; its right-hand button sends the cancel.
        AppRun.tap(unpaid, "取消订单");
        ((android.widget.PopupWindow) org.robolectric.util.ReflectionHelpers.getField(unpaid, "dialogPop")).getContentView()
                .findViewById(R.id.dialog_btn_right).performClick();
        AppRun.until("the cancelled exchange", () -> AppRun.scrolledTo(unpaid, "已取消"));
        // Reads the status from the server's row after the cancel.
        assertEquals(6, order.get("status").getAsInt());
        // The refund is recorded as its own +500 change with its own remark, separate from the
        // -500 row checked above.
        assertEquals(800, user.get("points").getAsInt());
        assertTrue(AppRun.server().table("pointChanges").stream().anyMatch(c -> c.get("userId").getAsInt() == user.get("id").getAsInt()
                && c.get("points").getAsInt() == 500 && c.get("remarks").getAsString().equals("订单取消退回")));
    }
}
