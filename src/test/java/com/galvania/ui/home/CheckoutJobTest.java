/*
 * Walks a cart checkout against the fake server and checks both the totals shown and the order row
 * stored. The new user is signed up with an address, four items over three cart lines and one
 * saved coupon. The product detail then takes its remaining coupons, the cart moves on to
 * ConfirmOrderAtyX, and the coupon popup changes the chosen coupon before the order opens the pay
 * screen. popup() is the shared wait for both popups. Native graphics mode makes Robolectric draw
 * views with real pixels.
 */
package com.galvania.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.comm.PayListAtyNX;
import com.galvania.ui.shopcar.ShopCarActivity;
import com.galvania.ui.shopmall.GoodsDetailMallActivity;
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

/** Checkout from the cart with a coupon taken on the detail and the activity's discount, on to the pay screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutJobTest {
    /**
     * Path of the address-adding call passed to signUp, followed by its form body.
     */
    public static final String ADDRESS = "/app/receivingAddress/addRA-v2";

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** The popup that shows now. */
    public static PopupWindow popup() {
        // Waits until the latest popup is showing and laid out with a height above 0, so taps land
        // on measured views; the popup is read again after the wait and returned.
        AppRun.until("a popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getHeight() > 0);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void cartCheckoutTakesTheDiscountAndTheChosenCouponAndOpensPay() {
        JsonObject user = AppRun.signUp(ADDRESS, "name=林小雅&areaId=440106&provinceCity=广东省广州市天河区&addressDetail=花城大道8号&deft=1",
                "/app/cart/put", "skuId=101&count=2", "/app/cart/put", "skuId=201&count=1",
                "/app/cart/put", "skuId=501&count=1", "/app/coupon/saveCoupon", "couponId=5");
        GoodsDetailMallActivity detail = AppRun.start(GoodsDetailMallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailMallActivity.class).putExtra("productId", "1"));
        // The coupon's text alone is not enough: the detail's couponsList field must also be
        // filled before 领券 is tapped.
        AppRun.until("the detail's coupons", () -> AppRun.shows(detail, "口红专享券")
                && !((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(detail, "couponsList")).isEmpty());
        AppRun.tap(detail.getWindow().getDecorView(), "领券");
        AppRun.tap(popup().getContentView(), "一键领取");
        AppRun.until("the coupons taken", () -> "领取成功~".equals(ShadowToast.getTextOfLatestToast()));
        // Counts every coupon row of this user, the one saved during sign-up included, for 3 in
        // all after the one-click take.
        assertEquals(3, AppRun.server().table("userCoupons").stream()
                .filter(c -> c.get("userId").getAsInt() == user.get("id").getAsInt()).count());

        detail.findViewById(R.id.shop_car).performClick();
        ShopCarActivity cart = AppRun.next(detail, ShopCarActivity.class);
        // 结算(4) counts the items: 2 + 1 + 1 from the three cart puts.
        AppRun.until("the cart", () -> AppRun.shows(cart, "结算(4)"));
        cart.findViewById(R.id.settlementText).performClick();
        ConfirmOrderAtyX checkout = AppRun.next(cart, ConfirmOrderAtyX.class);
        // Before any choice, the goods come to 486.00, the activity discount is 30.00 and a 20.00
        // coupon is applied, so 486 − 30 − 20 = 436.00 is the payable amount shown.
        AppRun.until("the totals", () -> AppRun.shows(checkout, "林小雅") && AppRun.shows(checkout, "¥ 436.00元")
                && AppRun.scrolledTo(checkout, "-¥ 30.00"));
        assertTrue(AppRun.scrolledTo(checkout, "¥ 486.00"));
        assertTrue(AppRun.scrolledTo(checkout, "-¥ 20.00"));
        AppRun.png(checkout, "checkout-1-checkout");

        // The coupon popup lists the user's coupons. Picking the lipstick one and committing
        // changes the coupon to 15.00, so the total becomes 486 − 30 − 15 = 441.00.
        checkout.findViewById(R.id.confirmOrderCoupons).performClick();
        View coupons = popup().getContentView();
        AppRun.tap(coupons, "口红专享券");
        coupons.findViewById(R.id.btn_commit).performClick();
        AppRun.until("the lipstick coupon", () -> AppRun.shows(checkout, "¥ 441.00元"));
        AppRun.png(checkout, "checkout-2-coupon");

        // Confirming opens PayListAtyNX with the same 441.00; the stored order repeats each part
        // of that sum and has status 0.
        checkout.findViewById(R.id.tv_confirm_order).performClick();
        PayListAtyNX pay = AppRun.next(checkout, PayListAtyNX.class);
        assertTrue(AppRun.shows(pay, "441.00"));
        JsonObject order = AppRun.server().table("orders").stream()
                .filter(o -> o.get("userId").getAsInt() == user.get("id").getAsInt()).findFirst().get();
        assertEquals("486.00", order.get("goodsAmount").getAsString());
        assertEquals("30.00", order.get("activityDiscountAmount").getAsString());
        assertEquals("15.00", order.get("couponAmount").getAsString());
        assertEquals("441.00", order.get("totalAmount").getAsString());
        assertEquals(0, order.get("status").getAsInt());
    }
}
