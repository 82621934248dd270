/*
 * Signs a fresh user up for course 1 on ClassroomTeacherActivity, then opens MainActivity and
 * scrolls the mall until its live row has a first item, and taps it. It then checks the
 * VideoWebActivity that opens: the loaded stream URL carries this user's id, and its collect
 * button adds a liveCollects row on the server for the user and live 1.
 */
package com.galvania.ui.comm;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.home.ClassroomTeacherActivity;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-up user enters a running course's live room from the mall's live row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void signedUpUserEntersTheLiveRoomFromTheMall() {
        // A new user each run keeps this sign-up and collect row from clashing with earlier runs.
        int user = ((Number) AppRun.signInNewUser().get("userId")).intValue();
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        ClassroomTeacherActivity detail = AppRun.start(ClassroomTeacherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassroomTeacherActivity.class).putExtra("id", "1"));
        // The submit button's text shows that the course detail has loaded.
        AppRun.until("the course detail", () -> AppRun.shows(detail, "提交"));
        ((TextView) detail.findViewById(R.id.teacher_apply_name)).setText("赵小播");
        ((TextView) detail.findViewById(R.id.teacher_apply_phone)).setText("13924000004");
        detail.findViewById(R.id.teacher_btn).performClick();
        // Reaching the pay list ends the sign-up part; no payment is made here.
        AppRun.next(detail, PayListAty.class);

        MainActivity main = AppRun.start(MainActivity.class, null);
        AppRun.until("the mall's live row", () -> {
            RecyclerView row = main.findViewById(R.id.live_recy);
            if (row != null && row.isShown() && row.findViewHolderForAdapterPosition(0) != null) return true;
            // The live row may lie below the visible area, so each poll that misses scrolls the
            // shop list down 200 px and tries again.
            if (main.findViewById(R.id.shop_recy) != null) main.findViewById(R.id.shop_recy).scrollBy(0, 200);
            return false;
        });
        // Empties the queue of started activities, so the only start left after the tap is the
        // live room's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request MainActivity makes on its start
        }
        RecyclerView lives = main.findViewById(R.id.live_recy);
        lives.findViewHolderForAdapterPosition(0).itemView.performClick();

        VideoWebActivity room = AppRun.next(main, VideoWebActivity.class);
        String url = shadowOf((WebView) room.findViewById(R.id.sp_wb_webvie)).getLastLoadedUrl();
        // The URL must start with the server's origin, the stream path, this user's uid and a k
        // parameter whose value is not checked.
        assertTrue(url, url.startsWith(AppRun.server().origin() + "/img/live1.m3u8?uid=" + user + "&k="));
        assertTrue(AppRun.shows(room, "视频播放"));
        AppRun.png(room, "live-room");

        room.findViewById(R.id.web_video_collection).performClick();
        AppRun.until("the collect", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // kept turns true if any row matches, so duplicate rows do not fail the test.
        boolean kept = false;
        for (JsonObject c : AppRun.server().table("liveCollects")) {
            kept |= c.get("userId").getAsInt() == user && c.get("liveId").getAsInt() == 1;
        }
        assertTrue(kept);
    }
}
