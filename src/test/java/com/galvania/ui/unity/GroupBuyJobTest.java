/*
 * Robolectric tests of the group-buy flow for product 3 in activity 1. In the main test a leader
 * orders through detail() and then order(), which picks a shade and size and submits checkout.
 * That order is marked paid directly on the test server. A late user then joins by request, and a
 * second user joins through the screens and pays from balance, so the two-person team fills and
 * the late user's payment is refused. JsonObject rows read from the server are checked after later
 * steps, so the test relies on the server updating them in place. The other tests cover an unknown
 * order on the result screen, the purchase limit in the spec popup, and a turn with the popup
 * open.
 */
package com.galvania.ui.unity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.comm.PayListAtyNX;
import com.galvania.ui.home.CheckoutJobTest;
import com.galvania.ui.home.UnityConfirmOrderAtyX;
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
import static org.junit.Assert.assertFalse;

/** A group-buy team started by one user, joined by a second, and the result page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupBuyJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** The foundation's two-person team as the group-buy list opens it. */
    private static UnityGoodesDetailsAty detail() {
        // These extras open the detail the way the group-buy list does, and the product title
        // appearing is the sign that it has loaded.
        UnityGoodesDetailsAty detail = AppRun.start(UnityGoodesDetailsAty.class,
                new Intent(RuntimeEnvironment.getApplication(), UnityGoodesDetailsAty.class)
                        .putExtra("productId", "3").putExtra("type", "0").putExtra("activityId", "1"));
        AppRun.until("the group-buy detail", () -> AppRun.shows(detail, "素颜集轻透粉底液"));
        return detail;
    }

    /** Chooses a shade in the SKU popup and goes on to the group-buy checkout, then submits it. */
    private static PayListAtyNX order(UnityGoodesDetailsAty detail, String name) {
        // Both the shade and the size must be chosen before property_btn leads on to checkout.
        View sku = CheckoutJobTest.popup().getContentView();
        AppRun.tap(sku, "象牙白");
        AppRun.tap(sku, "30ml");
        sku.findViewById(R.id.property_btn).performClick();
        UnityConfirmOrderAtyX checkout = AppRun.next(detail, UnityConfirmOrderAtyX.class);
        // The name comes from the signed-up user's address, and ¥ 119.00 is the price later
        // charged from balance.
        AppRun.until("the address", () -> AppRun.shows(checkout, name) && AppRun.shows(checkout, "¥ 119.00"));
        assertFalse("no cash-coupon row", checkout.findViewById(R.id.cash_layout).isShown());
        // Runs the main-looper tasks due within the next second before the confirm click, so any
        // work the checkout posted with a delay has already run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        checkout.findViewById(R.id.tv_confirm_order).performClick();
        return AppRun.next(checkout, PayListAtyNX.class);
    }

    /**
     * Form body for the address endpoint. Only the name differs between users, and order() looks
     * for that name on checkout.
     */
    private static String address(String name) {
        return "name=" + name + "&areaId=440106&provinceCity=广东省广州市天河区&addressDetail=花城大道7号&deft=1";
    }

    @Test
    public void secondUserJoinsTheTeamAndItsResultShowsSuccess() {
        JsonObject leader = AppRun.signUp(CheckoutJobTest.ADDRESS, address("林团长"));
        UnityGoodesDetailsAty detail = detail();
        detail.findViewById(R.id.buy_btn).performClick();
        PayListAtyNX pay = order(detail, "林团长");
        // findFirst().get() throws if checkout created no order for the leader.
        JsonObject own = AppRun.server().table("orders").stream()
                .filter(o -> o.get("userId").getAsInt() == leader.get("id").getAsInt()).findFirst().get();
        // The leader's payment is marked directly on the server without using the pay screen,
        // which is then finished.
        AppRun.server().markPaid(own.get("orderNum").getAsString());
        // The team is the one the paid order points to through activityTeamId. Its row is read
        // again at the end of the test.
        JsonObject team = AppRun.server().table("teams").stream()
                .filter(t -> t.get("id").getAsLong() == own.get("activityTeamId").getAsLong()).findFirst().get();
        pay.finish();

        UnityGoodesDetailsAty again = detail();
        AppRun.until("the leader's team", () -> AppRun.shows(again, "去拼单"));
        AppRun.tap(again.getWindow().getDecorView(), "去拼单");
        // The leader, reopening the detail, cannot join their own team and gets this toast
        // instead.
        assertEquals("你已加入该团队~", ShadowToast.getTextOfLatestToast());
        // the team list counts down while it is up, and its countdown stops once it is closed
        AppRun.tap(again, "查看全部");
        View teams = CheckoutJobTest.popup().getContentView();
        TextView left = teams.findViewById(R.id.pin_time_text);
        AppRun.until("the countdown", () -> left.getText().toString().startsWith("距结束"));
        teams.findViewById(R.id.close).performClick();
        // The text is captured right after close and must be unchanged after two seconds of looper
        // time.
        String closed = left.getText().toString();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(closed, left.getText().toString());

        // The late user joins the same team by request, with store pick-up fields, before the
        // second user does. This leaves an order for that user, which is read back below.
        JsonObject late = AppRun.signUp("/app/diyActivity/joinTeam", "activityId=1&skuId=301&count=1&deliverMode=2&storeId=1"
                + "&pickUpName=林迟到&pickUpPhone=13919000038&activityTeamId=" + team.get("id").getAsString());
        // The balance and pay password are set directly on the user rows, and 123456 is what gets
        // typed into the password popup.
        late.addProperty("balance", "200.00");
        late.addProperty("payPassword", "123456");
        JsonObject joiner = AppRun.signUp(CheckoutJobTest.ADDRESS, address("林团员"));
        joiner.addProperty("balance", "200.00");
        joiner.addProperty("payPassword", "123456");
        UnityGoodesDetailsAty other = detail();
        // The second user's detail must show the open team and "1人" before that user joins.
        AppRun.until("the open team", () -> AppRun.shows(other, "去拼单") && AppRun.shows(other, "1人"));
        AppRun.png(other, "group-buy-1-team");
        AppRun.tap(other.getWindow().getDecorView(), "去拼单");
        PayListAtyNX joined = order(other, "林团员");
        AppRun.until("the pay types", () -> AppRun.shows(joined, "余额支付"));
        AppRun.tap(joined.getWindow().getDecorView(), "余额支付");
        joined.findViewById(R.id.tv_pay_list_money).performClick();
        ((EditText) CheckoutJobTest.popup().getContentView().findViewById(R.id.pay_psw_edit)).setText("123456");
        UnityResultAty result = AppRun.next(joined, UnityResultAty.class);
        AppRun.until("the team's result", () -> AppRun.shows(result, "拼团成功"));
        AppRun.png(result, "group-buy-2-result");
        // Once the second member has paid, the team holds 2 members and its status is 1.
        assertEquals(1, team.get("status").getAsInt());
        assertEquals(2, team.getAsJsonArray("members").size());
        // 200.00 − 119.00 = 81.00 is left for the joiner.
        assertEquals("81.00", joiner.get("balance").getAsString());

        AppRun.signIn(late.get("phone").getAsString());
        JsonObject lateOrder = AppRun.server().table("orders").stream()
                .filter(o -> o.get("userId").getAsInt() == late.get("id").getAsInt()).findFirst().get();
        // The late order's payment screen is opened directly with its number and id, because the
        // team is already full by this point.
        PayListAtyNX full = AppRun.start(PayListAtyNX.class, new Intent(RuntimeEnvironment.getApplication(), PayListAtyNX.class)
                .putExtra("orderType", 7).putExtra("name", "国内仓").putExtra("money", "119.00")
                .putExtra("orderNumb", lateOrder.get("orderNum").getAsString()).putExtra("orderId", lateOrder.get("id").getAsLong()));
        AppRun.until("the pay types", () -> AppRun.shows(full, "余额支付"));
        AppRun.tap(full.getWindow().getDecorView(), "余额支付");
        full.findViewById(R.id.tv_pay_list_money).performClick();
        ((EditText) CheckoutJobTest.popup().getContentView().findViewById(R.id.pay_psw_edit)).setText("123456");
        AppRun.until("the full team's word", () -> "该团已满员".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal charges nothing: the late user's balance is still 200.00.
        assertEquals("200.00", late.get("balance").getAsString());
    }

    @Test
    public void aRefusedTeamResultClosesItsLoading() {
        AppRun.signInNewUser();
        UnityResultAty result = AppRun.start(UnityResultAty.class,
                new Intent(RuntimeEnvironment.getApplication(), UnityResultAty.class).putExtra("orderId", "999999"));
        AppRun.until("the refusal", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // getLatestDialog() would be null and throw here if no dialog had been shown, so this test
        // also requires the loading dialog to have appeared.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void teamCountStopsAtTheActivitysLimit() {
        AppRun.signInNewUser();
        UnityGoodesDetailsAty detail = detail();
        detail.findViewById(R.id.buy_btn).performClick();
        View sku = CheckoutJobTest.popup().getContentView();
        AppRun.tap(sku, "象牙白");
        AppRun.tap(sku, "30ml");
        sku.findViewById(R.id.property_add).performClick();
        sku.findViewById(R.id.property_add).performClick();
        // Two presses end at a count of 2 with the limit toast as the latest toast, so the count
        // is held at the limit rather than raised past it.
        assertEquals("已经超出限购数量~", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) sku.findViewById(R.id.property_count)).getText().toString());
    }

    /** A turn after the spec popup opened: the kept spec answer comes back before the detail, and the screen stays up. */
    @Test
    public void theDetailTurnedAfterItsSpecPopupStaysUp() {
        AppRun.signInNewUser();
        UnityGoodesDetailsAty detail = detail();
        detail.findViewById(R.id.buy_btn).performClick();
        // The popup is fetched only so that the turn happens after it is up.
        CheckoutJobTest.popup();
        UnityGoodesDetailsAty turned = AppRun.turn(detail);
        AppRun.until("the turned detail", () -> AppRun.shows(turned, "素颜集轻透粉底液"));
    }
}
