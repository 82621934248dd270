/*
 * Drives the profile editor the way a user reaches it, from the signed-in user's own home page,
 * and checks each edit against the fake server's users row read back through user(). All the steps
 * share one ModificationInfoAty. The name screen it opens must finish before the sex, birthday and
 * avatar rows are tapped on it. Each server change is polled for with AppRun.until rather than
 * read right after the tap.
 */
package com.galvania.ui.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.me.set.ChangeNameActivity;
import com.galvania.widget.ItemTextArrowView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing my profile from my home page's 编辑: name (an empty one first), sex, birthday and avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * Looks up a user row by id in the server's users table; get() throws when no row matches, so
     * a missing user fails the test here.
     */
    private static JsonObject user(int id) {
        return AppRun.server().table("users").stream().filter(u -> u.get("id").getAsInt() == id).findFirst().get();
    }

    @Test
    public void nameSexBirthdayAndAvatar() throws Exception {
        // The sign-in answer carries the id as a Number; it is read as an int to match the rows'
        // ids, and handed to the home page as a String extra.
        int me = ((Number) AppRun.signIn("13800000023").get("userId")).intValue();
        TimeMachUserHomeAty home = AppRun.start(TimeMachUserHomeAty.class,
                new Intent(RuntimeEnvironment.getApplication(), TimeMachUserHomeAty.class).putExtra("userId", String.valueOf(me)));
        // On my own home page the edit button opens ModificationInfoAty; the test then waits until
        // it shows the signed-in phone number, that is, until my profile has loaded.
        home.findViewById(R.id.edit_btn).performClick();
        ModificationInfoAty edit = AppRun.next(home, ModificationInfoAty.class);
        AppRun.until("my profile", () -> AppRun.shows(edit, "13800000023"));

        edit.findViewById(R.id.person_name).performClick();
        ChangeNameActivity name = AppRun.next(edit, ChangeNameActivity.class);
        // Submitting without changing the name draws a toast asking for a new nickname.
        name.findViewById(R.id.change_name_btn).performClick();
        assertEquals("the name unchanged", "请输入您的新昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.change_name)).setText("");
        // An emptied field draws a different toast asking for a nickname, and the stored nickname
        // stays as it was.
        name.findViewById(R.id.change_name_btn).performClick();
        AppRun.until("the empty name refused", () -> "请输入昵称".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("桃子", user(me).get("nickname").getAsString());
        ((EditText) name.findViewById(R.id.change_name)).setText("桃子酱");
        // A real name ends the screen, so the test waits for it to finish before reading the new
        // nickname from the server.
        name.findViewById(R.id.change_name_btn).performClick();
        AppRun.until("the new name", () -> name.isFinishing());
        assertEquals("桃子酱", user(me).get("nickname").getAsString());

        // Cleared so that the success toast looked for next comes from this sex change and not
        // from an earlier one.
        ShadowToast.reset();
        AppRun.tap(edit, "男");
        // the answer ticks 男 again, which sends it anew where 女 is already tapped: wait for it as a user sees it
        AppRun.until("the sex confirmed", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picking 男 stores sex as "1"; picking 女 afterwards stores "0".
        assertEquals("1", user(me).get("sex").getAsString());
        AppRun.tap(edit, "女");
        AppRun.until("the sex changed back", () -> "0".equals(user(me).get("sex").getAsString()));

        edit.findViewById(R.id.person_birth).performClick();
        // The birthday picker is a plain Dialog; pressing finish without moving it sends its
        // starting date, which the test expects to be today.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_finish).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        AppRun.until("the birthday", () -> today.equals(user(me).get("birthday").getAsString()));
        AppRun.until("the birthday shown", () -> today.equals(((ItemTextArrowView) edit.findViewById(R.id.person_birth)).getText()));

        // The camera permission is granted before the avatar row asks to take a photo.
        Views.allowPermissions();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registers a fake camera app with Robolectric's package manager so that an
        // ACTION_IMAGE_CAPTURE intent resolves to an activity.
        shadowOf(edit.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        edit.findViewById(R.id.person_icon).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser dialog's first item is taken as the camera choice; the started intent is
        // then checked to be a capture request.
        shadowOf(choose).clickOnItem(0);
        Intent shot = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // Writes a 64x64 JPEG to the path kept in the editor's private mCurrentPhotoPath field,
        // doing the camera's part, since no camera app runs to write that file.
        try (FileOutputStream out = new FileOutputStream((String) ReflectionHelpers.getField(edit, "mCurrentPhotoPath"))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the capture back as RESULT_OK with null data, so the picture is read from that
        // path; the avatar counts as done once the server row's URL holds /upload/.
        shadowOf(edit).receiveResult(shot, Activity.RESULT_OK, null);
        AppRun.until("the avatar", () -> user(me).get("avatar").getAsString().contains("/upload/"));
    }
}
