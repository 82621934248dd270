/*
 * One Robolectric test of the draft box. A signed-in user saves two drafts from the main screen's
 * publish button, then opens the draft box from their own home page. There they edit and publish
 * the first draft and delete the second. After each step the test checks the post's row on the
 * server, reusing PublishJobTest's helpers to write posts and read them back.
 */
package com.galvania.ui.community;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.MainActivity;
import com.galvania.utils.SPutils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The draft box: two drafts saved, one edited and published, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class DraftJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * Picks a picture, writes the title with fixed text, waits until the screen's private stsToken
     * field is set and only then taps save. The draft counts as saved when the screen finishes and
     * the toast says so.
     */
    private static void saveDraft(MainActivity main, String title, String picture) {
        PublishJobTest.publishButton(main);
        AppRun.pick(main, "image/png", picture);
        PublishAty publish = AppRun.next(main, PublishAty.class);
        PublishJobTest.write(publish, title, "先存着，晚点再改");
        AppRun.until("the upload token", () -> org.robolectric.util.ReflectionHelpers.getField(publish, "stsToken") != null);
        publish.findViewById(R.id.save).performClick();
        AppRun.until("the draft", () -> publish.isFinishing());
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoDraftsOneEditedAndPublishedOneDeleted() {
        // The user id is kept as a string because it goes into the home page's userId extra.
        String me = String.valueOf(AppRun.signIn("13800000023").get("userId"));
        SPutils.save(RuntimeEnvironment.getApplication(), "main_guide", true);
        Views.allowPermissions();
        MainActivity main = AppRun.start(MainActivity.class, null);
        saveDraft(main, "草稿一号", "draft-a.png");
        saveDraft(main, "草稿二号", "draft-b.png");
        // A saved draft is stored with status 0; after it is published the same check expects 1.
        assertEquals(0, PublishJobTest.post("草稿一号").get("status").getAsInt());

        TimeMachUserHomeAty home = AppRun.start(TimeMachUserHomeAty.class,
                new Intent(RuntimeEnvironment.getApplication(), TimeMachUserHomeAty.class).putExtra("userId", me));
        // The test takes the 草稿 text as the sign that this is the user's own page, which is the
        // one with the draft button.
        AppRun.until("my own page", () -> AppRun.shows(home, "草稿"));
        home.findViewById(R.id.draft_btn).performClick();
        DraftBoxAty drafts = AppRun.next(home, DraftBoxAty.class);
        AppRun.until("both drafts", () -> AppRun.shows(drafts, "草稿一号") && AppRun.shows(drafts, "草稿二号"));

        Views.row(drafts.findViewById(R.id.recyclerView), "草稿一号").performClick();
        EditDraftAty edit = AppRun.next(drafts, EditDraftAty.class);
        // Waits until the draft's title has loaded into the field before replacing it.
        AppRun.until("the draft's title", () -> "草稿一号".contentEquals(((EditText) edit.findViewById(R.id.title_ed)).getText()));
        ((EditText) edit.findViewById(R.id.title_ed)).setText("草稿一号改好了");
        PublishJobTest.chooseTags(edit, "妆容");
        AppRun.until("the upload token", () -> org.robolectric.util.ReflectionHelpers.getField(edit, "stsToken") != null);
        edit.findViewById(R.id.publish).performClick();
        AppRun.until("the post", () -> edit.isFinishing());
        assertEquals(1, PublishJobTest.post("草稿一号改好了").get("status").getAsInt());
        // Choosing the 妆容 tag stores recommendTagId 2 on the published post.
        assertEquals(2, PublishJobTest.post("草稿一号改好了").get("recommendTagId").getAsInt());

        // The draft box stays open under the edit screen, so its list still holds the second
        // draft; deleting asks for confirmation in a dialog first.
        Views.row(drafts.findViewById(R.id.recyclerView), "草稿二号").findViewById(R.id.delete_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_btn).performClick();
        AppRun.until("the draft gone", () -> !AppRun.shows(drafts, "草稿二号"));
        // After the confirm, the draft is gone from the server too, so looking its title up gives
        // null.
        assertNull(PublishJobTest.post("草稿二号"));
    }
}
