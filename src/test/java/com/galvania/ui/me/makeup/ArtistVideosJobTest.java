package com.galvania.ui.me.makeup;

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
import static com.galvania.ui.setupshop.ShopOwnerJobTest.meTab;
import static org.junit.Assert.assertTrue;

/** The artist's own tutorial videos, opened from the artist's area of the Me tab, and the upload they allow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtistVideosJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void artistSeesTheirVideosWithPointsAndExchanges() {
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        MainActivity main = meTab("13800000002", "阿雅");
        AppRun.until("化妆师专区", () -> AppRun.scrolledTo(main, "化妆师专区"));
        tap(main, "化妆师专区");
        MakeUpAreaActivity area = AppRun.next(main, MakeUpAreaActivity.class);
        AppRun.until("the artist's area", () -> AppRun.shows(area, "高级化妆师"));
        area.findViewById(R.id.area_update_video).performClick();
        MyTeachActivity mine = AppRun.next(area, MyTeachActivity.class);
        AppRun.until("the two videos", () -> AppRun.shows(mine, "大地色眼影晕染") && AppRun.shows(mine, "新娘妆全流程"));
        assertTrue(AppRun.shows(mine, "200积分"));
        assertTrue(AppRun.shows(mine, "人兑换"));
        AppRun.png(mine, "artist-videos");
        mine.findViewById(R.id.my_teach_update).performClick();
        AppRun.next(mine, UpdateVideoActivity.class);
    }
}
