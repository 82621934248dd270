/*
 * Robolectric tests of the community feed. A signed-in user opens the 美甲 tag tab, likes the top
 * post and checks the like on the server and in the count, then pulls up twice. The first pull-up
 * loads page 2 with one more post, and the second reaches the end without asking for a page 3. A
 * guest who taps like is sent to the login screen instead.
 */
package com.galvania.ui.community;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.utils.SPutils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The community feed, a tag tab with its posts, a like, and a pull-up that loads page 2. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void aTagTabShowsItsPostsTakesALikeAndLoadsPageTwo() {
        // Kept as an int to match the userId in the server's like rows.
        int me = ((Number) AppRun.signIn("13800000022").get("userId")).intValue();
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        Views.allowPermissions();
        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.time_mach_tab).performClick();
        AppRun.until("the tag tabs", () -> AppRun.shows(main, "美甲"));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).view.performClick();
        AppRun.until("the 美甲 posts", () -> AppRun.scrolledTo(main, "美甲日记11") && AppRun.scrolledTo(main, "美甲日记10"));
        // The row found by its title sits directly in the feed's RecyclerView, so its parent is
        // the list itself.
        RecyclerView list = (RecyclerView) Views.row(main.getWindow().getDecorView(), "美甲日记11").getParent();
        assertEquals("page 1 holds ten posts", 10, list.getAdapter().getItemCount());

        // Position 0 holds 美甲日记11, the post with content id 15, whose like count goes from 1 to 2.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.like_layout).performClick();
        AppRun.until("the like", () -> AppRun.server().table("contentLikes").stream()
                .anyMatch(l -> l.get("contentId").getAsInt() == 15 && l.get("userId").getAsInt() == me));
        AppRun.until("the count", () -> "2".contentEquals(((TextView) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.praise)).getText()));

        Views.pullUp(list);
        // Page 1 held ten posts and page 2 adds one, so 11 means page 2 arrived.
        AppRun.until("page 2", () -> list.getAdapter().getItemCount() == 11);
        // Waits for the footer to settle back to None, so the second pull-up starts from rest.
        AppRun.until("the footer back at rest", () -> ((SmartRefreshLayout) list.getParent()).getState() == RefreshState.None);
        // Position 10 is only laid out after scrolling, so findViewByPosition returns null until
        // then.
        list.scrollToPosition(10);
        AppRun.until("the oldest post", () -> list.getLayoutManager().findViewByPosition(10) != null
                && "美甲日记1".contentEquals(((TextView) list.getLayoutManager().findViewByPosition(10).findViewById(R.id.title)).getText()));

        Views.pullUp(list);
        // The footer's own library string is used, so the check follows whatever language that
        // resource is in.
        String nothing = main.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        AppRun.until("the end of the feed", () -> Views.text(((SmartRefreshLayout) list.getParent()).getRefreshFooter().getView(), nothing) != null);
        // Still 11: the end of the feed did not add any rows.
        assertEquals("no page 3 asked for", 11, list.getAdapter().getItemCount());
    }

    @Test
    public void aGuestWhoTapsLikeIsAskedToLogIn() {
        AppRun.server();
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        Views.allowPermissions();
        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.time_mach_tab).performClick();
        AppRun.until("the feed", () -> AppRun.scrolledTo(main, "新娘妆的底妆秘诀"));
        Views.row(main.getWindow().getDecorView(), "新娘妆的底妆秘诀").findViewById(R.id.like_layout).performClick();
        // No one is signed in, so the like opens the login screen instead of being sent.
        AppRun.next(main, com.galvania.ui.comm.LoginActivity.class);
    }
}
