/*
 * Exercises the course detail, ClassroomTeacherActivity, for a freshly signed-in user: signing up
 * to a paid course, to a free one and to a closed one, and collecting a course. Each detail is
 * started directly with the course id as an extra. course() waits until the main button has text,
 * which marks the detail as loaded. Results are read from the fake server's tables through row(),
 * and a paid sign-up becomes a liveSignUps row only after markPaid on its order.
 */
package com.galvania.ui.home;

import android.content.Intent;
import android.widget.TextView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.backend.BackendServer;
import com.galvania.ui.comm.PayListAty;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's detail: signing up (paid to the pay screen, free, closed refused) and collecting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseSignUpJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** The detail as search's course tab opens it for a course the user hasn't signed up to. */
    private static ClassroomTeacherActivity course(String id) {
        ClassroomTeacherActivity detail = AppRun.start(ClassroomTeacherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassroomTeacherActivity.class).putExtra("id", id));
        // An empty button text means the detail has not loaded yet, so the wait ends once the
        // button has any text.
        AppRun.until("the course detail", () -> button(detail).length() > 0);
        return detail;
    }

    private static String button(ClassroomTeacherActivity detail) {
        return ((TextView) detail.findViewById(R.id.teacher_btn)).getText().toString();
    }

    /**
     * Fills in the name and phone fields and submits with the same main button that course() waits
     * on.
     */
    private static void signUp(ClassroomTeacherActivity detail, String name, String phone) {
        ((TextView) detail.findViewById(R.id.teacher_apply_name)).setText(name);
        ((TextView) detail.findViewById(R.id.teacher_apply_phone)).setText(phone);
        detail.findViewById(R.id.teacher_btn).performClick();
    }

    /**
     * A linear scan that returns the first matching row, or null when none matches, which the
     * assertNull checks rely on.
     */
    private static JsonObject row(String table, Predicate<JsonObject> which) {
        for (JsonObject o : AppRun.server().table(table)) {
            if (which.test(o)) return o;
        }
        return null;
    }

    @Test
    public void signingUpToAPaidCourseOpensThePayScreenAndPayingSignsUp() {
        int user = ((Number) AppRun.signInNewUser().get("userId")).intValue();
        ClassroomTeacherActivity detail = course("2");
        // A course the user has not signed up to shows 提交 on its button, and a fee line holding
        // 49.00 and 199.00.
        assertEquals("提交", button(detail));
        assertTrue(AppRun.shows(detail, "报名费： 49.00    199.00"));
        AppRun.png(detail, "course-sign-up-1-course-paid");

        // An empty name is refused with a toast asking for a real name.
        signUp(detail, "", "13924000001");
        assertEquals("请填写您的真实姓名", ShadowToast.getTextOfLatestToast());
        signUp(detail, "王小课", "13924000001");
        PayListAty pay = AppRun.next(detail, PayListAty.class);
        AppRun.png(pay, "course-sign-up-2-course-pay");
        // The pay screen gets the fee as the money extra, order type 3, and the order number that
        // keys the orders row.
        assertEquals("49.00", pay.getIntent().getStringExtra("money"));
        assertEquals(3, pay.getIntent().getIntExtra("orderType", 0));
        String orderNum = pay.getIntent().getStringExtra("orderNumb");
        JsonObject order = row("orders", o -> orderNum.equals(o.get("orderNum").getAsString()));
        assertEquals("live", order.get("kind").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        // Before payment the order is stored with status 0, and no sign-up row exists for this
        // user.
        assertNull(row("liveSignUps", s -> s.get("userId").getAsInt() == user));

        // markPaid on the fake server turns the order into a sign-up that keeps the name entered;
        // reopening the detail then shows 已报名.
        AppRun.server().markPaid(orderNum);
        JsonObject seat = row("liveSignUps", s -> s.get("userId").getAsInt() == user);
        assertEquals("王小课", seat.get("username").getAsString());
        assertEquals("已报名", button(course("2")));
    }

    @Test
    public void aFreeCourseSignsUpAtOnceAndAClosedOneIsRefused() {
        int user = ((Number) AppRun.signInNewUser().get("userId")).intValue();
        ClassroomTeacherActivity free = course("1");
        signUp(free, "李小免", "13924000002");
        // A free course still opens the pay screen, with 0.00 as the money, yet its sign-up row
        // for course 1 exists at once.
        assertEquals("0.00", AppRun.next(free, PayListAty.class).getIntent().getStringExtra("money"));
        assertEquals(1, row("liveSignUps", s -> s.get("userId").getAsInt() == user).get("liveId").getAsInt());

        ClassroomTeacherActivity closed = course("3");
        // The closed course also shows a 0.00 fee, so the refusal toast 报名已截止 comes from the
        // course being closed, not from its price.
        assertTrue(AppRun.shows(closed, "报名费： 0.00"));
        signUp(closed, "李小免", "13924000002");
        AppRun.until("the refusal", () -> "报名已截止".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal starts no activity and stores no sign-up row for course 3.
        assertNull(shadowOf(closed).getNextStartedActivity());
        assertNull(row("liveSignUps", s -> s.get("userId").getAsInt() == user && s.get("liveId").getAsInt() == 3));
    }

    @Test
    public void collectingACourseAndTakingItBack() {
        int user = ((Number) AppRun.signInNewUser().get("userId")).intValue();
        ClassroomTeacherActivity detail = course("2");
        Predicate<JsonObject> mine = c -> c.get("userId").getAsInt() == user && c.get("liveId").getAsInt() == 2;
        // The collect button toggles: the first tap stores a liveCollects row for this user and
        // course 2, and the second tap removes it, each with its own toast.
        detail.findViewById(R.id.teacher_collect).performClick();
        AppRun.until("the collect", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(row("liveCollects", mine) != null);
        detail.findViewById(R.id.teacher_collect).performClick();
        AppRun.until("the un-collect", () -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(row("liveCollects", mine));
    }
}
