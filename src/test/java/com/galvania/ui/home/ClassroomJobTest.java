/*
 * Checks both ways from the main screen into ClassroomActivity: the 颜究院 cell of the mall's grid,
 * and the 查看全部 link of the live strip. The first way also checks the live list, which holds two
 * courses. It then checks the switch to playbacks, which shows a playback and hides the live
 * course.
 */
package com.galvania.ui.home;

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

import static com.galvania.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The classroom entry, 颜究院 in the mall's grid and the live strip's 查看全部, lists the live courses and the playbacks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassroomJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void theGridAndTheLiveStripOpenTheClassroom() {
        // Called only for its effect; the result is unused, and the main screen starts after it.
        AppRun.server();
        // main_guide is stored as true before MainActivity starts.
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        MainActivity main = AppRun.start(MainActivity.class, null);
        // The grid is found by id and the screen is scrolled until 预约服务 shows; only then is a cell
        // in the grid tapped.
        AppRun.until("the mall's grid", () -> main.findViewById(R.id.gridViewPager) != null && AppRun.scrolledTo(main, "预约服务"));
        tap(main.findViewById(R.id.gridViewPager), "颜究院");
        ClassroomActivity classroom = AppRun.next(main, ClassroomActivity.class);
        AppRun.until("the live courses", () -> AppRun.shows(classroom, "日常通勤妆直播课") && AppRun.scrolledTo(classroom, "新娘妆进阶班"));
        // Exactly two live courses are listed, both of them awaited by title above.
        assertEquals(2, ((RecyclerView) classroom.findViewById(R.id.classroom_rv)).getAdapter().getItemCount());
        AppRun.png(classroom, "classroom-2-classroom-live");
        tap(classroom.getWindow().getDecorView(), "回放");
        AppRun.until("the playbacks", () -> AppRun.shows(classroom, "护肤基础公开课"));
        assertFalse(AppRun.shows(classroom, "新娘妆进阶班"));
        AppRun.png(classroom, "classroom-3-classroom-playback");

        RecyclerView home = main.findViewById(R.id.shop_recy);
        // The live strip is item 2 of the home list; the scroll to it is repeated until 大师课堂
        // shows, in case the list fills only after the first try.
        AppRun.until("the live strip", () -> { home.scrollToPosition(2); return AppRun.shows(main, "大师课堂"); });
        main.findViewById(R.id.live_all).performClick();
        ClassroomActivity fromStrip = AppRun.next(main, ClassroomActivity.class);
        AppRun.until("the live courses", () -> AppRun.shows(fromStrip, "日常通勤妆直播课"));
    }
}
