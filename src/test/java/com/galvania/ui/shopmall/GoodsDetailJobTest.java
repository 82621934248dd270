/*
 * Opens a product's detail by id and drives its SKU popup for add-to-cart and for buy-now,
 * checking the cart row in the server's table and the checkout screen. Other tests cover the stock
 * limit of a sold-out shade in a landscape layout, the promotion and parameter popups, the
 * customer-service numbers, share's save with no poster, and the id-card notice for cross-border
 * goods. The package-visible helpers detail and skuPopup are also used by CommentsJobTest.
 */
package com.galvania.ui.shopmall;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.home.CheckoutJobTest;
import com.galvania.ui.home.ConfirmOrderAtyX;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static com.galvania.AppRun.tap;
import static org.junit.Assert.assertTrue;

/** A product's detail, its SKU popup, adding to the cart, buying now and its customer service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsDetailJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * The productId is passed as a string extra. The method returns once the given name shows, so
     * name must be text that the detail renders.
     */
    static GoodsDetailMallActivity detail(String productId, String name) {
        GoodsDetailMallActivity detail = AppRun.start(GoodsDetailMallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailMallActivity.class).putExtra("productId", productId));
        AppRun.until("the product's detail", () -> AppRun.shows(detail, name));
        return detail;
    }

    /**
     * button is join_car or buy_btn. The method returns the content view of getPops once that
     * popup is showing, so callers can tap its shades, sizes and count buttons.
     */
    static View skuPopup(GoodsDetailMallActivity detail, int button) {
        detail.findViewById(button).performClick();
        AppRun.until("the SKU popup", () -> detail.getPops() != null && detail.getPops().isShowing());
        return detail.getPops().getContentView();
    }

    @Test
    public void chosenSkuGoesToTheCartAndBuyNowOpensCheckout() {
        JsonObject user = AppRun.signUp();
        GoodsDetailMallActivity detail = detail("1", "花漾丝绒雾面口红");
        AppRun.png(detail, "goods-detail-1-detail");

        View popup = skuPopup(detail, R.id.join_car);
        popup.findViewById(R.id.property_btn).performClick();
        // Confirming before a shade and a size are picked is refused with this toast, and no cart
        // row is made.
        assertEquals("请选择规格属性", ShadowToast.getTextOfLatestToast());
        tap(popup, "豆沙红");
        tap(popup, "3.5g");
        popup.findViewById(R.id.property_add).performClick();
        // The count starts at 1, and one add makes it 2.
        assertEquals("2", ((TextView) popup.findViewById(R.id.property_count)).getText().toString());
        AppRun.png(popup, "goods-detail-2-sku");
        popup.findViewById(R.id.property_btn).performClick();
        AppRun.until("the cart's answer", () -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The first cart row of this user: its SKU and count are those picked in the popup.
        JsonObject line = AppRun.server().table("cartItems").stream()
                .filter(c -> c.get("userId").getAsInt() == user.get("id").getAsInt()).findFirst().get();
        // 101 is the SKU that 豆沙红 in 3.5g resolves to.
        assertEquals(101, line.get("skuId").getAsInt());
        assertEquals(2, line.get("count").getAsInt());

        // The buy button opens the popup afresh, so a new shade is picked before confirming.
        popup = skuPopup(detail, R.id.buy_btn);
        tap(popup, "正红");
        tap(popup, "3.5g");
        popup.findViewById(R.id.property_btn).performClick();
        ConfirmOrderAtyX checkout = AppRun.next(detail, ConfirmOrderAtyX.class);
        assertTrue(AppRun.shows(checkout, "正红"));
        assertTrue(AppRun.shows(checkout, "¥ 89.00"));
        assertTrue(AppRun.shows(checkout, "提交订单"));
        AppRun.png(checkout, "goods-detail-3-checkout");
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi") // a landscape phone: the popup is as tall as the screen, its shades scroll
    public void soldOutShadeKeepsItsCountAtOneAndIsRefused() {
        AppRun.signInNewUser();
        GoodsDetailMallActivity detail = detail("1", "花漾丝绒雾面口红");
        View popup = skuPopup(detail, R.id.join_car);
        // density turns dp into pixels. With xxhdpi's density of 3 the button must be at least 120
        // px tall.
        assertTrue("确定 in a finger's reach", popup.findViewById(R.id.property_btn).getHeight() >= 40 * popup.getResources().getDisplayMetrics().density);
        tap(popup, "珊瑚橘");
        tap(popup, "3.5g");
        // For 珊瑚橘 in 3.5g, adding past the stock is refused, subtracting stops at 1, and
        // confirming still fails with "库存不足".
        popup.findViewById(R.id.property_add).performClick();
        assertEquals("已经是最大库存~", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.property_subtract).performClick();
        assertEquals("1", ((TextView) popup.findViewById(R.id.property_count)).getText().toString());
        popup.findViewById(R.id.property_btn).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promotionAndParameterRowsOpenTheirPopups() {
        AppRun.server();
        GoodsDetailMallActivity detail = detail("1", "花漾丝绒雾面口红");
        detail.findViewById(R.id.promotiopn_layout).performClick();
        // The latest popup window that Robolectric recorded for the application is the one the row
        // opened.
        android.widget.PopupWindow promotion = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(promotion != null && promotion.isShowing());
        AppRun.until("the promotion's rules", () -> AppRun.shows(promotion.getContentView(), "满199减30"));
        promotion.dismiss();
        detail.findViewById(R.id.text_param).performClick();
        // The promotion was dismissed but stays recorded as latest until the parameters popup
        // replaces it, so the condition compares against that popup by identity.
        AppRun.until("the parameters", () -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != promotion);
        View params = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.until("the parameters' rows", () -> AppRun.shows(params, "品牌") && AppRun.shows(params, "花漾"));
    }

    @Test
    public void customerServiceShowsTheShopsNumbersAndShareSavesNoPosterBeforeOneIsMade() {
        AppRun.signInNewUser();
        GoodsDetailMallActivity detail = detail("1", "花漾丝绒雾面口红");
        // The popup is non-null only after the contacts arrive, so the wait comes before the tap
        // on "客服".
        AppRun.until("the shop's contacts", () -> detail.getCustomerServicePopu() != null);
        tap(detail, "客服");
        View popup = detail.getCustomerServicePopu().getContentView();
        AppRun.until("the numbers with their hours", () -> AppRun.shows(popup, "800000001") && AppRun.shows(popup, "9:00-18:00")
                && AppRun.shows(popup, "800000002") && AppRun.shows(popup, "9:00-22:00"));
        AppRun.png(popup, "goods-detail-4-customer-service");
        tap(detail, "分享"); // 保存到相册 shows before a poster is made
        tap(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "保存到相册");
        // With no poster made, saving fails with this toast.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void crossBorderGoodsAskForTheConsigneesIdCard() {
        // The sign-up also stores an address through CheckoutJobTest.ADDRESS, so checkout has one
        // to use.
        AppRun.signUp(CheckoutJobTest.ADDRESS,
                "name=林八&areaId=440106&provinceCity=广东省广州市天河区&addressDetail=花城大道10号&deft=1");
        GoodsDetailMallActivity detail = detail("8", "木棉香舍东方花香淡香水");
        View popup = skuPopup(detail, R.id.buy_btn);
        tap(popup, "50ml");
        popup.findViewById(R.id.property_btn).performClick();
        ConfirmOrderAtyX checkout = AppRun.next(detail, ConfirmOrderAtyX.class);
        // The customs notice is the latest dialog, and its describe text must mention "身份证号码".
        AppRun.until("the customs notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.describe)).getText().toString().contains("身份证号码"));
        assertTrue(AppRun.shows(checkout, "海外仓"));
    }
}
