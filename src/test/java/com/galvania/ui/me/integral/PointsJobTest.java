/*
 * Runs three Robolectric checks of the points screen against the test server. The first gives a
 * user points and a reward record, spends 200 through the video-exchange endpoint, and checks the
 * balance, the goods tab and the two record tabs. The second hides every listed video to bring up
 * the empty view, lists them again, and pulls to refresh. The third loads a banner, then switches
 * tabs while requests go to an address where no server answers, and checks that the banner still
 * opens its good. Tests that change shared server tables put them back in finally blocks, so later
 * tests see the seed data.
 */
package com.galvania.ui.me.integral;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.net.okhttp.OkHttpConnect;
import com.galvania.ui.home.NewShopDetailAty;
import com.galvania.ui.me.MyIntegralActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Points: the points page's goods tab, and the records of points got and of those the user's exchange spent, each in its tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointsJobTest {
    /**
     * Used as the context for the intents that start the screens.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void pointsPageShowsTheGoodsTabAndTheRecords() {
        // a new user's 800 points, got by signing in daily, then 200 of them exchanged for a video
        String phone = (String) AppRun.signInNewUser().get("phone");
        // Finds the server's row for the newly signed-in phone, so its points can be set directly.
        JsonObject user = AppRun.server().table("users").stream().filter(u -> u.get("phone").getAsString().equals(phone)).findFirst().get();
        user.addProperty("points", 800);
        // Adds an income record of 800 with the reward remark, which the records screen's default
        // tab should list.
        AppRun.server().table("pointChanges").add(JsonParser.parseString("{\"userId\": " + user.get("id") + ", \"kind\": \"reward\", \"points\": 800, "
                + "\"remarks\": \"签到奖励\", \"createTime\": \"2024-03-02 09:00:00\"}").getAsJsonObject());
        // Spends 200 of the 800 points on video 1, so the page shows 600 and the expense tab lists
        // a -200 change.
        AppRun.post("/app/dresser-video/exchange-video", "id=1");
        IntegralActivity points = AppRun.start(IntegralActivity.class, new Intent(app, IntegralActivity.class));
        AppRun.until("the available points", () -> AppRun.shows(points, "600"));
        points.findViewById(R.id.integral_goods).performClick();
        // Clicking the goods tab moves the pager to page 1.
        assertEquals(1, points.integralBinding.integralsVp.getCurrentItem());
        AppRun.until("the points goods", () -> AppRun.scrolledTo(points, "晨露清润面膜"));
        AppRun.png(points, "points-points-goods");

        points.findViewById(R.id.integral_detail).performClick();
        MyIntegralActivity records = AppRun.next(points, MyIntegralActivity.class);
        assertTrue(AppRun.shows(records, "600"));
        AppRun.until("the points got", () -> AppRun.shows(records, "签到奖励") && AppRun.shows(records, "+800"));
        assertFalse(AppRun.shows(records, "兑换视频大地色眼影晕染"));
        AppRun.tap(records, "支出");
        AppRun.until("the exchange among the points spent", () -> AppRun.shows(records, "兑换视频大地色眼影晕染") && AppRun.shows(records, "-200"));
        assertFalse(AppRun.shows(records, "签到奖励"));
    }

    @Test
    public void videoTabHidesItsEmptyViewOnceARefreshBringsVideos() {
        // Collects every video with status 2 and sets each to 0, so the video tab's first load
        // finds nothing.
        List<JsonObject> listed = AppRun.server().table("videos").stream()
                .filter(v -> v.get("status").getAsInt() == 2).collect(Collectors.toList());
        listed.forEach(v -> v.addProperty("status", 0));
        IntegralActivity points = AppRun.start(IntegralActivity.class, new Intent(app, IntegralActivity.class));
        IntegralVideoFragment videos = (IntegralVideoFragment) points.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IntegralVideoFragment).findFirst().get();
        try {
            // The statuses go back to 2 in finally, even if the empty view never shows, so other
            // tests still find their videos.
            AppRun.until("the empty view", () -> videos.videoBinding.integralVideoEmpty.getVisibility() == View.VISIBLE);
        } finally {
            listed.forEach(v -> v.addProperty("status", 2));
        }
        // Starts a new pull-to-refresh now that the videos are listed again.
        videos.videoBinding.pullLayoutVideo.autoRefresh();
        AppRun.until("the videos", () -> AppRun.scrolledTo(points, "大地色眼影晕染"));
        // The check is that the empty view turns GONE again once the refresh brings rows, not just
        // that rows appear.
        assertEquals(View.GONE, videos.videoBinding.integralVideoEmpty.getVisibility());
    }

    @Test
    public void bannerPageStillOpensItsGoodsAfterATabSwitchWhoseBannerRequestFails() {
        // An advert linked to product 1, whose banner tap should open that good's detail.
        JsonObject advert = JsonParser.parseString("{\"id\": 90, \"position\": \"3\", \"title\": \"积分好物\", \"type\": 3, "
                + "\"linkUrl\": null, \"productId\": 1, \"picUrl\": \"/img/banner1.png\"}").getAsJsonObject();
        AppRun.server().table("adverts").add(advert);
        IntegralActivity points;
        try {
            points = AppRun.start(IntegralActivity.class, new Intent(app, IntegralActivity.class));
            AppRun.until("the banner page", () -> AppRun.tappablePicture(points.integralBinding.bunnerIntegralLayout) != null);
        } finally {
            // The advert row is removed as soon as the banner page exists; the screen keeps the
            // page it already loaded.
            AppRun.server().table("adverts").remove(advert);
        }
        String origin = System.getProperty(OkHttpConnect.ORIGIN_PROPERTY);
        // Points the app's requests at a port on the local machine where nothing listens, so the
        // banner request the tab switch sends fails.
        System.setProperty(OkHttpConnect.ORIGIN_PROPERTY, "http://127.0.0.1:1"); // no server answers there
        try {
            points.findViewById(R.id.integral_goods).performClick();
            AppRun.answered();
        } finally {
            // Restores the saved origin in finally, so later requests reach the test server again.
            System.setProperty(OkHttpConnect.ORIGIN_PROPERTY, origin);
        }
        // The banner page loaded before the failure must still be tappable and open the good's
        // detail.
        AppRun.tappablePicture(points.integralBinding.bunnerIntegralLayout).performClick();
        AppRun.next(points, NewShopDetailAty.class);
    }
}
