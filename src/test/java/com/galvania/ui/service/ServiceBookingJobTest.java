/*
 * Drives the services screens under Robolectric against the server that AppRun.server() returns:
 * the services home with its store and artist lists, a refused booking, a booking that goes from
 * store to service to artist to the pay screen, and the store detail's dial. Each test opens a
 * screen with AppRun.start, waits with AppRun.until or AppRun.located, and follows each screen it
 * opens with AppRun.next. The booking test also reads the server's orders table to check what the
 * booking stored. It then reopens the same artist's booking from the home to see that store
 * missing on the taken day.
 */
package com.galvania.ui.service;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.PayListAty;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The services home with its stores and artists; booking an artist at a store up to the pay stand-in, and the store's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceBookingJobTest {
    /**
     * The application that the intents, the preference write and the permission grants below all
     * use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Called before any screen opens, so the server is already in place for the first screen's
        // requests; its return value is not needed here.
        AppRun.server();
        // Both location permissions are granted before any activity starts, so no test meets a
        // permission request before the nearby stores it waits for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, a failed one included, so each test starts with no
        // screen left open by the one before.
        AppRun.closeAll();
    }

    @Test
    public void servicesHomeListsTheNearbyStoresAndTheArtists() {
        // Set before MainActivity starts, as the other file's setUp also does before its main
        // screens.
        SPutils.save(app, "main_guide", true);
        MainActivity main = AppRun.start(MainActivity.class, null);
        // The entry lies below the first screen, so the wait scrolls to it before the tap.
        AppRun.until("the mall's functions", () -> AppRun.scrolledTo(main, "预约服务"));
        AppRun.tap(main.getWindow().getDecorView(), "预约服务");

        ServicesHomeActivity home = AppRun.next(main, ServicesHomeActivity.class);
        // Both stores must appear before the distance unit is checked, so the assertion below runs
        // on a loaded list.
        AppRun.located("the nearby stores", () -> AppRun.shows(home, "示例中心店") && AppRun.shows(home, "示例东城店"));
        assertTrue(AppRun.shows(home, "km"));
        AppRun.png(home, "service-booking-1-services-stores");
        // The ranking is a tab of the same home screen, so no new activity is followed here.
        AppRun.tap(home.getWindow().getDecorView(), "化妆师人气排行");
        AppRun.located("the artists", () -> AppRun.shows(home, "阿雅") && AppRun.shows(home, "Lily"));
        AppRun.png(home, "service-booking-2-services-artists");
    }

    @Test
    public void aRefusedBookingLeavesPayAndWorksWithoutEffect() {
        AppRun.signInNewUser();
        // A fresh user opens the confirm screen for an order id with no record behind it, and the
        // server answers with the refusal toast.
        ConfirmAppointmentAty confirm = AppRun.start(ConfirmAppointmentAty.class,
                new Intent(app, ConfirmAppointmentAty.class).putExtra("serviceOrderId", 999999));
        AppRun.until("the refusal", () -> "预约不存在".equals(ShadowToast.getTextOfLatestToast()));
        confirm.findViewById(R.id.gotoPay).performClick();
        confirm.findViewById(R.id.pre_order_opus).performClick();
        // Null means neither the pay click nor the works click started any activity after the
        // refusal.
        assertEquals(null, shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void bookingAnArtistAtAStoreReachesThePayStandIn() {
        AppRun.signIn("13823000008");
        ServicesHomeActivity home = AppRun.start(ServicesHomeActivity.class, new Intent(app, ServicesHomeActivity.class));
        AppRun.located("the nearby stores", () -> AppRun.shows(home, "示例中心店"));
        AppRun.tap(home.getWindow().getDecorView(), "示例中心店");

        ServiceProjectAty project = AppRun.next(home, ServiceProjectAty.class);
        AppRun.until("the store's services", () -> AppRun.shows(project, "通勤淡妆") && AppRun.shows(project, "约会妆"));
        AppRun.png(project, "service-booking-1-service-levels");
        AppRun.tap(project.getWindow().getDecorView(), "通勤淡妆");

        MakeupArtistsListAty artists = AppRun.next(project, MakeupArtistsListAty.class);
        // Both artists are scrolled to because the list can be longer than the screen.
        AppRun.until("the store's artists", () -> AppRun.scrolledTo(artists, "Lily") && AppRun.scrolledTo(artists, "阿雅"));
        AppRun.png(artists, "service-booking-2-artists");
        // Every row has its own 预约 button, so the tap is narrowed to the named artist's row by
        // row(); scrolling first makes sure a button is laid out.
        AppRun.scrolledTo(artists, "预约");
        AppRun.tap(row(artists.getWindow().getDecorView(), "阿雅"), "预约");

        ConfirmAppointmentAty confirm = AppRun.next(artists, ConfirmAppointmentAty.class);
        AppRun.until("the booking", () -> AppRun.shows(confirm, "通勤淡妆") && AppRun.shows(confirm, "示例中心店"));
        AppRun.png(confirm, "service-booking-3-confirm");
        AppRun.tap(confirm, "查看作品");
        MakerOpusActivity opus = AppRun.next(confirm, MakerOpusActivity.class);
        RecyclerView works = opus.findViewById(R.id.maker_opus_rv);
        // Waits until the first work's inner list has laid out both of its pictures, then returns
        // to the same confirm screen.
        AppRun.until("新娘跟妆's two pictures side by side", () -> works.getChildCount() > 0
                && ((RecyclerView) works.getChildAt(0).findViewById(R.id.speedRecycleview)).getChildCount() == 2);
        AppRun.tap(opus, "返回");
        // Clicked by id on the confirm screen from before, which must still be open after the
        // works screen is left.
        confirm.findViewById(R.id.gotoPay).performClick();

        PayListAty pay = AppRun.next(confirm, PayListAty.class);
        AppRun.until("the pay methods", () -> AppRun.shows(pay, "微信支付"));
        // With no method chosen the click only shows the 请选择支付方式 toast; after the method is tapped
        // the second click sends the pay request.
        pay.findViewById(R.id.tv_pay_list_money).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        AppRun.tap(pay.getWindow().getDecorView(), "微信支付");
        pay.findViewById(R.id.tv_pay_list_money).performClick();
        // The request ends at the check this toast reports, so the stored order stays unpaid, as
        // status 0 below confirms.
        AppRun.until("the WeChat request", () -> "您未安装微信或者安装的版本过低，不支持微信支付".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.png(pay, "service-booking-4-pay");

        // Exactly one service order for the user, so none of the steps above created a second one.
        List<JsonObject> mine = bookings(2308);
        assertEquals(1, mine.size());
        JsonObject booking = mine.get(0);
        assertEquals(0, booking.get("status").getAsInt());
        assertTrue(booking.has("prepayId"));
        assertEquals(1, booking.get("dresserId").getAsInt());
        assertEquals(111, booking.get("serviceId").getAsInt());
        // 86_400_000 ms is one day, so the booked date must be tomorrow in the JVM's default time
        // zone, formatted yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L)),
                booking.get("bookDate").getAsString());

        AppRun.tap(home, "化妆师人气排行"); // 阿雅's own page offers no store on the day she is now taken (its picker's first day)
        AppRun.located("the artists", () -> AppRun.shows(home, "阿雅"));
        AppRun.tap(row(home.getWindow().getDecorView(), "阿雅"), "预约");
        MakeupArtistDetailsAty artist = AppRun.next(home, MakeupArtistDetailsAty.class);
        // The row is clicked by id below, so the wait needs it shown rather than its text found.
        AppRun.until("the store and time row", () -> artist.findViewById(R.id.service_store_relative).isShown());
        artist.findViewById(R.id.service_store_relative).performClick(); // its word is a hint, which a tap by text does not find
        SelectServiceTimeAty day = AppRun.next(artist, SelectServiceTimeAty.class);
        // The day's stores are settled once the picker's longitude field is set and the OkHttp
        // client has no call still running; only then does the absent store mean anything.
        AppRun.located("the day's stores", () -> ReflectionHelpers.getField(day, "longitude") != null
                && com.galvania.net.okhttp.OkHttpConnect.client().dispatcher().runningCallsCount() == 0);
        // Without the wait above this assertFalse would pass on an empty list and prove nothing.
        assertFalse(AppRun.shows(day, "示例中心店"));
    }

    @Test
    public void aBookingsStoreShowsItsPhoneAndCallsItThroughTheDialer() {
        ServicesHomeActivity home = AppRun.start(ServicesHomeActivity.class, new Intent(app, ServicesHomeActivity.class));
        AppRun.located("the nearby stores", () -> AppRun.shows(home, "示例中心店"));
        // This test signs no one in before it opens the home and the store.
        AppRun.tap(home, "示例中心店");
        ServiceProjectAty project = AppRun.next(home, ServiceProjectAty.class);
        AppRun.tap(project, "门店详情");

        StoresDetailAty store = AppRun.next(project, StoresDetailAty.class);
        android.widget.ImageView logo = store.findViewById(R.id.stores_detail_image); // the phone is looked for once the logo has its picture
        // The logo's picture and a nonzero height are both required, so the layout has settled
        // before the phone and its button are scrolled to.
        AppRun.until("the store's logo and phone", () -> logo.getDrawable() != null && logo.getHeight() > 0
                && AppRun.scrolledTo(store, "02000000001") && AppRun.scrolledTo(store, "拨打电话"));
        AppRun.png(store, "service-booking-5-store-detail");
        AppRun.tap(store, "拨打电话");
        // Robolectric records the started intent instead of launching a dialer, so its action and
        // tel: data can be read directly.
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02000000001", dial.getDataString());
    }

    /**
     * Filters the orders table down to one user's service orders; a row that lacks userId or kind
     * would make get() return null and the lambda throw.
     */
    private static List<JsonObject> bookings(int userId) {
        return AppRun.server().table("orders").stream()
                .filter(o -> o.get("userId").getAsInt() == userId && "service".equals(o.get("kind").getAsString()))
                .collect(Collectors.toList());
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    public static View row(View root, String text) {
        // The text must sit inside a RecyclerView item: the loop climbs until the next parent is
        // the RecyclerView itself, and it fails once it passes the root if there is none.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches substrings without regard to case, so a longer label
        // containing the text can be found too; the line below prefers an exact match and falls
        // back to the first hit.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("nothing shows " + text, found.isEmpty());
        return found.stream().filter(f -> text.contentEquals(((TextView) f).getText())).findFirst().orElse(found.get(0));
    }
}
