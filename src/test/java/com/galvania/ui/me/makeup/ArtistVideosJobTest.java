/*
 * Drives the artist's teaching-video screens under Robolectric, waiting with AppRun.until wherever
 * a screen answers asynchronously. The first test goes from the Me tab through the artist area
 * into the video list, checks the points and exchange labels, and ends on the upload screen. The
 * second test opens the area directly, uploads a video, and edits it once its row's status is set
 * to refused. In that test a blank title is refused before the real upload. The 上传 button is
 * tapped at least a second apart each time. listShown lets the test walk a category picker of two
 * list dialogs, one level after the other.
 */
package com.galvania.ui.me.makeup;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.EditText;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.me.MeTabJobTest;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static com.galvania.AppRun.tap;
import static com.galvania.ui.setupshop.ShopOwnerJobTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The artist's own tutorial videos, opened from the artist's area of the Me tab, and the upload they allow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtistVideosJobTest {
    /**
     * The Robolectric application, used to build intents, grant permissions and reach the cache
     * directory for the fake video file.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void artistSeesTheirVideosWithPointsAndExchanges() {
        // Stored before meTab starts MainActivity, so the saved flag is already in preferences
        // when the main screen first shows.
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        MainActivity main = meTab("13800000002", "阿雅");
        // The entry may lie below the visible part of the Me tab, so the wait lasts until
        // scrolling has brought it into view.
        AppRun.until("化妆师专区", () -> AppRun.scrolledTo(main, "化妆师专区"));
        tap(main, "化妆师专区");
        MakeUpAreaActivity area = AppRun.next(main, MakeUpAreaActivity.class);
        // The level label 三级化妆师 shows once the area's data has loaded, and only then is the 教学视频
        // entry worth scrolling to and tapping.
        AppRun.until("the artist's area", () -> AppRun.shows(area, "三级化妆师") && AppRun.scrolledTo(area, "教学视频"));
        tap(area, "教学视频");
        MyTeachActivity mine = AppRun.next(area, MyTeachActivity.class);
        // The list fills asynchronously, so both titles must be bound before the points and
        // exchange labels are checked.
        AppRun.until("the two videos", () -> AppRun.shows(mine, "大地色眼影晕染") && AppRun.shows(mine, "新娘妆全流程"));
        assertTrue(AppRun.shows(mine, "200积分"));
        assertTrue(AppRun.shows(mine, "人兑换"));
        AppRun.png(mine, "artist-videos");
        tap(mine, "上传视频");
        AppRun.next(mine, UpdateVideoActivity.class);
    }

    @Test
    public void artistUploadsATeachingVideoThenEditsItOnceRefused() throws IOException {
        AppRun.signIn("13800000002");
        // Camera and storage are granted up front, so the cover and video pickers start without a
        // permission request that the test would have to answer.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MakeUpAreaActivity area = AppRun.start(MakeUpAreaActivity.class, new Intent(app, MakeUpAreaActivity.class));
        AppRun.until("教学视频", () -> AppRun.shows(area, "三级化妆师") && AppRun.scrolledTo(area, "教学视频"));
        tap(area, "教学视频");
        MyTeachActivity mine = AppRun.next(area, MyTeachActivity.class);
        tap(mine, "上传视频");
        UpdateVideoActivity upload = AppRun.next(mine, UpdateVideoActivity.class);
        tap(upload, "上传");
        // With neither cover nor video chosen, the cover is the first thing the screen asks for,
        // and the toast is read at once because this check runs without a request.
        assertEquals("请先上传视频封面", ShadowToast.getTextOfLatestToast());
        // takePhoto from ArtistAreaJobTest sets the cover through the update_video_bg view.
        ArtistAreaJobTest.takePhoto(upload, upload.findViewById(R.id.update_video_bg));
        MeTabJobTest.touch(upload, upload.findViewById(R.id.update_video_image));
        File video = new File(app.getCacheDir(), "lesson.mp4");
        Files.write(video.toPath(), "a lesson".getBytes());
        // Touching update_video_image starts a picker activity, and the test answers that started
        // intent with RESULT_OK and a file URI of the small file just written into the cache
        // directory.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        tap(upload, "请选择视频类型");
        // Passing null accepts any showing list dialog, which here is the first category level.
        AlertDialog first = listShown(null);
        shadowOf(first).clickOnItem(0);
        // listShown(first) waits for a dialog other than the first one, the second category level,
        // and item 0 is picked on each level.
        shadowOf(listShown(first)).clickOnItem(0);
        ((EditText) upload.findViewById(R.id.update_video_title)).setText(" "); // the screen lets a blank title through; the stand-in refuses it
        ((EditText) upload.findViewById(R.id.update_video_intro)).setText("快速打底");
        // The deadline is one second past now, and the wait runs the clock beyond it, so this tap
        // on 上传 comes more than a second after the one that asked for a cover.
        long moment = SystemClock.elapsedRealtime() + 1000;
        AppRun.until("a moment between the taps on 上传", () -> SystemClock.elapsedRealtime() > moment);
        tap(upload, "上传");
        // The refused attempt must leave nothing behind, and the assertion below checks every
        // stored video row for a videoTitle.
        AppRun.until("the blank title refused", () -> "请输入视频标题".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) upload.findViewById(R.id.update_video_title)).setText("日常底妆五分钟");
        AppRun.png(upload, "artist-video-upload");
        long again = SystemClock.elapsedRealtime() + 1000;
        AppRun.until("a moment between the taps on 上传", () -> SystemClock.elapsedRealtime() > again);
        tap(upload, "上传");
        AppRun.until("the upload", () -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the refused upload stored a video", AppRun.server().table("videos").stream().allMatch(v -> v.has("videoTitle")));
        // findFirst().get() throws when no row carries the final title, which fails the test.
        JsonObject stored = AppRun.server().table("videos").stream().filter(v -> "日常底妆五分钟".equals(v.get("videoTitle").getAsString())).findFirst().get();
        // The category id stored for the two picked items is checked as stored, without being read
        // from the screen.
        assertEquals(11, stored.get("categoryId").getAsInt());
        // Both the cover and the video must have been uploaded, and each must have given a
        // non-empty URL on the row.
        assertTrue(stored.get("videoPic").getAsString().length() > 0 && stored.get("videoUrl").getAsString().length() > 0);

        stored.addProperty("status", 3); // the backend's review refuses it
        // Back on the video list, the refused row must appear with its 点击 action, which opens the
        // same upload screen for editing.
        AppRun.back(mine);
        AppRun.until("the refused video", () -> AppRun.scrolledTo(mine, "审核未通过") && AppRun.scrolledTo(mine, "点击"));
        tap(mine, "点击");
        UpdateVideoActivity edit = AppRun.next(mine, UpdateVideoActivity.class);
        // The edit screen loads the stored video, and the two category levels show joined by a
        // comma.
        AppRun.until("the video's details", () -> AppRun.shows(edit, "化妆,日常妆"));
        ((EditText) edit.findViewById(R.id.update_video_title)).setText("日常底妆三分钟");
        long later = SystemClock.elapsedRealtime() + 1000; // 上传 takes no tap within a second of the last
        AppRun.until("a moment after the upload", () -> SystemClock.elapsedRealtime() > later);
        tap(edit, "上传");
        // The wait ends only when the row held in stored carries the new title.
        AppRun.until("the edit", () -> "日常底妆三分钟".equals(stored.get("videoTitle").getAsString()));
        // After the edit the status reads 1 again instead of the refused 3.
        assertEquals(1, stored.get("status").getAsInt());
    }

    /** The list dialog that shows once the screen's request has answered (its progress dialog is an AlertDialog too). */
    private static AlertDialog listShown(AlertDialog before) {
        // The request's progress dialog is also an AlertDialog, so a candidate must be showing,
        // must have a list view and must differ from the previous level's dialog.
        AppRun.until("a list to pick from", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d != before && d.isShowing() && d.getListView() != null;
        });
        // The latest dialog is read again after the wait, which is the one that satisfied the
        // condition.
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
