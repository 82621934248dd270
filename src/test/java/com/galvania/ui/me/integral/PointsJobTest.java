package com.galvania.ui.me.integral;

import android.app.Application;
import android.content.Intent;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.me.MyIntegralActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Points: the points page's goods tab, and the records of points got and of those the user's exchange spent, each in its tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointsJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void pointsPageShowsTheGoodsTabAndTheRecords() {
        // a new user's 800 points, got by signing in daily, then 200 of them exchanged for a video
        String phone = (String) AppRun.signInNewUser().get("phone");
        JsonObject user = AppRun.server().table("users").stream().filter(u -> u.get("phone").getAsString().equals(phone)).findFirst().get();
        user.addProperty("points", 800);
        AppRun.server().table("pointChanges").add(JsonParser.parseString("{\"userId\": " + user.get("id") + ", \"kind\": \"reward\", \"points\": 800, "
                + "\"remarks\": \"签到奖励\", \"createTime\": \"2024-03-02 09:00:00\"}").getAsJsonObject());
        AppRun.post("/app/dresser-video/exchange-video", "id=1");
        IntegralActivity points = AppRun.start(IntegralActivity.class, new Intent(app, IntegralActivity.class));
        AppRun.until("the available points", () -> AppRun.shows(points, "600"));
        points.findViewById(R.id.integral_goods).performClick();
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
}
