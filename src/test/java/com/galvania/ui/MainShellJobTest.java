package com.galvania.ui;

import android.app.Application;
import android.widget.PopupWindow;

import com.galvania.AppRun;
import com.galvania.utils.SPutils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertNull;

/** A2: the main shell refreshes a logged-in user's info, checks the app version, then shows the popup advert. */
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
        SPutils.save(app, "username", "");
        SPutils.save(app, "main_guide", true);

        MainActivity main = AppRun.start(MainActivity.class, null);
        AppRun.until("the user info", () -> "13800000001".equals(SPutils.get(app, "username", "")));
        AppRun.until("the popup advert", () -> {
            PopupWindow advert = ReflectionHelpers.getField(main, "popupWindow2");
            return advert != null && advert.isShowing();
        });
        assertNull("no update popup for the current version", ReflectionHelpers.getField(main, "popupWindow"));
        AppRun.png(((PopupWindow) ReflectionHelpers.getField(main, "popupWindow2")).getContentView(), "a2-main-advert");
    }
}
