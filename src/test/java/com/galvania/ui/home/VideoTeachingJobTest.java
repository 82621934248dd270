/*
 * Runs the video-tutorial job end to end under Robolectric against the local server from
 * AppRun.server(). A new user first gets two videos through the server routes: one is exchanged
 * for points, and the other is ordered and then marked paid. The test then walks Me tab → 视频教程 →
 * ExchangeVideoAty and checks that both titles are listed. In edit mode it first tries a delete
 * with nothing marked, then marks row 0 and deletes it. The last check reads the server's
 * videoExchanges table, so the delete must reach the server and not just the screen.
 */
package com.galvania.ui.home;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Video teaching: a user's two bought tutorial videos, and deleting one of them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTeachingJobTest {

    /**
     * Runs after every test, so each test starts MainActivity on a clean slate.
     */
    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** Gets a tutorial video as its page's 立即兑换 does: a points one by exchange-video, another by its order, then paid. */
    private static void get(String token, int video, boolean points) throws Exception {
        // The flag picks the route. With points true it sends POST exchange-video?id=1. With
        // points false it sends GET build/record?id=2, which answers with an order, not yet a
        // bought video.
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().origin() + "/app/dresser-video/"
                + (points ? "exchange-video" : "build/record") + "?id=" + video).openConnection();
        c.setRequestMethod(points ? "POST" : "GET");
        c.setRequestProperty("Access-Token", token);
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // The whole answer is the assertion message, so a refused call shows the server's
            // reply.
            assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            // An order only counts once paid, so the orderNo from the answer is marked paid on the
            // server.
            if (!points) AppRun.server().markPaid(answer.getAsJsonObject("data").get("orderNo").getAsString());
        }
    }

    /**
     * Lists the videoId of every videoExchanges row owned by the user, in table order. If the user
     * owns no rows, the list is empty.
     */
    private static List<Integer> mine(int user) {
        List<Integer> videos = new ArrayList<>();
        for (JsonObject x : AppRun.server().table("videoExchanges")) {
            if (x.get("userId").getAsInt() == user) videos.add(x.get("videoId").getAsInt());
        }
        return videos;
    }

    /** Taps the first view under root whose text is the given one; false when there is none. */
    private static boolean tapText(View root, String text) {
        // This is a depth-first search in child order. On a match it returns what performClick
        // returns. If that is false, the parent's loop goes on to the next sibling.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        // The instanceof test sits in the loop condition, so a plain View runs no iterations and
        // falls through to false.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tapText(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Every removal passes through the confirm dialog, including one with nothing marked. The
     * assertFalse checks that tapping 确定 dismissed the dialog.
     */
    private static void removeAndConfirm(ExchangeVideoAty screen) {
        screen.findViewById(R.id.exchange_video_remove).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(tapText(dialog.getWindow().getDecorView(), "确定"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void twoBoughtVideosListedAndOneDeleted() throws Exception {
        // Sets 200 points on the signed-up user before get runs, so the points exchange has
        // something to spend.
        JsonObject me = AppRun.signUp();
        me.addProperty("points", 200);
        // Sign-up leaves the access token in SPutils; get sends it as the Access-Token header.
        String token = String.valueOf(SPutils.get(RuntimeEnvironment.getApplication(), "accessToken", ""));
        get(token, 1, true);
        get(token, 2, false);

        // Saved before MainActivity starts, as in the other tests that open the main screen.
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        MainActivity main = AppRun.start(MainActivity.class, null);
        main.findViewById(R.id.me_tab).performClick();
        // The first argument only labels the wait. The lambda is polled until scrolledTo reports
        // the entry on screen.
        AppRun.until("the Me tab's 视频教程", () -> AppRun.scrolledTo(main, "视频教程"));
        AppRun.tap(main, "视频教程");
        ExchangeVideoAty screen = AppRun.next(main, ExchangeVideoAty.class);
        AppRun.until("the two videos", () -> AppRun.shows(screen, "大地色眼影晕染") && AppRun.shows(screen, "新娘妆全流程"));
        // Outside edit mode the remove button is hidden.
        assertFalse(screen.findViewById(R.id.exchange_video_remove).isShown());
        AppRun.png(screen, "video-teaching-1-list");

        screen.findViewById(R.id.exchange_video_edit).performClick();
        // Edit mode is visible as the edit entry now reading 完成.
        assertTrue(AppRun.shows(screen, "完成"));
        removeAndConfirm(screen);
        // With nothing marked, the confirmed delete ends in this toast and removes nothing.
        assertEquals("视频为选中", ShadowToast.getTextOfLatestToast());

        RecyclerView list = screen.findViewById(R.id.exchangeRecycle);
        // Waits for row 0 to be bound again after the switch to edit mode, before tapping it.
        AppRun.until("the rows in edit mode", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.png(screen, "video-teaching-2-marked");
        removeAndConfirm(screen);
        // The delete's answer arrives asynchronously, so the toast is awaited, not asserted at
        // once.
        AppRun.until("the delete", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.until("the list without the first video", () -> !AppRun.shows(screen, "大地色眼影晕染"));
        assertTrue(AppRun.shows(screen, "新娘妆全流程"));
        // Of ids 1 and 2, only the second must remain on the server, giving [2].
        assertEquals(List.of(2), mine(me.get("id").getAsInt()));
        AppRun.png(screen, "video-teaching-3-deleted");
    }
}
