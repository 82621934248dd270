/*
 * Checks the received-comments and received-likes screens for a post owner. A fresh user is signed
 * up and, through the endpoint calls given to signUp, comments on content 6 and likes it. The
 * owner then signs in, so both screens load what the other user left. The reply goes through a
 * dialog fragment opened from the comment row, and the result is read back from the server's
 * postReplies table.
 */
package com.galvania.ui.community;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.galvania.AppRun;
import com.galvania.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The comments and likes I received (opened from the Me header) from another user, and a reply to a comment, an empty one first. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void receivedCommentsTakeAReplyAndReceivedLikesShow() {
        JsonObject fan = AppRun.signUp("/app/socialShareContentComment/saveCommentContent", "contentId=6&content=日记2的配色好温柔",
                "/app/socialShareContentLike/like", "contentId=6&likeFlag=true");
        String fanName = fan.get("nickname").getAsString();
        int me = ((Number) AppRun.signIn("13800000021").get("userId")).intValue();
        ReceiveCommentAty comments = AppRun.start(ReceiveCommentAty.class, new Intent(RuntimeEnvironment.getApplication(), ReceiveCommentAty.class));
        AppRun.until("the comment on my post", () -> AppRun.shows(comments, "日记2的配色好温柔") && AppRun.shows(comments, fanName));

        Views.row(comments.findViewById(R.id.recyclerView), "日记2的配色好温柔").performClick();
        // The reply box is a DialogFragment tagged "xiao". Both the fragment and its dialog are
        // awaited, because the dialog exists only once the fragment has been shown.
        AppRun.until("the reply box", () -> comments.getSupportFragmentManager().findFragmentByTag("xiao") != null
                && ((DialogFragment) comments.getSupportFragmentManager().findFragmentByTag("xiao")).getDialog() != null);
        View box = ((DialogFragment) comments.getSupportFragmentManager().findFragmentByTag("xiao")).getDialog().getWindow().getDecorView();
        // Sending an empty reply draws a toast asking for the comment text.
        box.findViewById(R.id.send_btn).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // The same send button is tapped again next, and the pause keeps that tap from being
        // dropped as a repeat.
        Views.pause();
        ((EditText) box.findViewById(R.id.edit_text)).setText("谢谢喜欢，色号是奶茶裸");
        box.findViewById(R.id.send_btn).performClick();
        AppRun.until("the reply", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only replies from me to the commenter count; finding exactly one shows that the empty
        // send stored nothing.
        java.util.List<JsonObject> replies = AppRun.server().table("postReplies").stream()
                .filter(x -> x.get("userId").getAsInt() == me && x.get("replyUserId").getAsInt() == fan.get("id").getAsInt())
                .collect(java.util.stream.Collectors.toList());
        assertEquals("the reply alone, to the comment's author", 1, replies.size());
        assertEquals("谢谢喜欢，色号是奶茶裸", replies.get(0).get("content").getAsString());

        // The likes screen is started directly and must show the liker's nickname beside the
        // liked-your-work line.
        ReceiveLikeAty likes = AppRun.start(ReceiveLikeAty.class, new Intent(RuntimeEnvironment.getApplication(), ReceiveLikeAty.class));
        AppRun.until("the like on my post", () -> AppRun.shows(likes, fanName) && AppRun.shows(likes, "赞了你的作品"));
    }
}
