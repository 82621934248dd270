package com.galvania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.galvania.backend.BackendServer;
import com.galvania.net.okhttp.OkHttpConnect;
import com.galvania.utils.SPutils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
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
        }
        // test classes of another Robolectric configuration load AppRun again, with a stand-in of their own
        System.setProperty(OkHttpConnect.ORIGIN_PROPERTY, server.origin());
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

    /** Runs the main looper (and its delayed tasks) and draws the screens' frames until the condition holds, or fails after ten seconds. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (ActivityController<?> c : started) { // a frame moves what scrolls on its own, such as a ViewPager's page
                View root = c.get().getWindow().getDecorView();
                if (root.getWidth() > 0 && root.getHeight() > 0) root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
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

    /** Returns to a started screen when the one above it closes, as the system does: it pauses and resumes, so that its onResume runs. */
    public static void back(Activity to) {
        started.stream().filter(c -> c.get() == to).findFirst().get().pause().resume();
    }

    /** Recreates a started screen as a rotation does, and returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T screen) {
        return (T) started.stream().filter(c -> c.get() == screen).findFirst().get().recreate().get();
    }

    /** Destroys the screens a test started, as leaving the app does (for a test's @After). */
    public static void closeAll() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        started.clear();
        // the double-tap guards' last taps are static, while the next test's clock starts anew
        org.robolectric.util.ReflectionHelpers.setStaticField(com.galvania.utils.AppUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.galvania.utils.AppUtils.class, "lastCustomClickTime", Long.MIN_VALUE / 2);
        // a request still out would post its answer to the main looper after it is reset, into the next test's start
        long end = System.currentTimeMillis() + 10_000;
        while (OkHttpConnect.client().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            java.util.concurrent.locks.LockSupport.parkNanos(5_000_000);
        }
    }

    /** True when a shown TextView under the activity's window holds the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** True when a shown TextView under the view (a window's root, a popup's content, a tab bar) holds the text. */
    public static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof android.widget.TextView && shown(view)
                && String.valueOf(((android.widget.TextView) view).getText()).contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The first shown picture under the view that answers a tap, such as a banner's page; null when there is none. */
    public static View tappablePicture(View view) {
        if (!view.isShown()) return null;
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tappablePicture(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs what the main looper holds, waits until no request is out, then runs the answers they posted. */
    public static void answered() {
        ShadowLooper.idleMainLooper();
        until("the answers", () -> OkHttpConnect.client().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** True when the view is shown and some of it lies inside its parents' visible area (not clipped or scrolled away). */
    private static boolean shown(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Scrolls the pages and lists that hold a view with the text until that view shows, as a user's swipe does; true when the text then shows. */
    public static boolean scrolledTo(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(View::isShown).forEach(v -> v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true));
        return shows(activity, text);
    }

    /** Taps what the activity's window shows with the text, as tap(View, String) does. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps what shows the text, as a finger on it does once the screen has drawn it: the shown view of exactly that text
     * (else, where none shows it exactly, one holding it), or its first clickable parent in the window, when that is
     * enabled; fails with "nothing clickable shows TEXT" where no such view comes.
     */
    public static void tap(View root, String text) {
        View[] target = {null};
        try {
            until("a view that shows " + text, () -> (target[0] = clickableShowing(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("nothing clickable shows " + text);
        }
        target[0].performClick();
    }

    /** What a finger's tap on the view that shows the text fires, as tap picks it; null where there is none. */
    private static View clickableShowing(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(f -> !shown(f));
        java.util.List<View> exact = found.stream().filter(f -> text.contentEquals(((android.widget.TextView) f).getText())).collect(java.util.stream.Collectors.toList());
        for (View f : exact.isEmpty() ? found : exact) {
            View v = f;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            if (v.isClickable() && v.isEnabled()) return v;
        }
        return null;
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

    /** Registers a new phone with the password abc12345 through the stand-in's sign-up routes and signs it in as signIn does. */
    public static Map<String, Object> signInNewUser() {
        String phone = null;
        for (long n = 13900000000L; phone == null; n++) {
            String free = String.valueOf(n);
            if (server().table("users").stream().noneMatch(u -> free.equals(u.get("phone").getAsString()))) phone = free;
        }
        post("/public/sms/send", "phone=" + phone + "&type=register");
        post("/public/sms/verify", "phone=" + phone + "&captcha=" + server().smsCode(phone));
        post("/public/user/register-v2", "phone=" + phone + "&password=abc12345");
        return signIn(phone);
    }

    /**
     * Signs a new user up and in as signInNewUser does, posts each (path, form) pair of calls as that user (every
     * form also carries phone=), and returns the user's row of the stand-in's state.
     */
    public static com.google.gson.JsonObject signUp(String... calls) {
        String phone = (String) signInNewUser().get("phone");
        for (int i = 0; i < calls.length; i += 2) {
            post(calls[i], "phone=" + phone + "&" + calls[i + 1]);
        }
        return server().table("users").stream().filter(u -> phone.equals(u.get("phone").getAsString())).findFirst().get();
    }

    /** Posts a form to the stand-in with the signed-in user's token, as the app's requests carry it; fails unless it answers 200. */
    public static void post(String path, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server().origin() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Access-Token", String.valueOf(SPutils.get(RuntimeEnvironment.getApplication(), "accessToken", "")));
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String answer = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            if (!answer.contains("\"code\":200")) throw new IllegalStateException(path + ": " + answer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes a goods order as a user does, through the stand-in's routes (a new phone signs up by SMS
     * code): skus "skuId-count" (or "gift-giftId", an activity's gift that the goods before it reach) go through the cart to checkout, picked up at store 1 or sent to the
     * user's first address (one is added when none); then status 1 paid, 2 shipped or ready at the
     * store, 7 received, 3 received and reviewed (done). Returns the order's number.
     */
    public static String order(String phone, boolean pickUp, int status, String... skus) {
        BackendServer s = server();
        String[] token = {null};
        java.util.function.BiFunction<String, Object[], com.google.gson.JsonElement> post = (path, kv) -> {
            com.google.gson.JsonObject body = new com.google.gson.JsonObject();
            for (int i = 0; i < kv.length; i += 2) {
                body.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
            }
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(s.origin() + path).openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                if (token[0] != null) c.setRequestProperty("Access-Token", token[0]);
                c.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseReader(
                        new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
                if (answer.get("code").getAsInt() != 200) throw new IllegalStateException(path + ": " + answer.get("msg"));
                return answer.get("data");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        };
        if (s.login(phone) == null) {
            post.apply("/public/sms/send", new Object[]{"type", "login", "phone", phone});
            post.apply("/public/oauth/phone-signin", new Object[]{"phone", phone, "captcha", s.smsCode(phone)});
        }
        token[0] = (String) s.login(phone).get("accessToken");
        StringBuilder items = new StringBuilder();
        for (String sku : skus) {
            String[] sc = sku.split("-");
            items.append("gift".equals(sc[0])
                    ? post.apply("/app/cart/giveProductSelectedAll", new Object[]{"cartParamStr", "[{\"id\":" + sc[1] + "}]"}).getAsJsonArray().get(0).getAsJsonObject().get("id")
                    : post.apply("/app/cart/put", new Object[]{"skuId", sc[0], "count", sc[1]}).getAsJsonObject().get("itemId")).append(',');
        }
        Object[] where = {"itemIds", items, "deliverMode", 2, "storeId", 1, "pickUpName", "提货人", "pickUpPhone", phone};
        if (!pickUp) {
            if (post.apply("/app/receivingAddress/list", new Object[0]).getAsJsonArray().size() == 0) {
                post.apply("/app/receivingAddress/addRA-v2", new Object[]{"name", "收货人", "phone", phone,
                        "provinceCity", "广东省广州市天河区", "addressDetail", "幸福路2号"});
            }
            where = new Object[]{"itemIds", items, "deliverMode", 1, "receiveAddressId",
                    post.apply("/app/receivingAddress/list", new Object[0]).getAsJsonArray().get(0).getAsJsonObject().get("id")};
        }
        com.google.gson.JsonObject made = post.apply("/app/cart/submit-v6", where).getAsJsonObject();
        String num = made.get("orderNum").getAsString();
        if (status >= 1) s.markPaid(num);
        if (status >= 2) s.fulfil(num);
        if (status == 7 || status == 3) post.apply("/app/orders/confirm", new Object[]{"id", made.get("orderId")});
        if (status == 3) post.apply("/app/productComment/add", new Object[]{"orderId", made.get("orderId"), "level", 5});
        return num;
    }

    /**
     * Waits as until does while a GPS fix near the seed's stores reaches every location listener that asks for one
     * (AMap takes a fix that has satellites and an altitude as real, and drops others as mocked). The fix goes to the
     * listeners at once, as the GPS provider calls them, not through Robolectric's post to AMap's own thread: AMap skips
     * its cell and Wi-Fi scan only while its last GPS fix is under 2.8 s old by SystemClock, where "never" counts as 0,
     * so once a test's clock passes 2.8 s that thread sleeps through the scan with the posted fixes queued behind it,
     * and a single fix ends with its error 13; a fix taken meanwhile keeps AMap's last fix fresh, and it drops the error.
     */
    public static void located(String what, BooleanSupplier condition) {
        ShadowLocationManager gps = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        until(what, () -> {
            if (!gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty()) {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(23.1291);
                fix.setLongitude(113.2644);
                fix.setAltitude(21);
                fix.setAccuracy(10);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                Bundle extras = new Bundle();
                extras.putInt("satellites", 8);
                fix.setExtras(extras);
                for (android.location.LocationListener listener : gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER)) {
                    listener.onLocationChanged(fix);
                }
            }
            return condition.getAsBoolean();
        });
    }

    /** Answers the picture picker (PictureSelector) that a screen opened with new files of the MIME type, as a user's pick. */
    public static void pick(Activity from, String mimeType, String... names) {
        until("the picker from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent picker = shadowOf(from).getNextStartedActivity();
        if (picker.getComponent() == null || !picker.getComponent().getClassName().startsWith("com.luck.picture.lib.")) {
            throw new AssertionError("expected the picture picker but started " + picker + " " + java.util.Arrays.toString(picker.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        }
        java.util.List<com.luck.picture.lib.entity.LocalMedia> media = new java.util.ArrayList<>();
        for (String name : names) {
            File file = new File(from.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (mimeType.startsWith("image/")) {
                    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                } else {
                    out.write(name.getBytes());
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            m.setPath(file.getPath());
            m.setRealPath(file.getPath());
            m.setMimeType(mimeType);
            m.setWidth(64);
            m.setHeight(48);
            media.add(m);
        }
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(media);
    }
}
