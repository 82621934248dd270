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

/** G7: the comments and likes I received (opened from the Me header), and a reply to a comment. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void receivedCommentsTakeAReplyAndReceivedLikesShow() {
        int me = ((Number) AppRun.signIn("13800000021").get("userId")).intValue();
        ReceiveCommentAty comments = AppRun.start(ReceiveCommentAty.class, new Intent(RuntimeEnvironment.getApplication(), ReceiveCommentAty.class));
        AppRun.until("the comment on my post", () -> AppRun.shows(comments, "这个颜色好温柔"));

        Views.row(comments.findViewById(R.id.recyclerView), "这个颜色好温柔").performClick();
        AppRun.until("the reply box", () -> comments.getSupportFragmentManager().findFragmentByTag("xiao") != null
                && ((DialogFragment) comments.getSupportFragmentManager().findFragmentByTag("xiao")).getDialog() != null);
        View box = ((DialogFragment) comments.getSupportFragmentManager().findFragmentByTag("xiao")).getDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.edit_text)).setText("谢谢喜欢，色号是奶茶裸");
        box.findViewById(R.id.send_btn).performClick();
        AppRun.until("the reply", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject reply = AppRun.server().table("postReplies").stream()
                .filter(x -> "谢谢喜欢，色号是奶茶裸".equals(x.get("content").getAsString())).findFirst().get();
        assertEquals(me, reply.get("userId").getAsInt());
        assertEquals("to the comment's author", 5, reply.get("replyUserId").getAsInt());

        ReceiveLikeAty likes = AppRun.start(ReceiveLikeAty.class, new Intent(RuntimeEnvironment.getApplication(), ReceiveLikeAty.class));
        AppRun.until("the like on my post", () -> AppRun.shows(likes, "赞了你的作品"));
    }
}
