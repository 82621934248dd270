/*
 * Robolectric tests that open a past course from two places, the course tab of the search results
 * and a lecturer's home page. From there they follow it into VideoActivity until the player shows
 * its can't-play text. A user signed up for the course gets the playback, and a new user gets the
 * course's detail screen instead. tapFirstCourse and playsUpToTheVideoStandIn are the shared
 * steps. The first finds a page by a predicate and taps row 0 of its list. The second checks the
 * player, waits for the course's data and starts playing.
 */
package com.galvania.ui.community;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.VideoActivity;
import com.galvania.ui.home.CheckoutJobTest;
import com.galvania.ui.home.ClassroomTeacherActivity;
import com.galvania.utils.SPutils;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A past course plays back from search's course tab and from the lecturer's home, up to the video stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoursePlaybackJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** The app's main screen starts first, as the app's start opens it, and sizes the players for the screen. */
    @Before
    public void setUp() {
        AppRun.server();
        // Saved before MainActivity starts, as the other tests that open the main screen directly
        // also do.
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        AppRun.start(MainActivity.class, null);
    }

    /** Picks the tab as a user taps it and taps the first row of the course list on that tab's page. */
    private static void tapFirstCourse(androidx.fragment.app.FragmentActivity screen, int tab, java.util.function.Predicate<Fragment> page, String title) {
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(tab).select();
        // The list fills from the server, and findViewHolderForAdapterPosition(0) is null until
        // row 0 is laid out, so the wait for the title on screen comes first.
        AppRun.until("the course " + title, () -> AppRun.shows(screen, title));
        // Scans every fragment the screen holds; the predicate tells apart pages of the same
        // class, such as the lecturer's home pages, which differ only by their type argument.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.test(f)) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                list.findViewHolderForAdapterPosition(0).itemView.performClick();
                return;
            }
        }
        // Reached only when no fragment matched the predicate, which fails the test with a clear
        // message.
        throw new AssertionError("no course page");
    }

    /**
     * Asserts the player is visible and waits for the click count label, which shows once the
     * course's data has loaded. Only then does it tap start and wait for the player's can't-play
     * text before the screenshot.
     */
    private static void playsUpToTheVideoStandIn(VideoActivity video, String name) {
        StandardGSYVideoPlayer player = video.findViewById(R.id.video_class);
        assertEquals(View.VISIBLE, player.getVisibility());
        AppRun.until("the course's clicks", () -> AppRun.shows(video, "点击："));
        player.getStartButton().performClick();
        AppRun.until("the stand-in's word", () -> AppRun.shows(video, "视频无法播放"));
        AppRun.png(video, name);
    }

    @Test
    public void searchCourseTabPlaysBackASignedUpCourse() {
        // This number signs in a user who has signed up for the course, so the row opens playback
        // rather than the detail.
        AppRun.signIn("13800000002");
        SynthesisSearchResultsAty search = AppRun.start(SynthesisSearchResultsAty.class,
                new Intent(RuntimeEnvironment.getApplication(), SynthesisSearchResultsAty.class).putExtra("word", "护肤"));
        // Tab 2 is the course tab of the search results for 护肤.
        tapFirstCourse(search, 2, f -> f instanceof SynthesisResultsCourseFragment, "护肤基础公开课");
        AppRun.png(search, "course-playback-search-course-tab");
        VideoActivity video = AppRun.next(search, VideoActivity.class);
        // The url extra must point at the course's playback file.
        assertTrue(video.getIntent().getStringExtra("url").endsWith("/img/live3-back.mp4"));
        playsUpToTheVideoStandIn(video, "course-playback-search-course-playback");

        // the course's poster, drawn from its picture, saves to the gallery
        video.findViewById(R.id.video_share).performClick();
        // The share button opens a poster popup, and its private postPath field stays null until
        // the poster file is written, so the save waits for it.
        PopupWindow share = CheckoutJobTest.popup();
        AppRun.until("the poster's file", () -> ReflectionHelpers.getField(share, "postPath") != null);
        AppRun.tap(share.getContentView(), "保存到相册");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchCourseTabOpensTheDetailOfACourseNotSignedUpFor() {
        AppRun.signInNewUser();
        SynthesisSearchResultsAty search = AppRun.start(SynthesisSearchResultsAty.class,
                new Intent(RuntimeEnvironment.getApplication(), SynthesisSearchResultsAty.class).putExtra("word", "护肤"));
        tapFirstCourse(search, 2, f -> f instanceof SynthesisResultsCourseFragment, "护肤基础公开课");
        // A new user has not signed up, so the same row opens the classroom detail with the
        // course's id "3".
        assertEquals("3", AppRun.next(search, ClassroomTeacherActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void lecturersHomePlaysBackAFreeCourse() {
        AppRun.signInNewUser();
        TimeMachUserHomeAty home = AppRun.start(TimeMachUserHomeAty.class,
                new Intent(RuntimeEnvironment.getApplication(), TimeMachUserHomeAty.class).putExtra("userId", "3"));
        // On the lecturer's home, tab 1 shows the course list, which is the content fragment whose
        // type argument is 1.
        tapFirstCourse(home, 1, f -> f instanceof UserHomeContentFragment && f.getArguments().getInt("type") == 1, "护肤基础公开课");
        AppRun.png(home, "course-playback-lecturer-home-courses");
        playsUpToTheVideoStandIn(AppRun.next(home, VideoActivity.class), "course-playback-lecturer-home-playback");
    }
}
