/*
 * Robolectric tests that drive the start screen down each of its paths: a first start through the
 * privacy consent and the guide into the main screen's tabs, later starts through the splash
 * advert, a privacy check that gets no answer, and a refused consent. Each test gets a server and
 * five granted permissions in setUp, and has every screen closed in tearDown. Which path StartAty
 * takes depends on the preferences saved through SPutils. With nothing saved, the consent dialog
 * shows. The later-start tests save agree, privacy_vision and isFirst first and then expect the
 * advert instead.
 */
package com.galvania.ui.comm;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.net.okhttp.OkHttpConnect;
import com.galvania.receiver.NetworkChangedReceiver;
import com.galvania.ui.MainActivity;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start chain from the launcher, StartAty, through the privacy consent to the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobTest {

    @After
    public void tearDown() {
        // Runs after every test, so no screen and no listener from one test is still alive in the
        // next; the refused-consent test calls it mid-test to check that the network receiver is
        // gone.
        AppRun.closeAll();
    }

    @Before
    public void setUp() {
        // Set up before any screen starts, because the start screen's requests need something to
        // answer them; the failed-check test points the origin elsewhere to get no answer at all.
        AppRun.server();
        // Grants these five permissions to the application before any screen starts, so every
        // check the app makes against them succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_SETTINGS, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Waits until the latest dialog Robolectric recorded is showing and returns it; it does not
     * check which dialog that is, so callers rely on the consent being the first dialog the start
     * screen shows.
     */
    private Dialog consent(StartAty start) {
        AppRun.until("the privacy consent", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartAgreesAndGoesThroughTheGuideToMain() {
        // Nothing is saved yet, so this start takes the first-start path and shows the consent
        // dialog.
        StartAty start = AppRun.start(StartAty.class, null);
        AppRun.png(start, "start-1-start");
        Dialog dialog = consent(start);
        dialog.findViewById(R.id.privacy_agree).performClick();
        // Agreeing stores agree as true before the next screen opens; the later-start tests save
        // the same key to skip the dialog.
        assertEquals(true, SPutils.get(start, "agree", false));

        // The guide follows only because isFirst is still unset; tapping jump saves it as false
        // and moves on to the main screen.
        GuideAty guide = AppRun.next(start, GuideAty.class);
        AppRun.png(guide, "start-2-guide");
        guide.findViewById(R.id.jump).performClick();
        assertEquals(false, SPutils.get(guide, "isFirst", true));

        MainActivity main = AppRun.next(guide, MainActivity.class);
        // Each tab's content comes from the server, so every tap waits for a known title before
        // taking its screenshot.
        AppRun.until("the mall's categories", () -> AppRun.shows(main, "护肤"));
        AppRun.png(main, "start-3-main-mall");
        main.findViewById(R.id.time_mach_tab).performClick();
        AppRun.until("the community feed", () -> AppRun.scrolledTo(main, "新娘妆的底妆秘诀"));
        AppRun.png(main, "start-4-main-community");
        main.findViewById(R.id.study_cou_tab).performClick();
        AppRun.until("the live courses", () -> AppRun.shows(main, "日常通勤妆直播课"));
        AppRun.png(main, "start-5-main-classroom");
        main.findViewById(R.id.me_tab).performClick();
        // No one is signed in, so the me tab opens the login screen instead of a profile.
        AppRun.png(AppRun.next(main, LoginActivity.class), "start-6-me-login");
    }

    @Test
    public void laterStartShowsTheSplashAdvertThenMain() {
        // Saving these three values as an earlier start would have left them skips both the
        // consent and the guide, so the next screen is the advert.
        SPutils.save(RuntimeEnvironment.getApplication(), "agree", true);
        SPutils.save(RuntimeEnvironment.getApplication(), "privacy_vision", 3);
        SPutils.save(RuntimeEnvironment.getApplication(), "isFirst", false);
        StartAty start = AppRun.start(StartAty.class, null);

        AdvertisementAty advert = AppRun.next(start, AdvertisementAty.class);
        // The countdown number comes before "s跳过" and changes each second, so the wait matches
        // only the fixed suffix.
        AppRun.until("the skip's countdown", () -> AppRun.shows(advert, "s跳过"));
        AppRun.png(advert, "start-7-advert");
        AppRun.tap(advert, "跳过");
        // Checked right after the tap: skipping finishes the advert at once instead of waiting out
        // the countdown.
        assertTrue("the skip leaves at once", advert.isFinishing());
        MainActivity main = AppRun.next(advert, MainActivity.class);
        assertTrue(main.findViewById(R.id.tabs_rg) != null);
    }

    @Test
    public void laterStartWithAnAdvertOfNoPicturesStillCountsDownToMain() {
        SPutils.save(RuntimeEnvironment.getApplication(), "agree", true);
        SPutils.save(RuntimeEnvironment.getApplication(), "privacy_vision", 3);
        SPutils.save(RuntimeEnvironment.getApplication(), "isFirst", false);
        // Takes the first advert whose position is appOpen; get() throws if the server has none.
        // Renaming it to closed leaves no opening advert, and the advert screen must still count
        // down to main.
        JsonObject opening = AppRun.server().table("adverts").stream()
                .filter(a -> "appOpen".equals(a.get("position").getAsString())).findFirst().get();
        opening.addProperty("position", "closed");
        try {
            StartAty start = AppRun.start(StartAty.class, null);
            AdvertisementAty advert = AppRun.next(start, AdvertisementAty.class);
            AppRun.until("the skip's countdown", () -> AppRun.shows(advert, "s跳过"));
            AppRun.tap(advert, "跳过");
            AppRun.next(advert, MainActivity.class);
        } finally {
            // Put back in finally, so the advert is restored even when the test fails.
            opening.addProperty("position", "appOpen");
        }
    }

    @Test
    public void aFailedPrivacyCheckShowsTheErrorAndConfirmingCloses() {
        // Saved so the finally block can restore it; port 1 on the local host gets no answer, so
        // the privacy check fails.
        String origin = System.getProperty(OkHttpConnect.ORIGIN_PROPERTY);
        System.setProperty(OkHttpConnect.ORIGIN_PROPERTY, "http://127.0.0.1:1"); // no server answers there
        StartAty start;
        try {
            start = AppRun.start(StartAty.class, null);
            AppRun.until("the error", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored as soon as the error dialog shows, before the tap, so nothing after this
            // test uses the bad origin.
            System.setProperty(OkHttpConnect.ORIGIN_PROPERTY, origin);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.until("the app closes", start::isFinishing);
    }

    @Test
    public void refusingTheConsentClosesTheApp() {
        StartAty start = AppRun.start(StartAty.class, null);
        consent(start).findViewById(R.id.privacy_disagree).performClick();
        // Refusing finishes the start screen at once and leaves agree unsaved, so the default
        // false still comes back.
        assertTrue(start.isFinishing());
        assertEquals(false, SPutils.get(start, "agree", false));
        AppRun.closeAll();
        // After every screen is closed, no NetworkChangedReceiver may still be registered with the
        // application.
        assertFalse("the network listener is let go", shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()
                .stream().anyMatch(w -> w.getBroadcastReceiver() instanceof NetworkChangedReceiver));
    }
}
