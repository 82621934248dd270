package com.galvania.ui.shopmall;

import android.content.Intent;
import android.view.View;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.utils.SPutils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.galvania.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The coupon centre from the mall's grid: two coupons collected, a second collect of one refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** The collect button of the coupon's row. */
    private static View button(CollectCouponsActivity screen, String coupon) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewById(R.id.recyview).findViewsWithText(found, coupon, View.FIND_VIEWS_WITH_TEXT);
        return ((View) found.get(0).getParent()).findViewById(R.id.ticket_use_now);
    }

    private static long held(int uid, int couponId) {
        return AppRun.server().table("userCoupons").stream()
                .filter(c -> c.get("userId").getAsInt() == uid && c.get("couponId").getAsInt() == couponId).count();
    }

    @Test
    public void collectsTwoCouponsAndASecondCollectIsRefused() {
        int uid = ((Number) AppRun.signInNewUser().get("userId")).intValue();
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        MainActivity main = AppRun.start(MainActivity.class, null);
        AppRun.until("the mall's grid", () -> AppRun.scrolledTo(main, "领券中心"));
        tap(main.findViewById(R.id.gridViewPager), "领券中心");
        CollectCouponsActivity centre = AppRun.next(main, CollectCouponsActivity.class);
        CollectCouponsActivity earlier = AppRun.start(CollectCouponsActivity.class, new Intent(main, CollectCouponsActivity.class));
        AppRun.until("the coupons", () -> AppRun.shows(centre, "全场满199减20") && AppRun.shows(centre, "口红专享券")
                && AppRun.shows(earlier, "口红专享券"));
        assertEquals("立即领取", ((android.widget.TextView) button(centre, "全场满199减20")).getText().toString());

        button(centre, "全场满199减20").performClick();
        AppRun.until("the first coupon", () -> "去使用".contentEquals(((android.widget.TextView) button(centre, "全场满199减20")).getText()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        button(centre, "口红专享券").performClick();
        AppRun.until("the second coupon", () -> "去使用".contentEquals(((android.widget.TextView) button(centre, "口红专享券")).getText()));
        AppRun.png(centre, "coupon-1-coupons-collected");
        assertEquals(1, held(uid, 3));
        assertEquals(1, held(uid, 4));

        button(earlier, "口红专享券").performClick();
        AppRun.until("the refusal", () -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, held(uid, 4));
        assertTrue(AppRun.shows(earlier, "立即领取"));
    }
}
