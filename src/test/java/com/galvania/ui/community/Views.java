package com.galvania.ui.community;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;

import java.util.function.Predicate;

/** Finds the views of the community's screens that a test taps, and drags a list as a finger does. */
final class Views {
    private Views() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Predicate<View> p) {
        if (p.test(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), p);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    /** The TextView under root that holds the text, or null. */
    static TextView text(View root, String text) {
        return find(root, v -> v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text));
    }

    /** The row of a list that holds the text (the list's direct child), or null. */
    static View row(View root, String text) {
        View t = text(root, text);
        while (t != null && !(t.getParent() instanceof RecyclerView)) {
            t = t.getParent() instanceof View ? (View) t.getParent() : null;
        }
        return t;
    }

    /** Scrolls the list to its end and drags it further up, as a user pulls up for more. */
    static void pullUp(RecyclerView list) {
        AppRun.until("the list's end", () -> {
            list.scrollBy(0, 2000);
            return !list.canScrollVertically(1);
        });
        View layout = (View) list.getParent();
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.8f;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    /** Scrolls the list down as a finger does until a row holds the text. */
    static View scrollTo(RecyclerView list, String text) {
        AppRun.until(text + " in the list", () -> {
            if (text(list, text) != null) return true;
            list.scrollBy(0, 600);
            return false;
        });
        return row(list, text);
    }

    /** The permissions a user allows: storage when the main screen first asks, the camera for posting and the avatar. */
    static void allowPermissions() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Waits as a user does before tapping the same control again (the app drops a repeat tap within a second). */
    static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
