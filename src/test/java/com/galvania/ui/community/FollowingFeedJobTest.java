/*
 * Robolectric tests of the community's follow tab. A user who follows nobody sees recommended
 * users there, follows the first two and checks the server's follows table. After every screen is
 * closed and the tab is opened again, both users' posts must turn up in the follow feed. A guest
 * who opens the tab is sent to the login screen.
 */
package com.galvania.ui.community;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.utils.SPutils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The follow tab: while I follow nobody it recommends users; I follow two, and their posts make my feed. */
@RunWith(RobolectricTestRunner.class)
public class FollowingFeedJobTest {

    @Before
    public void setUp() {
        AppRun.server();
        Views.allowPermissions();
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * Opens main, switches to the community tab and waits until text_attention exists, because the
     * tab's views are added after the tap; then taps it.
     */
    private static MainActivity followTab() {
        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.time_mach_tab).performClick();
        AppRun.until("the community toolbar", () -> main.findViewById(R.id.text_attention) != null);
        main.findViewById(R.id.text_attention).performClick();
        return main;
    }

    @Test
    public void followTwoRecommendedUsersAndSeeTheirPosts() {
        int me = ((Number) AppRun.signIn("13800000023").get("userId")).intValue();
        MainActivity main = followTab();
        RecyclerView users = main.findViewById(R.id.user_recycle);
        // Waits for at least two rows, since the loop reads the first two children.
        AppRun.until("the recommended users", () -> AppRun.shows(main, "推荐关注") && users.getChildCount() >= 2);
        String[] names = new String[2];
        for (int i = 0; i < 2; i++) {
            // getChildAt counts laid-out children on screen, which here are the first two
            // recommended users.
            View row = users.getChildAt(i);
            names[i] = String.valueOf(((TextView) row.findViewById(R.id.user_name)).getText());
            row.findViewById(R.id.attention_btn).performClick();
            // Waits for the button to read 已关注 before the next follow, so the two requests do not
            // overlap.
            AppRun.until("the follow of " + names[i], () -> "已关注".contentEquals(((TextView) row.findViewById(R.id.attention_btn)).getText()));
        }
        // Exactly two follow rows for this user: one for each tap.
        assertEquals(2, AppRun.server().table("follows").stream().filter(f -> f.get("userId").getAsInt() == me).count());

        AppRun.closeAll();
        // Reopened after closing everything, so the tab loads again and now shows the follow feed
        // instead of the empty state.
        MainActivity again = followTab();
        AppRun.until("the follow tab", () -> again.findViewById(R.id.user_recycle) != null);
        // the follow tab's own list, beside its recommended users (the 推荐 tab's list has the same id)
        RecyclerView feed = ((View) again.findViewById(R.id.user_recycle).getParent().getParent()).findViewById(R.id.recycle);
        java.util.Set<String> seen = new java.util.HashSet<>();
        // The seen set keeps names across polls, and each poll scrolls the feed 600 pixels, so the
        // two posts need not be on screen at once.
        AppRun.until("their posts in my follow feed", () -> {
            for (String name : names) {
                if (Views.text(feed, name) != null) seen.add(name);
            }
            feed.scrollBy(0, 600);
            return seen.size() == 2;
        });
    }

    @Test
    public void theFollowTabAsksAGuestToLogIn() {
        MainActivity main = followTab();
        // With no one signed in, the follow tab opens the login screen.
        AppRun.next(main, LoginActivity.class);
    }
}
