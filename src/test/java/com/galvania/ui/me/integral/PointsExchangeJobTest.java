package com.galvania.ui.me.integral;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.bean.ItemsBean;
import com.galvania.bean.NewShopCarBean;
import com.galvania.ui.comm.PayListAtyNX;
import com.galvania.ui.home.CheckoutJobTest;
import com.galvania.ui.home.ConfirmOrderAtyX;
import com.galvania.ui.home.NewShopDetailAty;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D5: a points good from the points shop, its detail, and its exchange at the points price. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointsExchangeJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void pointsGoodIsExchangedForItsRewardPriceAndPoints() {
        JsonObject user = AppRun.signUp(CheckoutJobTest.ADDRESS,
                "name=林五&areaId=440106&provinceCity=广东省广州市天河区&addressDetail=花城大道5号&deft=1");
        user.addProperty("points", 800);
        IntegralActivity shop = AppRun.start(IntegralActivity.class, new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class));
        ((ViewPager) shop.findViewById(R.id.integrals_vp)).setCurrentItem(1);
        AppRun.until("the points goods", () -> AppRun.shows(shop, "500积分+ ¥49.00"));
        AppRun.tap(shop.getWindow().getDecorView(), "晨露清润面膜");
        NewShopDetailAty detail = AppRun.next(shop, NewShopDetailAty.class);
        AppRun.until("the detail's points price", () -> AppRun.shows(detail, "500积分+¥49.00"));
        AppRun.png(detail, "d5-1-detail");

        AppRun.tap(detail.getWindow().getDecorView(), "立即购买");
        View sku = CheckoutJobTest.popup().getContentView();
        sku.findViewById(R.id.property_btn).performClick();
        assertEquals("请选择规格属性", ShadowToast.getTextOfLatestToast());
        AppRun.tap(sku, "10片");
        assertEquals("¥ 49.00+500积分", ((android.widget.TextView) sku.findViewById(R.id.property_price)).getText().toString());
        sku.findViewById(R.id.property_btn).performClick();
        ConfirmOrderAtyX checkout = AppRun.next(detail, ConfirmOrderAtyX.class);
        AppRun.until("the checkout", () -> AppRun.shows(checkout, "林五") && AppRun.shows(checkout, "¥ 49.00元"));
        AppRun.png(checkout, "d5-2-checkout");

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        checkout.findViewById(R.id.tv_confirm_order).performClick();
        PayListAtyNX pay = AppRun.next(checkout, PayListAtyNX.class);
        assertTrue(AppRun.shows(pay, "¥ 49.00"));
        JsonObject order = AppRun.server().table("orders").stream()
                .filter(o -> o.get("userId").getAsInt() == user.get("id").getAsInt()).findFirst().get();
        assertEquals("49.00", order.get("totalAmount").getAsString());
        assertEquals(2, order.get("orderType").getAsInt());
        assertEquals(300, user.get("points").getAsInt());
        assertTrue(AppRun.server().table("pointChanges").stream().anyMatch(c -> c.get("userId").getAsInt() == user.get("id").getAsInt()
                && c.get("points").getAsInt() == -500 && c.get("remarks").getAsString().equals("兑换晨露清润面膜")));
    }

    @Test
    public void tooFewPointsAreRefusedAndKept() {
        JsonObject user = AppRun.signUp(CheckoutJobTest.ADDRESS,
                "name=林七&areaId=440106&provinceCity=广东省广州市天河区&addressDetail=花城大道9号&deft=1");
        user.addProperty("points", 100);
        ArrayList<ItemsBean> items = new ArrayList<>();
        items.add(new ItemsBean("/img/p7-1.png", 7, "94.05", 1, "10片", "晨露清润面膜", "49.00", 500, 701));
        ArrayList<NewShopCarBean> shop = new ArrayList<>();
        shop.add(new NewShopCarBean("自营旗舰店", items));
        ConfirmOrderAtyX checkout = AppRun.start(ConfirmOrderAtyX.class, new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderAtyX.class)
                .putExtra("type", 1).putExtra("orderType", 3).putExtra("skuId", "701").putExtra("numb", "1")
                .putExtra("shopInfo", shop).putExtra("money", "49.0"));
        AppRun.until("the checkout", () -> AppRun.shows(checkout, "林七"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        checkout.findViewById(R.id.tv_confirm_order).performClick();
        AppRun.until("the refusal", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, user.get("points").getAsInt());
        assertTrue(AppRun.server().table("orders").stream().noneMatch(o -> o.get("userId").getAsInt() == user.get("id").getAsInt()));
    }
}
