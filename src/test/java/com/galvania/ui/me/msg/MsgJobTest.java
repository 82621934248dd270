/*
 * Checks the messages flow under Robolectric for a freshly signed-up user. The user opens the main
 * screen, and the mall toolbar's badge reads 2. The 消息 entry opens MsgActivity with a system count
 * of 1, a visible activity count and a hidden notify count. 系统消息 leads to a detail list whose
 * message opens a WebViewAty page for that message's URL. 全部已读 clears the unread mark and adds the
 * user's id to the message's readBy array on the server, and reopening the messages then shows the
 * activity count alone.
 */
package com.galvania.ui.me.msg;

import android.view.View;
import android.widget.TextView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.utils.SPutils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.galvania.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The messages from the mall toolbar, a type's list, a message's page, and read-all. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MsgJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void messagesOpenAMessageAndReadAllClearsTheCount() {
        // The id is read as a Number so that intValue works whatever numeric type the sign-in
        // result carries.
        int uid = ((Number) AppRun.signInNewUser().get("userId")).intValue();
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        MainActivity main = AppRun.start(MainActivity.class, null);
        View bar = main.findViewById(R.id.mall_toolbar);
        // The badge is read from the toolbar's obligation_cyan view, and the wait also needs the
        // 消息 entry to show.
        AppRun.until("the unread badge", () -> AppRun.shows(main, "消息") && "2".contentEquals(((TextView) bar.findViewById(R.id.obligation_cyan)).getText()));
        tap(bar, "消息");

        MsgActivity msg = AppRun.next(main, MsgActivity.class);
        // Both counters must be visible before their texts and the hidden notify point are
        // checked.
        AppRun.until("the unread counts", () -> msg.findViewById(R.id.xitong_point).isShown() && msg.findViewById(R.id.activity_point).isShown());
        assertEquals("1", ((TextView) msg.findViewById(R.id.xitong_point)).getText().toString());
        assertEquals(View.GONE, msg.findViewById(R.id.notify_point).getVisibility());
        AppRun.png(msg, "msg-4-messages");
        // Tapped through the decor view, which tap searches for the text 系统消息.
        tap(msg.getWindow().getDecorView(), "系统消息");

        MsgDetailActivity detail = AppRun.next(msg, MsgDetailActivity.class);
        AppRun.until("the system message", () -> AppRun.shows(detail, "欢迎加入"));
        // The unread mark shows before anything is marked read.
        assertTrue(detail.findViewById(R.id.msg_detail_not_read).isShown());
        tap(detail.findViewById(R.id.msg_detail_rv), "欢迎加入");
        WebViewAty page = AppRun.next(detail, WebViewAty.class);
        // The message's page is opened with its id in a url extra.
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/public/message-detail/1"));

        tap(detail.getWindow().getDecorView(), "全部已读");
        // Waits until the message is still listed but its unread mark is hidden.
        AppRun.until("the message read", () -> AppRun.shows(detail, "欢迎加入") && !detail.findViewById(R.id.msg_detail_not_read).isShown());
        JsonObject welcome = AppRun.server().table("messages").stream().filter(m -> m.get("id").getAsInt() == 1).findFirst().get();
        // A substring check on the serialised array, which is enough here because it looks for one
        // user id.
        assertTrue(welcome.getAsJsonArray("readBy").toString().contains(String.valueOf(uid)));
        AppRun.png(detail, "msg-5-messages-read");

        tap(bar, "消息");
        // Opened again from the main screen's toolbar, so the counts are fetched afresh after the
        // read.
        MsgActivity again = AppRun.next(main, MsgActivity.class);
        AppRun.until("the activity count alone", () -> again.findViewById(R.id.activity_point).isShown());
        assertEquals(View.GONE, again.findViewById(R.id.xitong_point).getVisibility());
    }
}
