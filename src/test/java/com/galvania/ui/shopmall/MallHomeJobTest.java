/*
 * Covers the mall home in MainActivity: its categories, banner, grid, strips and goods list, and a
 * product opening its detail. It also covers the toolbar's entries, the scan of a pick-up code fed
 * through a generated QR picture, the front-category tabs and a banner jump delivered to
 * onNewIntent. setUp saves main_guide as true before each test. The first-run guide test saves it
 * as false instead and checks that the guide's delayed step leaves a closed screen unchanged. The
 * last test checks a banner picture tap after a refresh that brings no banner.
 */
package com.galvania.ui.shopmall;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.AppliedStroreOrderList;
import com.galvania.ui.MainActivity;
import com.galvania.ui.home.NewsExclusiveAty;
import com.galvania.ui.me.CollectActivity;
import com.galvania.ui.me.msg.MsgActivity;
import com.galvania.ui.shopcar.ShopCarActivity;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall home and its toolbar, a front-category page, and the first-run guide of a closed screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallHomeJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppRun.server();
        // true keeps the first-run guide away. firstRunGuideOfAClosedScreenShowsNothing overrides
        // it with false.
        SPutils.save(app, "main_guide", true);
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * Starts MainActivity with no intent and returns once both "护肤" and "颜究院" show.
     */
    private MainActivity mall() {
        MainActivity main = AppRun.start(MainActivity.class, null);
        AppRun.until("the mall's categories and grid", () -> AppRun.shows(main, "护肤") && AppRun.shows(main, "颜究院"));
        return main;
    }

    @Test
    public void homeShowsCategoriesBannerGridAndListsAndAProductOpensItsDetail() {
        MainActivity main = mall();
        AppRun.until("the categories and the grid", () -> AppRun.shows(main, "彩妆") && AppRun.shows(main, "香氛") && AppRun.scrolledTo(main, "新人专区"));
        RecyclerView home = main.findViewById(R.id.shop_recy);
        // getRealCount counts adverts rather than the banner's pages.
        AppRun.until("the banner's two adverts", () -> ((com.youth.banner.Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount() == 2);
        AppRun.png(main, "mall-home-1-mall-home");
        // The scroll sits inside the condition, so every check scrolls to position 2 again while
        // rows are still arriving.
        AppRun.until("the time-limit and live strips", () -> { home.scrollToPosition(2); return AppRun.shows(main, "限时折扣") && AppRun.shows(main, "大师课堂"); });
        RecyclerView lives = main.findViewById(R.id.live_recy);
        AppRun.until("the upcoming course in the live strip", () -> { lives.scrollToPosition(1); return AppRun.shows(main, "2099-06-01 19:00:00 直播"); });
        AppRun.png(main, "mall-home-2-mall-strips");
        AppRun.until("the goods list", () -> { home.scrollToPosition(3); return AppRun.scrolledTo(main, "素颜集轻透粉底液"); });
        AppRun.png(main, "mall-home-3-mall-goods");

        AppRun.until("晨露补水面霜", () -> AppRun.scrolledTo(main, "晨露补水面霜"));
        AppRun.tap(home, "晨露补水面霜");
        GoodsDetailMallActivity detail = AppRun.next(main, GoodsDetailMallActivity.class);
        // The tapped row passes its product id as the string "5".
        assertEquals("5", detail.getIntent().getStringExtra("productId"));
        AppRun.until("the product's detail", () -> AppRun.shows(detail, "晨露补水面霜") && AppRun.shows(detail, "￥199.00"));
    }

    @Test
    public void toolbarOpensSearchClassifyMessagesFavouritesAndCart() {
        AppRun.signIn("13800000001");
        MainActivity main = mall();
        View bar = main.findViewById(R.id.mall_toolbar);
        // Each toolbar tap is checked by the next activity that main starts, so the order of taps
        // is the order of checks.
        AppRun.tap(bar, "搜索商品");
        AppRun.next(main, SearchActivity.class);
        AppRun.tap(bar, "分类");
        ShopClassIfyAty classify = AppRun.next(main, ShopClassIfyAty.class);
        AppRun.until("the recommended brands", () -> AppRun.shows(classify, "推荐品牌") && AppRun.shows(classify, "花漾"));
        AppRun.tap(bar, "消息");
        MsgActivity msg = AppRun.next(main, MsgActivity.class);
        assertTrue(AppRun.shows(msg, "系统消息"));
        AppRun.tap(bar, "收藏");
        CollectActivity collect = AppRun.next(main, CollectActivity.class);
        AppRun.until("the favourite product", () -> AppRun.shows(collect, "晨露补水面霜"));
        AppRun.tap(bar, "购物车");
        AppRun.next(main, ShopCarActivity.class);
    }

    /** The scanner hands back what it decoded from a picture, as CaptureActivity does for the fragment. */
    private AppliedStroreOrderList scan(MainActivity main, String content) throws Exception {
        AppRun.tap(main.findViewById(R.id.mall_toolbar), "扫一扫");
        // Peek leaves the started intent queued. It is kept so that 429 can match the result to
        // this request.
        Intent opened = shadowOf(main).peekNextStartedActivityForResult().intent;
        CaptureActivity capture = AppRun.next(main, CaptureActivity.class);
        File picture = new File(app.getCacheDir(), "code.png");
        // Writes a 300×300 QR code of content to the cache as a PNG.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            CodeCreator.createQRCode(content, 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRun.tap(capture.getWindow().getDecorView(), "相册");
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        // Answers the album pick with the file's URI, after which the capture screen finishes with
        // its result set.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(capture.isFinishing());
        shadowOf(main).receiveResult(opened, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return AppRun.next(main, AppliedStroreOrderList.class);
    }

    @Test
    public void scanChecksAPickUpCodeAfterAWrongOne() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The order's number finds its row in the server's table, and that row's pickUpCode is the
        // code to scan.
        String num = AppRun.order((String) AppRun.signInNewUser().get("phone"), true, 1, "501-1");
        JsonObject order = AppRun.server().table("orders").stream().filter(o -> num.equals(o.get("orderNum").getAsString())).findFirst().get();
        MainActivity main = mall();

        // A code that matches no order shows "取货码无效" and hides the commit button.
        AppliedStroreOrderList wrong = scan(main, "{\"checkOrder\":\"00000000\"}");
        AppRun.until("the refusal", () -> AppRun.shows(wrong, "取货码无效"));
        assertEquals(View.GONE, wrong.findViewById(R.id.commit_applied).getVisibility());

        AppliedStroreOrderList check = scan(main, "{\"checkOrder\":\"" + order.get("pickUpCode").getAsString() + "\"}");
        AppRun.until("the order to hand over", () -> AppRun.shows(check, "晨露补水面霜") && AppRun.shows(check, "示例中心店"));
        AppRun.png(check, "mall-home-4-pick-up-check");
        check.findViewById(R.id.commit_applied).performClick();
        AppRun.until("the hand-over", check::isFinishing);
        assertEquals("核销成功~", ShadowToast.getTextOfLatestToast());
        // The order is the row read before the scans, and status 7 is checked on it after the
        // hand-over.
        assertEquals(7, order.get("status").getAsInt());
    }

    /** Swipes the mall banner to its advert at the index and taps it. */
    public static void tapBanner(Activity activity, int index) {
        com.youth.banner.Banner<?, ?> banner = activity.findViewById(R.id.banner);
        AppRun.until("the banner's adverts", () -> banner.getRealCount() > index);
        banner.setCurrentItem(index + 1, false);
        // The ViewPager2's first child is its RecyclerView. The click waits until that view has
        // bound a holder for the current item.
        AppRun.until("the advert in view", () -> ((RecyclerView) banner.getViewPager2().getChildAt(0))
                .findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
    }

    @Test
    public void frontCategoryPageListsItsGoodsAndTheBannerOpensAnother() {
        MainActivity main = mall();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // "彩妆" is the tab at pager index 1.
        AppRun.tap(main.findViewById(R.id.tab_layout), "彩妆");
        assertEquals(1, pager.getCurrentItem());
        AppRun.until("the category's goods", () -> AppRun.scrolledTo(main, "花漾丝绒雾面口红") && AppRun.scrolledTo(main, "花漾四色眼影盘"));
        AppRun.png(main, "mall-home-1-front-category");

        AppRun.tap(main.findViewById(R.id.tab_layout), "推荐");
        // 推荐's goods list (under its banner) may hold these goods too, so the wait above can scroll it and the banner away
        RecyclerView recommended = main.findViewById(R.id.shop_recy);
        // Scrolls back to the top so that the banner's holder at position 0 is bound before the
        // tap.
        recommended.scrollToPosition(0);
        AppRun.until("the banner back in view", () -> recommended.findViewHolderForAdapterPosition(0) != null);
        tapBanner(main, 1);
        // The banner asks for MainActivity with pageName "main_frg". That intent is handed to
        // onNewIntent by reflection, because the method is protected.
        Intent jump = shadowOf(main).getNextStartedActivity();
        assertEquals("main_frg", jump.getStringExtra("pageName"));
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, jump));
        // The jump selects the category at pager index 2.
        assertEquals(2, pager.getCurrentItem());
        AppRun.until("the skin-care goods", () -> AppRun.shows(main, "晨露补水面霜"));
        AppRun.png(main, "mall-home-2-front-category-from-banner");
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class,
                new Intent(main, MainActivity.class).putExtra("pageName", "main_frg").putExtra("frontCategoryId", 99)));
        assertEquals("an unknown category stays on the page", 2, pager.getCurrentItem());
    }

    /** The first task waiting on the main looper that the class posted, or null. */
    private static Runnable waiting(Class<?> poster) {
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith(poster.getName() + "$")) return m.getCallback();
        }
        return null;
    }

    @Test
    public void firstRunGuideOfAClosedScreenShowsNothing() {
        // false lets MainActivity post the guide's delayed step. closeAll then closes the screen
        // before that step runs.
        SPutils.save(app, "main_guide", false);
        MainActivity main = AppRun.start(MainActivity.class, null);
        ViewGroup window = (ViewGroup) main.getWindow().getDecorView();
        // The child count of the window's decor, taken before the step, is the count the closed
        // screen must keep.
        int views = window.getChildCount();
        AppRun.closeAll();
        // The step must still be queued after the close, or the check at 506 would prove nothing.
        assertNotNull("the guide's delayed step", waiting(MainActivity.class));
        AppRun.until("the guide's step", () -> waiting(MainActivity.class) == null);
        assertEquals(views, window.getChildCount());
    }

    @Test
    public void newExclusiveBannerPageStaysTappableAfterARefreshThatBringsNoBanner() {
        NewsExclusiveAty exclusive = AppRun.start(NewsExclusiveAty.class, new Intent(app, NewsExclusiveAty.class));
        View banner = exclusive.findViewById(R.id.bunner_newsexclusive_layout);
        AppRun.until("the banner page", () -> AppRun.tappablePicture(banner) != null);
        // Advert 13 is given a "closed" position so that the refresh returns no banner. The
        // finally block restores "5" even when the refresh fails.
        JsonObject advert = AppRun.server().table("adverts").stream().filter(a -> a.get("id").getAsInt() == 13).findFirst().get();
        advert.addProperty("position", "closed");
        try {
            ((com.galvania.widget.PullToRefreshLayout) exclusive.findViewById(R.id.pullLayout)).autoRefresh();
            AppRun.answered();
        } finally {
            advert.addProperty("position", "5");
        }
        // The picture found before the refresh still takes a click, and the click starts no
        // activity.
        AppRun.tappablePicture(banner).performClick();
        assertEquals(null, shadowOf(exclusive).getNextStartedActivity());
    }
}
