/*
 * Opens the coupon centre from the mall grid and collects two coupons, checking each button's
 * text, the toast and the server's userCoupons rows. A second centre, started before any collect,
 * then asks for a coupon that is already held, and the refusal must leave exactly one row. The
 * second test adds goods to the server's products table, pages the coupon's goods with a direct
 * pull-up call, and removes the added goods in a finally block.
 */
package com.galvania.ui.shopmall;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.home.CouponsShopAty;
import com.galvania.widget.PullToRefreshLayout;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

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
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the coupon
        // name. The first match's parent must also hold ticket_use_now, and get(0) throws when
        // nothing matches.
        ArrayList<View> found = new ArrayList<>();
        screen.findViewById(R.id.recyview).findViewsWithText(found, coupon, View.FIND_VIEWS_WITH_TEXT);
        return ((View) found.get(0).getParent()).findViewById(R.id.ticket_use_now);
    }

    private static long held(int uid, int couponId) {
        // Counts the userCoupons rows for this user and coupon, so a value of 1 after the refused
        // collect shows that no duplicate row was added.
        return AppRun.server().table("userCoupons").stream()
                .filter(c -> c.get("userId").getAsInt() == uid && c.get("couponId").getAsInt() == couponId).count();
    }

    @Test
    public void collectsTwoCouponsAndASecondCollectIsRefused() {
        int uid = ((Number) AppRun.signInNewUser().get("userId")).intValue();
        // The flag is saved before MainActivity starts, as in MallHomeJobTest's setUp.
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        MainActivity main = AppRun.start(MainActivity.class, null);
        AppRun.until("the mall's grid", () -> AppRun.scrolledTo(main, "领券中心"));
        tap(main.findViewById(R.id.gridViewPager), "领券中心");
        CollectCouponsActivity centre = AppRun.next(main, CollectCouponsActivity.class);
        // This centre loads its list before any collect, so at 127 its button still offers the
        // coupon that the first centre has already collected.
        CollectCouponsActivity earlier = AppRun.start(CollectCouponsActivity.class, new Intent(main, CollectCouponsActivity.class));
        AppRun.until("the coupons", () -> AppRun.shows(centre, "全场满199减20") && AppRun.shows(centre, "口红专享券")
                && AppRun.shows(earlier, "口红专享券"));
        assertEquals("立即领取", ((android.widget.TextView) button(centre, "全场满199减20")).getText().toString());

        button(centre, "全场满199减20").performClick();
        // The button text changing to "去使用" marks the collect as done. The toast is checked only
        // after this.
        AppRun.until("the first coupon", () -> "去使用".contentEquals(((android.widget.TextView) button(centre, "全场满199减20")).getText()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        button(centre, "口红专享券").performClick();
        AppRun.until("the second coupon", () -> "去使用".contentEquals(((android.widget.TextView) button(centre, "口红专享券")).getText()));
        AppRun.png(centre, "coupon-1-coupons-collected");
        // Coupons 3 and 4 are the two collected ones. Each has exactly one row.
        assertEquals(1, held(uid, 3));
        assertEquals(1, held(uid, 4));

        button(earlier, "口红专享券").performClick();
        AppRun.until("the refusal", () -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, held(uid, 4));
        // The refused screen keeps its stale "立即领取" label.
        assertTrue(AppRun.shows(earlier, "立即领取"));
    }

    @Test
    public void couponGoodsLoadTheirNextPageOnAPullUp() {
        // two more goods on sale make more than the page of 10 holds
        List<JsonObject> products = AppRun.server().table("products");
        List<JsonObject> added = new ArrayList<>();
        // Each copy of the first product gets a new id, a new name and a sold count of 0, so it
        // shows up as a separate good.
        for (int i = 1; i <= 2; i++) {
            JsonObject more = products.get(0).deepCopy();
            more.addProperty("id", 9000 + i);
            more.addProperty("name", "满减好物" + i);
            more.addProperty("soldCount", 0);
            added.add(more);
        }
        products.addAll(added);
        // Counted after the copies are added. The assertion at 154 expects the list to hold every
        // product that is selling (1) and listed.
        long onSale = products.stream().filter(p -> p.get("selling").getAsInt() == 1 && p.get("listed").getAsBoolean()).count();
        try {
            CouponsShopAty goods = AppRun.start(CouponsShopAty.class, new Intent(RuntimeEnvironment.getApplication(), CouponsShopAty.class)
                    .putExtra("couponId", 3).putExtra("name", "20").putExtra("condition", "满199可用").putExtra("time", "30天"));
            RecyclerView list = goods.findViewById(R.id.coupons_shop_recycleview);
            // The first page holds 10 goods.
            AppRun.until("the first page", () -> list.getAdapter().getItemCount() == 10);
            PullToRefreshLayout pull = goods.findViewById(R.id.pullLayout);
            ((PullToRefreshLayout.OnPullListener) ReflectionHelpers.getField(pull, "mListener")).onLoadMore(pull);
            AppRun.until("the next page", () -> list.getAdapter().getItemCount() == onSale
                    && "加载成功".contentEquals(((TextView) ReflectionHelpers.getField(pull, "loadView")).getText()));
        } finally {
            // Inside finally, so the copies leave the table even when a wait or an assertion
            // fails.
            products.removeAll(added);
        }
    }
}
