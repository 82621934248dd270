/*
 * Publishes posts end to end from the main screen's centre button and checks the rows the fake
 * server keeps in its posts table. Before any screen starts, setUp signs in, stores main_guide as
 * true in preferences and grants the permissions. main() then starts MainActivity and taps the
 * button, after which AppRun.pick answers the media picker. On the publish screen, 发表 becomes
 * clickable only once a title and a tag are set. The test also waits for the upload token field
 * before publishing.
 */
package com.galvania.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.utils.SPutils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing an image-text post and a video post from the centre button, and the post in its tag's feed. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {

    @Before
    public void setUp() {
        AppRun.signIn("13800000023");
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        Views.allowPermissions();
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    static JsonObject post(String title) {
        // Returns the first post whose title matches, or null when none does.
        return AppRun.server().table("posts").stream().filter(p -> title.equals(p.get("title").getAsString())).findFirst().orElse(null);
    }

    /** Picks the tags on the tag screen that the publish screen's 添加 tile opens, and brings them back. */
    static void chooseTags(Activity publish, String... names) {
        // Rows are matched with contains, so "添加" also finds a "+ 添加" tile; the wait covers the
        // tag list filling in after the screen opens.
        AppRun.until("the tag tile", () -> Views.row(publish.findViewById(R.id.tag_rec), "添加") != null);
        Views.row(publish.findViewById(R.id.tag_rec), "添加").performClick();
        AddTimeMachTagAty tags = AppRun.next(publish, AddTimeMachTagAty.class);
        for (String name : names) {
            // Each tag row is awaited on its own, since the recommended list can fill after the
            // screen opens; tapping a row selects that tag.
            AppRun.until("the tag " + name, () -> Views.row(tags.findViewById(R.id.recommend_rec), name) != null);
            Views.row(tags.findViewById(R.id.recommend_rec), name).performClick();
        }
        tags.findViewById(R.id.finish_btn).performClick();
        // Robolectric does not deliver a finished activity's result to its caller by itself, so
        // the tag screen's result code and intent are passed back to the publish screen here.
        shadowOf(publish).receiveResult(tags.getIntent(), shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
    }

    static void write(Activity publish, String title, String content) {
        ((EditText) publish.findViewById(R.id.title_ed)).setText(title);
        ((EditText) publish.findViewById(R.id.content_ad)).setText(content);
    }

    /** Taps the centre 发布 button; the picker opens at most once in 800 ms, as a user's taps are apart. */
    static void publishButton(MainActivity main) {
        // Views.pause sleeps 1100 ms first, so a second call within one test is not taken as a
        // repeat tap.
        Views.pause();
        main.findViewById(R.id.publish_layout).performClick();
    }

    private static MainActivity main() {
        MainActivity main = AppRun.start(MainActivity.class, null);
        publishButton(main);
        return main;
    }

    @Test
    public void anImageTextPostGoesUpAndShowsInItsTagsFeed() {
        MainActivity main = main();
        // Two PNG files are picked in order; the first becomes the post's first picture, which the
        // URL check on publish-a.png relies on.
        AppRun.pick(main, "image/png", "publish-a.png", "publish-b.png");
        PublishAty publish = AppRun.next(main, PublishAty.class);
        // Publishing with no title draws a toast asking for one.
        publish.findViewById(R.id.publish).performClick();
        assertEquals("请填写标题~", ShadowToast.getTextOfLatestToast());

        write(publish, "我的第一次投稿", "两张照片记录今天的妆");
        // With a title and text but no tag, the publish button is not clickable.
        assertFalse("no tag yet: 发表 is greyed out", publish.findViewById(R.id.publish).isClickable());
        Views.row(publish.findViewById(R.id.tag_rec), "+ 添加").performClick();
        AddTimeMachTagAty tags = AppRun.next(publish, AddTimeMachTagAty.class);
        // Adding a custom tag with an empty name draws a toast asking for the tag name; the flow
        // then goes on with a recommended tag instead.
        tags.findViewById(R.id.add_btn).performClick();
        assertEquals("请输入标签名称", ShadowToast.getTextOfLatestToast());
        AppRun.until("the tag 护肤", () -> Views.row(tags.findViewById(R.id.recommend_rec), "护肤") != null);
        Views.row(tags.findViewById(R.id.recommend_rec), "护肤").performClick();
        tags.findViewById(R.id.finish_btn).performClick();
        shadowOf(publish).receiveResult(tags.getIntent(), shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertTrue(publish.findViewById(R.id.publish).isClickable());
        // The publish button was already tapped once, so this pause keeps the next tap from being
        // dropped as a repeat.
        Views.pause();

        // Waits until the screen's private stsToken field is non-null before tapping publish.
        AppRun.until("the upload token", () -> org.robolectric.util.ReflectionHelpers.getField(publish, "stsToken") != null);
        publish.findViewById(R.id.publish).performClick();
        AppRun.until("the post", () -> publish.isFinishing());
        assertEquals("发表成功~", ShadowToast.getTextOfLatestToast());
        JsonObject sent = post("我的第一次投稿");
        // The stored post has status 1, recommendTagId 3 for the chosen tag, and both pictures.
        assertEquals(1, sent.get("status").getAsInt());
        assertEquals(3, sent.get("recommendTagId").getAsInt());
        assertEquals(2, sent.getAsJsonArray("pics").size());
        assertTrue(sent.getAsJsonArray("pics").get(0).getAsJsonObject().get("url").getAsString().contains("publish-a.png"));

        // The post is looked for again in the community feed: the third tab (index 2) is expected
        // to be its tag's tab, and the test scrolls until the title shows.
        main.findViewById(R.id.time_mach_tab).performClick();
        AppRun.until("the tag tabs", () -> AppRun.shows(main, "美甲"));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).view.performClick();
        AppRun.until("the post in 护肤", () -> AppRun.scrolledTo(main, "我的第一次投稿"));
    }

    @Test
    public void aVideoPostStoresItsClipOnce() {
        MainActivity main = main();
        // The clip's path lies in the activity's cache directory, and the same path keys the fake
        // frame below.
        String clip = new java.io.File(main.getCacheDir(), "publish-clip.mp4").getPath();
        // Robolectric's media retriever shadow returns this 36x64 bitmap as the frame at time 1
        // for that path, and the post then carries it as its single cover picture.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(clip, 1,
                android.graphics.Bitmap.createBitmap(36, 64, android.graphics.Bitmap.Config.ARGB_8888));
        AppRun.pick(main, "video/mp4", "publish-clip.mp4");
        PublishAty publish = AppRun.next(main, PublishAty.class);
        write(publish, "一分钟底妆", "视频里的手法");
        // chooseTags opens the tag screen, selects the tag and hands the result back, as the first
        // test does step by step.
        chooseTags(publish, "妆容");
        AppRun.until("the upload token", () -> org.robolectric.util.ReflectionHelpers.getField(publish, "stsToken") != null);
        publish.findViewById(R.id.publish).performClick();
        AppRun.until("the post", () -> publish.isFinishing());

        JsonObject sent = post("一分钟底妆");
        // type 1 marks the video post here: exactly one stored video, whose URL ends in the clip's
        // name, and one picture, the extracted frame.
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals("the clip once", 1, sent.getAsJsonArray("videos").size());
        assertTrue(sent.getAsJsonArray("videos").get(0).getAsJsonObject().get("url").getAsString().endsWith("publish-clip.mp4"));
        assertEquals("its first frame as the cover", 1, sent.getAsJsonArray("pics").size());
    }
}
