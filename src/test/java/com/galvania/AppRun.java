package com.galvania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galvania.backend.BackendServer;
import com.galvania.net.okhttp.OkHttpConnect;
import com.galvania.utils.SPutils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the backend stand-in: starts the server once per
 * JVM on a free port of this machine and points the app's origin setting at it, lets the main looper
 * run while the network answers, follows the intents a screen starts, and saves what a screen shows
 * as a PNG under target/screens.
 */
public final class AppRun {
    private static BackendServer server;
    private static final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    private AppRun() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = new BackendServer(0).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(OkHttpConnect.ORIGIN_PROPERTY, server.origin());
        }
        return server;
    }

    /** Signs a seed user in on the stand-in and keeps the tokens as the app's password login does. */
    public static Map<String, Object> signIn(String phone) {
        Map<String, Object> login = server().login(phone);
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        SPutils.save(context, "accessToken", login.get("accessToken"));
        SPutils.save(context, "refreshToken", login.get("refreshToken"));
        SPutils.saveTokenTime(context, ((Number) login.get("accessExpiresIn")).longValue() * 1000 + now);
        SPutils.saveRefreshTokenTime(context, ((Number) login.get("refreshExpiresIn")).longValue() * 1000 + now);
        SPutils.save(context, "userId", String.valueOf(login.get("userId")));
        SPutils.save(context, "username", phone);
        SPutils.save(context, "phone", phone);
        return login;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, or fails after ten seconds. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Waits for the activity to start another one and builds that one, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        until(expected.getSimpleName() + " from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " but started " + intent.getComponent());
        }
        return start(expected, intent);
    }

    /** Starts a screen as the system would, and keeps it to be destroyed by closeAll. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        return c.setup().get();
    }

    /** Destroys the screens a test started, as leaving the app does (for a test's @After). */
    public static void closeAll() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        started.clear();
    }

    /** True when a shown TextView under the activity's window holds the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof android.widget.TextView
                && String.valueOf(((android.widget.TextView) view).getText()).contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Saves the activity's window as target/screens/NAME.png. */
    public static File png(Activity activity, String name) {
        return png(activity.getWindow().getDecorView(), name);
    }

    /** Saves what a view (a window's root, a popup's content) shows as target/screens/NAME.png. */
    public static File png(View root, String name) {
        ShadowLooper.idleMainLooper();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /**
     * Signs a new user up on the stand-in (SMS code, sign-up), signs them in as signIn does, posts each
     * (path, form) pair of calls as that user (every form also carries phone=), and returns the user's
     * row of the stand-in's state.
     */
    public static com.google.gson.JsonObject signUp(String phone, String... calls) {
        String[] steps = new String[calls.length + 6];
        System.arraycopy(new String[]{"/public/sms/send", "type=register", "/public/sms/verify", "captcha=",
                "/public/user/register-v2", "password=abc12345"}, 0, steps, 0, 6);
        System.arraycopy(calls, 0, steps, 6, calls.length);
        for (int i = 0; i < steps.length; i += 2) {
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server().origin() + steps[i]).openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Access-Token", String.valueOf(SPutils.get(RuntimeEnvironment.getApplication(), "accessToken", "")));
                String form = "phone=" + phone + "&" + steps[i + 1] + (steps[i + 1].endsWith("=") ? server().smsCode(phone) : "");
                c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                String answer = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                if (!answer.contains("\"code\":200")) {
                    throw new IllegalStateException(steps[i] + ": " + answer);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            if (i == 4) {
                signIn(phone);
            }
        }
        return server().table("users").stream().filter(u -> phone.equals(u.get("phone").getAsString())).findFirst().get();
    }
}
