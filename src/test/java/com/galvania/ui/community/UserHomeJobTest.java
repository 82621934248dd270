/*
 * Opens TimeMachUserHomeAty for the signed-in user and for user 2, each started directly with the
 * id as a String extra, and checks what each page shows. On the other user's page the test
 * switches tabs by index, follows her and opens her fans list. The follow is also checked in the
 * server's follows table.
 */
package com.galvania.ui.community;

import android.content.Intent;

import com.galvania.AppRun;
import com.galvania.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** A user's home page, my own and another's: works, courses and likes tabs, follow, and the fans list. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    private static TimeMachUserHomeAty home(String userId) {
        return AppRun.start(TimeMachUserHomeAty.class,
                new Intent(RuntimeEnvironment.getApplication(), TimeMachUserHomeAty.class).putExtra("userId", userId));
    }

    /**
     * Clicks the tab's own view, as a finger would, rather than selecting the tab in code.
     */
    private static void tab(TimeMachUserHomeAty home, int index) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(index).view.performClick();
    }

    @Test
    public void myPageAndAnothersWithTabsFollowAndFans() {
        int me = ((Number) AppRun.signIn("13800000021").get("userId")).intValue();
        TimeMachUserHomeAty mine = home(String.valueOf(me));
        AppRun.until("my page", () -> AppRun.shows(mine, "小鹿") && AppRun.shows(mine, "美甲爱好者"));
        AppRun.until("my works", () -> AppRun.shows(mine, "美甲日记11"));
        // Only one's own page is expected to show the drafts and edit entries.
        assertTrue("草稿 and 编辑 on my own page", AppRun.shows(mine, "草稿") && AppRun.shows(mine, "编辑"));

        TimeMachUserHomeAty hers = home("2");
        AppRun.until("her page", () -> AppRun.shows(hers, "阿雅") && AppRun.shows(hers, "新娘妆的底妆秘诀"));
        // Tab 1 holds her courses and tab 2 the works she liked; the test scrolls until each
        // expected title shows.
        tab(hers, 1);
        AppRun.until("her courses", () -> AppRun.scrolledTo(hers, "新娘妆进阶班"));
        tab(hers, 2);
        AppRun.until("what she liked", () -> AppRun.scrolledTo(hers, "通勤十分钟快速妆"));

        // Following turns the button into 已关注 and adds a follows row from me to user 2.
        hers.findViewById(R.id.attention).performClick();
        AppRun.until("the follow", () -> AppRun.shows(hers, "已关注"));
        assertTrue(AppRun.server().table("follows").stream()
                .anyMatch(f -> f.get("userId").getAsInt() == me && f.get("regardUserId").getAsInt() == 2));

        hers.findViewById(R.id.fans_num).performClick();
        AttentionAndFansListAty fans = AppRun.next(hers, AttentionAndFansListAty.class);
        AppRun.until("her fans", () -> AppRun.shows(fans, "小美"));
        // The follow just made should put me in her fans list. The name looked for is the one my
        // own page showed, and Views.scrollTo scrolls by 600 px until a row holds it.
        Views.scrollTo(fans.findViewById(R.id.recyclerView), "小鹿");
    }
}
