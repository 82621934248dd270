/*
 * Checks the 颜究院 tab of MainActivity against the local server. The first test scrolls through the
 * live, upcoming and past sections and takes screenshots. The second starts and closes the app
 * twice in one test, then checks each time that the nested live list holds exactly one course, so
 * a second start adds no duplicates. AppRun.server() is called before each MainActivity start, so
 * the tab's requests have an answer.
 */
package com.galvania.ui.live;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.utils.SPutils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 颜究院 tab lists the live, upcoming and past courses of the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassroomTabJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void classroomTabListsLiveUpcomingAndPastCourses() {
        // The result is unused; the call only brings the server up before the activity sends its
        // first requests.
        AppRun.server();
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.study_cou_tab).performClick();
        AppRun.until("the upcoming courses", () -> AppRun.scrolledTo(main, "新娘妆进阶班"));
        AppRun.png(main, "classroom-tab-1-classroom-tab");
        assertTrue(AppRun.shows(main, "直播中"));
        assertTrue(AppRun.shows(main, "日常通勤妆直播课"));
        assertTrue(AppRun.shows(main, "即将开播"));

        // The outer list inside classroom_new_content holds the sections, and the past courses are
        // its last item.
        RecyclerView list = main.findViewById(R.id.classroom_new_content).findViewById(R.id.inner_rcecler_view);
        AppRun.until("the past courses", () -> { // their answer may come after the scroll and grow the last row below the screen
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return AppRun.scrolledTo(main, "护肤基础公开课");
        });
        assertTrue(AppRun.shows(main, "往期精彩"));
        AppRun.png(main, "classroom-tab-2-classroom-tab-past");
    }

    @Test
    public void reopenedAppListsEachCourseOnce() {
        AppRun.server();
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        // Two runs share one server state and one saved main_guide flag, with closeAll between
        // them.
        for (int run = 0; run < 2; run++) {
            MainActivity main = AppRun.start(MainActivity.class, null);
            main.findViewById(R.id.study_cou_tab).performClick();
            AppRun.until("the live course", () -> AppRun.shows(main, "日常通勤妆直播课"));
            RecyclerView section = main.findViewById(R.id.classroom_new_content).findViewById(R.id.inner_rcecler_view);
            // Child 1 of the section list holds the live section, which has its own nested list
            // under the same id.
            RecyclerView live = ((android.view.ViewGroup) section.getChildAt(1)).findViewById(R.id.inner_rcecler_view);
            // Both runs must see one item; a count of 2 on the second run would mean the first
            // run's courses were kept and added to.
            assertEquals(1, live.getAdapter().getItemCount());
            AppRun.closeAll();
        }
    }
}
