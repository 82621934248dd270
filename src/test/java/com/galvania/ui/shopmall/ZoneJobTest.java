/*
 * Robolectric tests that follow the mall page of MainActivity into its zone screens and adverts.
 * mall() calls AppRun.server(), stores the guide flag, signs in and starts MainActivity, then
 * returns once the grid's "拼划算" entry can be reached. Both tests start from it, and tearDown
 * closes every screen after each test. One test follows two grid entries, the activity-zone tile
 * and the time-limit strip to their lists. The other follows a banner and two advert slots, and
 * checks the extras each started screen receives.
 */
package com.galvania.ui.shopmall;

import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.ui.home.ClassroomActivity;
import com.galvania.ui.home.HomeActivityAty;
import com.galvania.ui.unity.UnityModelActy;
import com.galvania.utils.SPutils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.galvania.AppRun.tap;
import static com.galvania.ui.shopmall.MallHomeJobTest.tapBanner;
import static org.junit.Assert.assertEquals;

/** The themed zones from the mall's grid and activity zone, and the adverts by their jump type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoneJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    private MainActivity mall() {
        AppRun.server();
        // Stored before start(), so the flag is already in preferences when MainActivity is
        // created.
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        AppRun.signIn("13800000001");
        MainActivity main = AppRun.start(MainActivity.class, null);
        AppRun.until("the mall's grid", () -> AppRun.scrolledTo(main, "拼划算"));
        return main;
    }

    @Test
    public void gridAndActivityZonesListTheirGoods() {
        MainActivity main = mall();
        tap(main.findViewById(R.id.gridViewPager), "拼划算");
        UnityModelActy group = AppRun.next(main, UnityModelActy.class);
        AppRun.until("the group-buy goods", () -> AppRun.scrolledTo(group, "素颜集轻透粉底液"));
        // The cast requires the background to be a plain ColorDrawable, and any other drawable
        // type fails with ClassCastException. 0xFFFF3355 is an opaque ARGB colour.
        assertEquals(0xFFFF3355, ((ColorDrawable) group.findViewById(R.id.scroll_layout).getBackground()).getColor());
        AppRun.png(group, "zone-1-group-buy-zone");
        // main stays open under the zone screen, so the second grid entry is tapped on it, and
        // next() is given main again to find the newly opened screen.
        tap(main.findViewById(R.id.gridViewPager), "新人专区");
        NewUserEnjoyActivity newcomer = AppRun.next(main, NewUserEnjoyActivity.class);
        AppRun.until("the newcomers' goods", () -> AppRun.scrolledTo(newcomer, "素颜集轻透粉底液") && AppRun.scrolledTo(newcomer, "素颜集定妆散粉"));

        RecyclerView home = main.findViewById(R.id.shop_recy);
        // The scroll is repeated inside the condition, and the view is checked for both null and
        // isShown, because the row may not yet be bound when it is first checked.
        AppRun.until("the activity zone", () -> { home.scrollToPosition(1); return main.findViewById(R.id.type_one_a) != null && main.findViewById(R.id.type_one_a).isShown(); });
        main.findViewById(R.id.type_one_a).performClick();
        HomeActivityAty theme = AppRun.next(main, HomeActivityAty.class);
        AppRun.until("the theme's goods", () -> AppRun.shows(theme, "彩妆专区满199减30") && AppRun.scrolledTo(theme, "花漾丝绒雾面口红"));
        assertEquals(2, ((RecyclerView) theme.findViewById(R.id.activity_recycleview)).getAdapter().getItemCount());
        AppRun.png(theme, "zone-2-theme-zone");
        // Position 2 of the home list holds the strip with the "限时折扣" heading.
        AppRun.until("the time-limit strip", () -> { home.scrollToPosition(2); return AppRun.shows(main, "限时折扣"); });
        tap(home, "查看全部");
        TimeLimitDiscountActivity limit = AppRun.next(main, TimeLimitDiscountActivity.class);
        AppRun.until("the discounted goods", () -> AppRun.shows(limit, "花漾四色眼影盘"));
    }

    @Test
    public void advertsOpenAProductAPageOrAScreen() {
        MainActivity main = mall();
        tapBanner(main, 0);
        GoodsDetailMallActivity product = AppRun.next(main, GoodsDetailMallActivity.class);
        // The first banner carries product id 1 as a String extra.
        assertEquals("1", product.getIntent().getStringExtra("productId"));
        AppRun.until("the product", () -> AppRun.shows(product, "花漾丝绒雾面口红"));

        RecyclerView home = main.findViewById(R.id.shop_recy);
        // The test waits for a click listener, not just for the view, so that performClick doesn't
        // land on a slot that does nothing yet.
        AppRun.until("the advert slots", () -> { home.scrollToPosition(1); return main.findViewById(R.id.live_img_layout) != null && main.findViewById(R.id.live_img_layout).hasOnClickListeners(); });
        main.findViewById(R.id.live_img_layout).performClick();
        WebViewAty page = AppRun.next(main, WebViewAty.class);
        assertEquals("幸运大转盘", page.getIntent().getStringExtra("title"));
        // The expected URL is built from the same test server's origin, so no fixed host is
        // written into the test.
        assertEquals(AppRun.server().origin() + "/public/slyderAdventures", page.getIntent().getStringExtra("url"));
        // The slot with id new_people_enjoy opens ClassroomActivity.
        main.findViewById(R.id.new_people_enjoy).performClick();
        ClassroomActivity classroom = AppRun.next(main, ClassroomActivity.class);
        AppRun.until("the courses", () -> AppRun.shows(classroom, "日常通勤妆直播课"));
    }
}
