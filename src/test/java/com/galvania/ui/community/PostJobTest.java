/*
 * Robolectric tests of a post's detail screen. A signed-in user likes, comments and replies,
 * follows the author, shares, and reports with a picture, and each step is checked in the server's
 * tables. The owner of a post gets edit and delete in its menu instead of report. A video post's
 * comment popup closes with its close label. The helpers send, menu and row cover the comment box,
 * the more menu and the lookup of server rows.
 */
package com.galvania.ui.community;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.base.ZfcApplication;
import com.galvania.ui.me.MeTabJobTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's detail: like, comment, reply, follow the author, share, and report it with a photo. */
@RunWith(RobolectricTestRunner.class)
public class PostJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * Returns the first row whose key, read as a string, equals value, or null when none does;
     * rows without the key are skipped.
     */
    private static JsonObject row(String table, String key, String value) {
        return AppRun.server().table(table).stream().filter(r -> r.has(key) && value.equals(r.get(key).getAsString()))
                .findFirst().orElse(null);
    }

    /** Types into the comment box the screen pops up and taps 发送. */
    private static void send(TimeMachImageTextDetailsAty post, String text) {
        // The comment box is a DialogFragment tagged "chen", and its dialog exists only some time
        // after the fragment does, so both are waited for.
        AppRun.until("the comment box", () -> post.getSupportFragmentManager().findFragmentByTag("chen") != null
                && ((DialogFragment) post.getSupportFragmentManager().findFragmentByTag("chen")).getDialog() != null);
        View box = ((DialogFragment) post.getSupportFragmentManager().findFragmentByTag("chen")).getDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.edit_text)).setText(text);
        box.findViewById(R.id.send_btn).performClick();
    }

    /**
     * Opens the more menu and takes the latest popup; the item is tapped only once its row is in
     * the popup's content.
     */
    private static void menu(TimeMachImageTextDetailsAty post, String item) {
        post.findViewById(R.id.more_view).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.until("the menu", () -> Views.row(popup.getContentView(), item) != null);
        Views.row(popup.getContentView(), item).performClick();
    }

    @Test
    public void likeCommentReplyFollowShareAndReport() {
        int me = ((Number) AppRun.signIn("13800000022").get("userId")).intValue();
        Views.allowPermissions();
        ZfcApplication.getInstance().initSDK(); // as the start screen does on each start once the user has agreed
        TimeMachImageTextDetailsAty post = AppRun.start(TimeMachImageTextDetailsAty.class,
                new Intent(RuntimeEnvironment.getApplication(), TimeMachImageTextDetailsAty.class).putExtra("contentId", "14"));
        // Waits for both the post's text and the author's name, so the content and the author
        // block are loaded before any tap.
        AppRun.until("the post", () -> AppRun.scrolledTo(post, "第10款：裸色猫眼美甲。") && AppRun.scrolledTo(post, "小鹿"));

        post.findViewById(R.id.like_tag).performClick();
        AppRun.until("the like", () -> AppRun.server().table("contentLikes").stream()
                .anyMatch(l -> l.get("contentId").getAsInt() == 14 && l.get("userId").getAsInt() == me));

        post.findViewById(R.id.edit_text).performClick();
        // Text of blanks only is refused with a toast, and nothing is sent.
        send(post, "  ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        Views.pause();
        send(post, "颜色很显白，求色号");
        AppRun.until("the comment", () -> Views.text(post.findViewById(R.id.recyclerView), "颜色很显白，求色号") != null);
        // The new comment's server row must belong to post 14; its id is what the reply must point
        // to.
        JsonObject comment = row("postComments", "content", "颜色很显白，求色号");
        assertEquals(14, comment.get("contentId").getAsInt());

        // The btn on a comment's row opens the same box for a reply to that comment.
        Views.row(post.findViewById(R.id.recyclerView), "颜色很显白，求色号").findViewById(R.id.btn).performClick();
        send(post, "同问色号");
        AppRun.until("the reply", () -> Views.text(post.findViewById(R.id.recyclerView), "同问色号") != null);
        assertEquals(comment.get("id").getAsInt(), row("postReplies", "content", "同问色号").get("commentId").getAsInt());
        String count = String.valueOf(((android.widget.TextView) post.findViewById(R.id.comment_tag)).getText());
        // A second screen for the same post loads its count from the server again; it must match
        // the first screen's count once the reply is in it.
        TimeMachImageTextDetailsAty again = AppRun.start(TimeMachImageTextDetailsAty.class, post.getIntent());
        AppRun.until("the count again, replies in it", () -> count.contentEquals(((android.widget.TextView) again.findViewById(R.id.comment_tag)).getText()));

        post.findViewById(R.id.add_tag).performClick();
        AppRun.until("the follow", () -> AppRun.shows(post, "已关注"));
        // Following the author stores a row from this user to user 4, the author of post 14.
        assertTrue(AppRun.server().table("follows").stream()
                .anyMatch(f -> f.get("userId").getAsInt() == me && f.get("regardUserId").getAsInt() == 4));

        menu(post, "微信好友");
        // Sharing to a WeChat friend ends in the 分享失败 toast in this test.
        AppRun.until("the share's answer", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        // Reporting goes through two screens: the report type first, then the picture and text.
        menu(post, "举报");
        TimeMachReportAty report = AppRun.next(post, TimeMachReportAty.class);
        AppRun.until("the report types", () -> AppRun.shows(report, "垃圾广告"));
        Views.row(report.getWindow().getDecorView(), "垃圾广告").performClick();
        TimeMachPushReportAty push = AppRun.next(report, TimeMachPushReportAty.class);
        Views.pause();
        ((androidx.recyclerview.widget.RecyclerView) push.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        AppRun.pick(push, "image/png", "post-report.png");
        ((EditText) push.findViewById(R.id.content_ed)).setText("盗用了我的图片");
        // As with drafts, publish waits until the private stsToken field is set.
        AppRun.until("the upload token", () -> org.robolectric.util.ReflectionHelpers.getField(push, "stsToken") != null);
        push.findViewById(R.id.publish).performClick();
        AppRun.until("the report", () -> push.isFinishing());
        JsonObject sent = row("reports", "content", "盗用了我的图片");
        // 垃圾广告 is stored as report type "1", with the post as the target and the picked file's
        // name in pic.
        assertEquals("1", sent.get("reportType").getAsString());
        assertEquals(14, sent.get("targetId").getAsInt());
        assertTrue(sent.get("pic").getAsString().contains("post-report.png"));
    }

    @Test
    public void myOwnPostOffersEditAndDeleteInsteadOfReport() {
        // This user wrote post 13, so its menu is the owner's menu.
        AppRun.signIn("13800000021");
        TimeMachImageTextDetailsAty post = AppRun.start(TimeMachImageTextDetailsAty.class,
                new Intent(RuntimeEnvironment.getApplication(), TimeMachImageTextDetailsAty.class).putExtra("contentId", "13"));
        AppRun.until("my post", () -> AppRun.scrolledTo(post, "第9款：裸色猫眼美甲。"));
        post.findViewById(R.id.more_view).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.until("the menu", () -> Views.row(menu, "删除帖子") != null);
        // The owner's menu has no 举报 but has 编辑帖子.
        assertTrue(Views.text(menu, "举报") == null && Views.text(menu, "编辑帖子") != null);
        Views.row(menu, "编辑帖子").performClick();
        EditDraftAty edit = AppRun.next(post, EditDraftAty.class);
        // Editing a published post hides the save button, so it cannot be saved back as a draft.
        assertEquals(View.GONE, edit.findViewById(R.id.save).getVisibility());
    }

    @Test
    public void aVideoPostsCommentListClosesWhenItHoldsMoreThanItsHeight() {
        AppRun.signInNewUser();
        // Six comments are sent before the screen opens, so the popup's list holds more rows than
        // its height.
        for (int i = 1; i <= 6; i++) {
            AppRun.post("/app/socialShareContentComment/saveCommentContent", "contentId=4&content=眼妆评论" + i);
        }
        TimeMachDetailsAty post = AppRun.start(TimeMachDetailsAty.class,
                new Intent(RuntimeEnvironment.getApplication(), TimeMachDetailsAty.class).putExtra("contentId", "4"));
        AppRun.until("the video post", () -> post.findViewById(R.id.comment_tag) != null && post.findViewById(R.id.comment_tag).isShown());
        MeTabJobTest.touch(post, post.findViewById(R.id.comment_tag)); // a finger's tap on the comment count
        PopupWindow comments = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.until("the comments", () -> AppRun.shows(comments.getContentView(), "眼妆评论6"));
        AppRun.tap(comments.getContentView(), "关闭");
        // Tapping 关闭 dismisses the popup at once.
        assertFalse(comments.isShowing());
    }
}
