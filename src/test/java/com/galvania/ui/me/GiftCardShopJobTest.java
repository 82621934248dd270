/*
 * Buys a good from the gift-card shop with 300 gift points plus cash. The route runs Me tab →
 * GatherCarShopingAty → NewDeductionShopDetailAty → SKU popup → ConfirmOrderAtyX → PayListAtyNX.
 * The user is signed up with a default address, so checkout fills it in. The checks compare the
 * shown prices with the server's order row (freight 10.00, total 19.90) and with the user's
 * remaining points. The order is finally opened in WaitReceiveActivityX by its number to check the
 * line shown in coupon and cash.
 */
package com.galvania.ui.me;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.PayListAtyNX;
import com.galvania.ui.home.CheckoutJobTest;
import com.galvania.ui.home.ConfirmOrderAtyX;
import com.galvania.ui.home.NewDeductionShopDetailAty;
import com.galvania.ui.me.order.WaitReceiveActivityX;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gift-card shop from the Me tab: a good bought with gift-card points and cash, postage included, to its order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftCardShopJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void meTabGiftCardShopOrdersAGoodWithItsPostage() {
        // Signs up and also posts this address form to CheckoutJobTest.ADDRESS. Because of deft=1,
        // checkout shows 林六 without a choice being made.
        JsonObject user = AppRun.signUp(CheckoutJobTest.ADDRESS,
                "name=林六&areaId=440106&provinceCity=广东省广州市天河区&addressDetail=花城大道6号&deft=1");
        // 300 points match the good's 300.00 coupon part exactly, so the balance must end at 0.
        user.addProperty("giftPoints", 300);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.me_tab).performClick();
        // The entry is clicked only once it is shown and has a listener. It gets both after the Me
        // tab's answers arrive.
        AppRun.until("the Me tab's gift-card entry", () -> main.findViewById(R.id.cash_coupon_layout) != null
                && main.findViewById(R.id.cash_coupon_layout).isShown() && main.findViewById(R.id.cash_coupon_layout).hasOnClickListeners());
        main.findViewById(R.id.cash_coupon_layout).performClick();
        GatherCarShopingAty shop = AppRun.next(main, GatherCarShopingAty.class);
        AppRun.until("the points", () -> AppRun.shows(shop, "300元"));
        AppRun.tap(shop.getWindow().getDecorView(), "随心兑换");
        AppRun.until("the goods", () -> AppRun.shows(shop, "晨露旅行小样套装"));
        AppRun.png(shop, "gift-card-shop-1-shop");
        AppRun.tap(shop.getWindow().getDecorView(), "晨露旅行小样套装");
        NewDeductionShopDetailAty detail = AppRun.next(shop, NewDeductionShopDetailAty.class);
        // The price line shows the coupon part together with the cash part.
        AppRun.until("the detail", () -> AppRun.shows(detail, "晨露旅行小样套装") && AppRun.scrolledTo(detail, "300.00现金券+¥9.90"));

        AppRun.tap(detail.getWindow().getDecorView(), "立即购买");
        // CheckoutJobTest.popup() returns the SKU popup opened by 立即购买. 套装 must be chosen before
        // property_btn confirms it.
        View sku = CheckoutJobTest.popup().getContentView();
        AppRun.tap(sku, "套装");
        sku.findViewById(R.id.property_btn).performClick();
        ConfirmOrderAtyX checkout = AppRun.next(detail, ConfirmOrderAtyX.class);
        AppRun.until("the postage", () -> AppRun.shows(checkout, "林六") && AppRun.scrolledTo(checkout, "+¥ 10"));
        AppRun.png(checkout, "gift-card-shop-2-checkout");
        // 19.90 = 9.90 cash + 10 postage.
        assertTrue(AppRun.shows(checkout, "¥ 19.90元"));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        checkout.findViewById(R.id.tv_confirm_order).performClick();
        PayListAtyNX pay = AppRun.next(checkout, PayListAtyNX.class);
        assertTrue(AppRun.shows(pay, "¥ 19.90"));
        // Takes this user's first order. get() throws if the order was never created.
        JsonObject order = AppRun.server().table("orders").stream()
                .filter(o -> o.get("userId").getAsInt() == user.get("id").getAsInt()).findFirst().get();
        assertEquals("10.00", order.get("freightAmount").getAsString());
        assertEquals("19.90", order.get("totalAmount").getAsString());
        // Read from the same user object after the order; 300 − 300 = 0.
        assertEquals(0, user.get("giftPoints").getAsInt());
        // The unpaid order screen is opened directly with the server's orderNum.
        WaitReceiveActivityX unpaid = AppRun.start(WaitReceiveActivityX.class, new Intent().putExtra("orderNum", order.get("orderNum").getAsString()));
        AppRun.until("the order's line in coupon and cash", () -> AppRun.scrolledTo(unpaid, "￥300现金券+9.90元"));
    }
}
