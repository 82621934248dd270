package com.galvania.ui.me.makeup;

import com.galvania.AppRun;
import com.galvania.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The artist's own tutorial videos, opened from the artist's area. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtistVideosJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void artistSeesTheirVideosWithPointsAndExchanges() {
        AppRun.signIn("13800000002");
        MakeUpAreaActivity area = AppRun.start(MakeUpAreaActivity.class, null);
        AppRun.until("the artist's area", () -> AppRun.shows(area, "阿雅"));
        area.findViewById(R.id.area_update_video).performClick();
        MyTeachActivity mine = AppRun.next(area, MyTeachActivity.class);
        assertEquals(1, mine.getIntent().getIntExtra("videoAllowable", 0));
        AppRun.until("the two videos", () -> AppRun.shows(mine, "大地色眼影晕染") && AppRun.shows(mine, "新娘妆全流程"));
        assertTrue(AppRun.shows(mine, "200积分"));
        assertTrue(AppRun.shows(mine, "人兑换"));
        AppRun.png(mine, "artist-videos");
    }

    @Test
    public void uploadingIsRefusedWithoutTheLevel() {
        AppRun.signIn("13800000002");
        MyTeachActivity mine = AppRun.start(MyTeachActivity.class, null);
        mine.findViewById(R.id.my_teach_update).performClick();
        assertEquals("美丽顾问等级不足，不能上传视频", ShadowToast.getTextOfLatestToast());
    }
}
