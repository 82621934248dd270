package com.galvania.ui.shopmall;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.community.SynthesisSearchResultsAty;
import com.galvania.widget.CustomSearchToolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.galvania.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A search from the mall finds goods, posts, courses and users, and a second query in the results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    private static void search(CustomSearchToolbar bar, String word) {
        EditText edit = bar.getmEdt();
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsGoodsPostsCoursesAndUsers() {
        AppRun.server();
        SearchActivity search = AppRun.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        AppRun.until("the hot words", () -> AppRun.shows(search, "粉底液") && AppRun.shows(search, "香水"));
        search(search.findViewById(R.id.toolbar), "补水");

        SynthesisSearchResultsAty results = AppRun.next(search, SynthesisSearchResultsAty.class);
        AppRun.until("the posts found", () -> AppRun.shows(results, "换季补水心得"));
        assertFalse(AppRun.shows(results, "新娘妆的底妆秘诀"));
        tap(results.findViewById(R.id.tabs), "商品");
        AppRun.until("the goods found", () -> AppRun.shows(results, "晨露补水面霜"));
        assertFalse(AppRun.shows(results, "花漾丝绒雾面口红"));
        AppRun.png(results, "search-1-search-goods");

        search(results.findViewById(R.id.toolbar), "阿雅");
        tap(results.findViewById(R.id.tabs), "用户");
        AppRun.until("the user found", () -> AppRun.shows(results, "阿雅"));
        tap(results.findViewById(R.id.tabs), "教程");
        AppRun.until("the lecturer's courses", () -> AppRun.shows(results, "日常通勤妆直播课") && AppRun.shows(results, "新娘妆进阶班"));
        assertFalse(AppRun.shows(results, "护肤基础公开课"));
        AppRun.png(results, "search-2-search-courses");
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) results.findViewById(R.id.view_page)).getCurrentItem());
    }
}
