package com.galvania.ui.me.integral;

import android.app.Application;
import android.content.Intent;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.me.MyIntegralActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H4 points: the points page's goods tab, and the records of points got and spent. */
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
        AppRun.signIn("13800000001");
        IntegralActivity points = AppRun.start(IntegralActivity.class, new Intent(app, IntegralActivity.class));
        String available = AppRun.server().table("users").stream().filter(u -> u.get("phone").getAsString().equals("13800000001"))
                .findFirst().get().get("points").getAsString();
        AppRun.until("the available points", () -> AppRun.shows(points, available));
        points.findViewById(R.id.integral_goods).performClick();
        assertEquals(1, points.integralBinding.integralsVp.getCurrentItem());
        AppRun.until("the points goods", () -> AppRun.shows(points, "晨露清润面膜"));
        AppRun.png(points, "h4-points-goods");

        points.findViewById(R.id.integral_detail).performClick();
        MyIntegralActivity records = AppRun.next(points, MyIntegralActivity.class);
        assertTrue(AppRun.shows(records, available));
        AppRun.until("the points got", () -> AppRun.shows(records, "签到奖励") && AppRun.shows(records, "+1200"));
        records.findViewById(R.id.integral_expend).performClick();
        AppRun.until("the points spent, without those got", () -> !AppRun.shows(records, "签到奖励"));
    }
}
