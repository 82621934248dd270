/*
 * Drives the store application flow under Robolectric against the test server. A signed-in,
 * real-named user opens the Me tab, reaches the application form and is refused twice by
 * validation toasts. She then picks her located position on the map screen and submits. The map's
 * result is handed to the form with receiveResult, because Robolectric does not pass results
 * between activities by itself. The final checks read the server's storeApplications rows to
 * confirm that exactly one application holds the form's values.
 */
package com.galvania.ui.me;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.utils.SPutils;
import com.galvania.widget.ItemTextView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store application (门店入驻) of a real-named user (seed user 13823000010), with the place picked where AMap located her; sent once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreJoinJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppRun.server();
        SPutils.save(app, "main_guide", true);
        // Granting both location permissions before any activity starts means the map screen's
        // location request is not refused.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void storeApplicationAsksForThePhoneAndThePlaceThenIsSent() {
        AppRun.signIn("13823000010");
        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.me_tab).performClick();
        // The Me tab must show the signed-in user before the join entry is scrolled into view and
        // clicked.
        AppRun.until("the Me tab", () -> AppRun.shows(main, "化妆新人"));
        AppRun.until("门店入驻", () -> AppRun.scrolledTo(main, "门店入驻"));
        main.findViewById(R.id.to_join).performClick();

        JoinFirstActivity join = AppRun.next(main, JoinFirstActivity.class);
        // The name field is already filled from the real-named account, so the test types only the
        // other three fields.
        assertEquals("林小雨", ((ItemTextView) join.findViewById(R.id.join_name)).getText());
        AppRun.tap(join, "提交");
        // Submitting the empty form stops at the first missing field, the contact phone, and shows
        // that as the latest toast.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((ItemTextView) join.findViewById(R.id.join_nub)).setText("13823000010");
        ((ItemTextView) join.findViewById(R.id.join_qq)).setText("2310001");
        ((ItemTextView) join.findViewById(R.id.join_store_name)).setText("小雨美妆工作室");
        AppRun.tap(join, "提交"); // a refused 提交 can be tapped again
        // Once the text fields are filled, validation moves on to the area, which only the map
        // screen can fill.
        assertEquals("请选择代理区域", ShadowToast.getTextOfLatestToast());
        AppRun.png(join, "join-1-store-form");
        // she takes her time over the form: the place is located however long the app has run
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        join.findViewById(R.id.join_belong_area).performClick();

        MapDemo map = AppRun.next(join, MapDemo.class);
        TextView current = map.findViewById(R.id.map_current_area);
        // The map shows a placeholder until a location fix arrives, so the place is read only
        // after the text has changed from it.
        AppRun.located("the located place", () -> !"正在定位…".contentEquals(current.getText()));
        String place = current.getText().toString();
        // The pattern pins latitude 23 and longitude 113 with six decimals each, for example
        // 23.123456,113.654321.
        assertTrue("the fix's coordinates: " + place, place.matches("23\\.\\d{6},113\\.\\d{6}"));
        AppRun.png(map, "join-2-place-picker");
        AppRun.tap(map, place);
        assertTrue(map.isFinishing());
        // Tapping the place finishes the map with a result; receiveResult delivers that code and
        // intent to the form's onActivityResult, after which the area field must show the same
        // text.
        shadowOf(join).receiveResult(new Intent(join, MapDemo.class), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals(place, ((TextView) join.findViewById(R.id.join_belong_area)).getText().toString());

        AppRun.tap(join, "提交");
        // Success needs both the success message and the back button on screen; the next assertion
        // also checks that the form's fields are no longer shown.
        AppRun.until("the application sent", () -> AppRun.shows(join, "提交成功，请耐心等待审核") && AppRun.shows(join, "返回"));
        AppRun.png(join, "join-3-sent");
        assertFalse("the form is gone", join.findViewById(R.id.join_first_submit).isShown() || join.findViewById(R.id.join_nub).isShown());
        // Filtering on one user id and expecting a single row shows the application was stored
        // once, even though 提交 was tapped three times.
        java.util.List<JsonObject> stored = AppRun.server().table("storeApplications").stream().filter(a -> a.get("userId").getAsInt() == 2310).collect(java.util.stream.Collectors.toList());
        assertEquals(1, stored.size());
        JsonObject sent = stored.get(0);
        assertEquals("小雨美妆工作室", sent.get("storeName").getAsString());
        assertEquals(place, sent.get("address").getAsString());
        // Reformatting the stored latitude and longitude with %.6f under Locale.US (dot separator)
        // must rebuild the displayed text exactly; for example 23.1 and 113.2 give
        // 23.100000,113.200000.
        assertEquals(place, String.format(java.util.Locale.US, "%.6f,%.6f", sent.get("latitude").getAsDouble(), sent.get("longitude").getAsDouble()));
    }
}
