/*
 * Searches from SearchActivity and checks the goods, posts, users and courses that each results
 * tab shows. A second query is then run in the results screen. The second test runs goods searches
 * in SearchResultsAty: a next page, a new word that replaces the list, a filter request that
 * fails, a price filter, a sort by sales and a refresh. The helpers search and finished set a
 * query's text and read the private tip views of a PullToRefreshLayout.
 */
package com.galvania.ui.shopmall;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.net.okhttp.OkHttpConnect;
import com.galvania.ui.community.SynthesisSearchResultsAty;
import com.galvania.ui.home.NewShopDetailAty;
import com.galvania.ui.home.SearchResultsAty;
import com.galvania.widget.CustomSearchToolbar;
import com.galvania.widget.PullToRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static com.galvania.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A search from the mall finds goods, posts, courses and users, and a second query in the results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * Sets the word and fires the search action as the keyboard's search key would, since the
     * toolbar searches on that action.
     */
    private static void search(CustomSearchToolbar bar, String word) {
        EditText edit = bar.getmEdt();
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Reads the pull layout's private TextView named by tipField. contentEquals compares the
     * CharSequence that getText returns.
     */
    private static boolean finished(PullToRefreshLayout pull, String tipField, String tip) {
        return tip.contentEquals(((TextView) ReflectionHelpers.getField(pull, tipField)).getText());
    }

    @Test
    public void searchFindsGoodsPostsCoursesAndUsers() {
        AppRun.server();
        SearchActivity search = AppRun.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        AppRun.until("the hot words", () -> AppRun.shows(search, "粉底液") && AppRun.shows(search, "香水"));
        // "补水" matches the post and the face cream but not the lipstick or the bridal post.
        search(search.findViewById(R.id.toolbar), "补水");

        SynthesisSearchResultsAty results = AppRun.next(search, SynthesisSearchResultsAty.class);
        AppRun.until("the posts found", () -> AppRun.shows(results, "换季补水心得"));
        assertFalse(AppRun.shows(results, "新娘妆的底妆秘诀"));
        tap(results.findViewById(R.id.tabs), "商品");
        AppRun.until("the goods found", () -> AppRun.shows(results, "晨露补水面霜"));
        assertFalse(AppRun.shows(results, "花漾丝绒雾面口红"));
        AppRun.png(results, "search-1-search-goods");

        // The second word is typed into the results screen's own toolbar, and all tabs then show
        // results for "阿雅".
        search(results.findViewById(R.id.toolbar), "阿雅");
        tap(results.findViewById(R.id.tabs), "用户");
        AppRun.until("the user found", () -> AppRun.shows(results, "阿雅"));
        tap(results.findViewById(R.id.tabs), "教程");
        // Only that user's courses are listed, so "护肤基础公开课" stays out.
        AppRun.until("the lecturer's courses", () -> AppRun.shows(results, "日常通勤妆直播课") && AppRun.shows(results, "新娘妆进阶班"));
        assertFalse(AppRun.shows(results, "护肤基础公开课"));
        AppRun.png(results, "search-2-search-courses");
        // "教程" is the tab at pager index 2.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) results.findViewById(R.id.view_page)).getCurrentItem());
    }

    @Test
    public void goodsResultsStartAfreshForANewWordAndASortLeavesTheFilter() {
        AppRun.server();
        SearchResultsAty results = AppRun.start(SearchResultsAty.class, new Intent(RuntimeEnvironment.getApplication(), SearchResultsAty.class)
                .putExtra("shopName", "口红"));
        AppRun.until("the lipstick", () -> AppRun.shows(results, "花漾丝绒雾面口红"));
        PullToRefreshLayout pull = results.findViewById(R.id.pullLayout);
        ((PullToRefreshLayout.OnPullListener) ReflectionHelpers.getField(pull, "mListener")).onLoadMore(pull);
        AppRun.until("the next page", () -> finished(pull, "loadView", "加载成功"));
        EditText word = results.findViewById(R.id.search_results_search);
        word.setText("晨露");
        // The new word must replace the two pages of lipstick, not add to them.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.until("the new word's goods", () -> AppRun.shows(results, "晨露补水面霜"));
        assertFalse(AppRun.shows(results, "花漾丝绒雾面口红"));

        // a filter that fails leaves the goods listed, each row opening its own
        results.findViewById(R.id.tv_search_results_screening).performClick();
        String origin = System.getProperty(OkHttpConnect.ORIGIN_PROPERTY);
        // Port 1 on the local host refuses connections, so the filter's request fails. The finally
        // block puts the old origin back before the next request.
        System.setProperty(OkHttpConnect.ORIGIN_PROPERTY, "http://127.0.0.1:1"); // no server answers there
        try {
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.determine).performClick();
            AppRun.answered();
        } finally {
            System.setProperty(OkHttpConnect.ORIGIN_PROPERTY, origin);
        }
        tap(results, "晨露补水面霜");
        // The row opens NewShopDetailAty, which shows that the goods list kept working after the
        // failed filter.
        assertEquals(NewShopDetailAty.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());

        results.findViewById(R.id.tv_search_results_screening).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.edit_max_price)).setText("100");
        filter.findViewById(R.id.determine).performClick();
        AppRun.until("the goods under 100", () -> !AppRun.shows(results, "晨露补水面霜") && AppRun.shows(results, "晨露清润面膜"));
        // Sorting by sales brings the face cream back, so the price filter no longer applies.
        results.findViewById(R.id.tv_search_results_sales).performClick();
        AppRun.until("all the goods by sales", () -> AppRun.shows(results, "晨露补水面霜"));
        pull.autoRefresh();
        // "刷新成功" in headView marks the refresh as done, and the face cream is still listed
        // afterwards.
        AppRun.until("the refresh", () -> finished(pull, "headView", "刷新成功"));
        assertTrue(AppRun.shows(results, "晨露补水面霜"));
    }
}
