/*
 * Gives a new user an unpaid pick-up order on the server from AppRun, then drives PayListAtyNX for
 * that order. Each step picks a pay type by its label, taps the pay button, and reads the outcome
 * from toasts, dialogs, OrderPayResultActivityNX and the order's status on the server, where 0 is
 * unpaid and 1 paid. The order rows are read again after taps and show the server's later changes.
 * One test goes through WeChat and then a wrong and a right pay password, one through a short
 * balance and a missing pay password, and one through Alipay.
 */
package com.galvania.ui.comm;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.home.CheckoutJobTest;
import com.galvania.ui.me.order.OrderPayResultActivityNX;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Paying an order on the pay screen: WeChat reaches its stand-in unpaid, the balance pays with the pay password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayJobTest {
    /**
     * The endpoint AppRun.signUp posts to in order to place the new user's order.
     */
    static final String PICK_UP = "/app/orders/create-v4";

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** A new user's unpaid pick-up order of one lipstick (89.00). */
    private static JsonObject order(String phone, String balance, String payPassword) {
        // One unit of sku 101 with deliverMode 2, to be picked up at store 1; the user's phone
        // also serves as the pick-up phone.
        JsonObject user = AppRun.signUp(PICK_UP, "skuId=101&count=1&deliverMode=2&storeId=1&pickUpName=林三&pickUpPhone=" + phone);
        user.addProperty("balance", balance);
        user.addProperty("payPassword", payPassword);
        // Returns the new user's first order; get() throws if the sign-up placed none.
        return AppRun.server().table("orders").stream()
                .filter(o -> o.get("userId").getAsInt() == user.get("id").getAsInt()).findFirst().get();
    }

    /** The order's pay screen as checkout opens it. */
    private static PayListAtyNX payScreen(JsonObject order) {
        // The extras mirror the order: the money matches the lipstick's price, and orderNumb is
        // the server's order number.
        PayListAtyNX pay = AppRun.start(PayListAtyNX.class, new Intent(RuntimeEnvironment.getApplication(), PayListAtyNX.class)
                .putExtra("orderType", 0).putExtra("name", "国内仓").putExtra("money", "89.00")
                .putExtra("orderNumb", order.get("orderNum").getAsString()));
        // The pay types are loaded after the screen opens, so the test waits for the balance
        // option to show.
        AppRun.until("the pay types", () -> AppRun.shows(pay, "余额支付"));
        return pay;
    }

    /**
     * Time of the last pay-button tap. It starts at 0, so the first tap of each test does not
     * wait.
     */
    private long tapped;

    /** Taps the pay button, which takes one tap a second. */
    private void payButton(PayListAtyNX pay) {
        // Waits until more than 1000 ms have passed since the last tap, since a quicker tap is
        // ignored.
        AppRun.until("a second since the last tap", () -> System.currentTimeMillis() - tapped > 1000);
        pay.findViewById(R.id.tv_pay_list_money).performClick();
        tapped = System.currentTimeMillis();
    }

    /**
     * The popup comes from CheckoutJobTest.popup(). No confirm tap follows, because entering the
     * six digits is expected to submit the payment.
     */
    private static void password(String digits) {
        ((EditText) CheckoutJobTest.popup().getContentView().findViewById(R.id.pay_psw_edit)).setText(digits);
    }

    @Test
    public void weChatStaysUnpaidThenTheBalancePaysWithThePayPassword() {
        JsonObject order = order("13919000005", "100.00", "123456");
        PayListAtyNX pay = payScreen(order);
        // The screen shows the balance and the order amount, with a space after ¥ in the amount.
        assertTrue(AppRun.shows(pay, "¥100.00"));
        assertTrue(AppRun.shows(pay, "¥ 89.00"));
        payButton(pay);
        // A tap with no pay type chosen is refused.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        AppRun.png(pay, "pay-1-pay");

        AppRun.tap(pay.getWindow().getDecorView(), "微信支付");
        payButton(pay);
        // A prepayId on the order shows the server issued a WeChat prepay. The toast saying WeChat
        // is missing or too old keeps the order unpaid.
        AppRun.until("the WeChat stand-in", () -> order.has("prepayId")
                && "您未安装微信或者安装的版本过低，不支持微信支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.get("status").getAsInt());

        AppRun.tap(pay.getWindow().getDecorView(), "余额支付");
        payButton(pay);
        password("654321");
        // A wrong pay password is refused, and the order stays unpaid.
        AppRun.until("the wrong password", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.get("status").getAsInt());
        // Tapping again after the one-second gap opens the password popup once more.
        payButton(pay);
        password("123456");
        OrderPayResultActivityNX result = AppRun.next(pay, OrderPayResultActivityNX.class);
        assertTrue(AppRun.shows(result, "支付成功"));
        assertTrue(AppRun.shows(result, "余额支付"));
        assertTrue(AppRun.shows(result, "￥89.00"));
        // Paying from the balance marks the order paid on the server.
        assertEquals(1, order.get("status").getAsInt());
        AppRun.png(result, "pay-2-result");
    }

    @Test
    public void balanceNeedsEnoughMoneyAndAPayPassword() {
        // A balance of 10.00 is below the 89.00 due, and the empty pay password means none is set.
        JsonObject order = order("13919000012", "10.00", "");
        PayListAtyNX pay = payScreen(order);
        AppRun.tap(pay.getWindow().getDecorView(), "余额支付");
        payButton(pay);
        assertEquals("余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());

        // Raises the balance on the server's user row. A new pay screen is opened so it loads the
        // new balance.
        AppRun.server().table("users").stream().filter(u -> u.get("id").getAsInt() == order.get("userId").getAsInt())
                .findFirst().get().addProperty("balance", "100.00");
        PayListAtyNX again = payScreen(order);
        AppRun.tap(again.getWindow().getDecorView(), "余额支付");
        payButton(again);
        // With enough balance but no pay password, a dialog offers to set one, and nothing is
        // paid.
        assertEquals("暂无支付密码，是否去设置密码？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, order.get("status").getAsInt());
    }

    @Test
    public void alipayReachesItsStandInAndTheUnpaidOrderShowsTheFailedResult() {
        // Zero balance leaves Alipay as the only way tried here.
        JsonObject order = order("13919000013", "0.00", "");
        PayListAtyNX pay = payScreen(order);
        AppRun.tap(pay.getWindow().getDecorView(), "支付宝支付");
        payButton(pay);
        // Alipay does not complete, so the result screen shows the failure with an offer to
        // continue paying, and the order stays unpaid.
        OrderPayResultActivityNX result = AppRun.next(pay, OrderPayResultActivityNX.class);
        assertTrue(AppRun.shows(result, "支付失败"));
        assertTrue(AppRun.shows(result, "继续支付"));
        assertEquals(0, order.get("status").getAsInt());
        AppRun.png(result, "pay-3-alipay");
    }
}
