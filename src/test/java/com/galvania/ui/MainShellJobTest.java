/*
 * Starts MainActivity against the server from AppRun and follows its start-up jobs through two
 * private fields read with ReflectionHelpers: popupWindow, the update offer, and popupWindow2, the
 * advert. The first test blanks the stored username and waits for the user-info request to refill
 * it, then for the advert. The second raises the server's app version so an update is offered and
 * closes both popups. It then marks the update as required, restarts, and follows the upgrade
 * button to the download's progress popup. Native graphics mode draws views for real, which the
 * PNG snapshots rely on.
 */
package com.galvania.ui;

import android.app.Application;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell refreshes a logged-in user's info, checks the app version (offering a newer one), then shows the popup advert. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainShellJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void loggedInStartCachesTheUserAndShowsThePopupAdvert() {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.signIn("13800000001");
        // With the username blanked, the wait below passes only once the info request has written
        // the phone back.
        SPutils.save(app, "username", "");
        SPutils.save(app, "main_guide", true);

        MainActivity main = AppRun.start(MainActivity.class, null);
        AppRun.until("the user info", () -> "13800000001".equals(SPutils.get(app, "username", "")));
        AppRun.until("the popup advert", () -> {
            PopupWindow advert = ReflectionHelpers.getField(main, "popupWindow2");
            return advert != null && advert.isShowing();
        });
        // A null field means no update popup was ever built, because the server's version is not
        // newer than the app's.
        assertNull("no update popup for the current version", ReflectionHelpers.getField(main, "popupWindow"));
        AppRun.png(((PopupWindow) ReflectionHelpers.getField(main, "popupWindow2")).getContentView(), "main-shell-advert");
    }

    /** Waits for the main screen's popup (popupWindow the update, popupWindow2 the advert) to show, and returns it. */
    private static PopupWindow popup(MainActivity main, String field) {
        // A non-null field is not enough: the popup must also be showing before it is returned.
        AppRun.until(field, () -> ReflectionHelpers.getField(main, field) != null && ((PopupWindow) ReflectionHelpers.getField(main, field)).isShowing());
        return ReflectionHelpers.getField(main, field);
    }

    /** Taps a popup's close (an icon) as a finger does, which needs it shown with its picture and a size. */
    private static void close(PopupWindow popup) {
        ImageView close = popup.getContentView().findViewById(R.id.app_version_close);
        AppRun.until("the close shown", () -> close.isShown() && close.getDrawable() != null && close.getWidth() > 0 && close.getHeight() > 0); // laid out a frame after the popup shows
        close.performClick();
        // Closing dismisses the popup at once, with no wait in between.
        assertFalse(popup.isShowing());
    }

    @Test
    public void newerVersionOffersTheUpdateWhichCanBeClosedUnlessItMustBeTaken() {
        Application app = RuntimeEnvironment.getApplication();
        // The server's version entry is edited in place. The deep copy keeps the original so
        // finally can put it back for later tests.
        JsonObject version = AppRun.server().setting("appVersion").getAsJsonObject("1");
        JsonObject seed = version.deepCopy();
        AppRun.signIn("13800000001");
        SPutils.save(app, "main_guide", true);
        // Version 9.9.9 is taken as newer than the installed app, so the update popup appears.
        version.addProperty("version", "9.9.9");
        try {
            MainActivity main = AppRun.start(MainActivity.class, null);
            PopupWindow update = popup(main, "popupWindow");
            assertEquals("新版本：9.9.9", ((TextView) update.getContentView().findViewById(R.id.popu_app_version_num)).getText().toString());
            AppRun.png(update.getContentView(), "main-shell-update");
            close(update);
            // The advert comes only after the update popup is closed, so it is waited for second.
            close(popup(main, "popupWindow2"));

            // mustUpdate 1 makes the offer mandatory. A new MainActivity is started because the
            // setting is read on start.
            version.addProperty("mustUpdate", 1);
            MainActivity forced = AppRun.start(MainActivity.class, null);
            PopupWindow must = popup(forced, "popupWindow");
            // A mandatory update hides its close icon, so the popup can only be left through the
            // upgrade button.
            assertFalse(must.getContentView().findViewById(R.id.app_version_close).isShown());
            AppRun.tap(must.getContentView(), "立即升级");
            assertFalse(must.isShowing());
            // The newest popup the application has seen after the tap is the download's, and it
            // must carry a progress bar.
            PopupWindow download = shadowOf(app).getLatestPopupWindow();
            assertTrue("the download's progress shows", download.isShowing() && download.getContentView().findViewById(R.id.progress_bar) != null);
        } finally {
            // JsonObject.add with an existing key replaces that entry, which restores the seed.
            AppRun.server().setting("appVersion").add("1", seed);
            // the download's folder is relative to the process's directory: / on a phone, the worktree here
            for (String d : new String[]{"data/data/com.galvania/downlaod", "data/data/com.galvania", "data/data", "data"}) new java.io.File(d).delete();
        }
    }
}
