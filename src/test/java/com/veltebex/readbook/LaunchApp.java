package com.veltebex.readbook;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user starts it, with Robolectric as the Android host (this is no test; `mvn
 * test` skips it). The host's part only: storage access is granted as a user grants it in the
 * settings screen, -Dstorage=FOLDER fills the shared storage with a copy of that folder, -Dopen=FILE
 * hands a .txt in as "Open with", -Dactions=... taps, types, waits and presses keys (see README).
 * A screen the app starts goes on top; when it finishes, its result goes to the screen below.
 * Toasts and what the speech engine reads are printed. It prints what the windows show (topmost
 * first) and writes a PNG of the screen (-Dshot=FILE).
 *
 * mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -Dopen=book.txt -Dactions=click:ivBookmarkAdd,wait:500,dump
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = LaunchApp.SpeechEngine.class)
public class LaunchApp {

    /** The device's speech engine: a piece takes about 60 ms a letter (some 150 words a minute) to speak. */
    @Implements(TextToSpeech.class)
    public static class SpeechEngine extends ShadowTextToSpeech {
        private final Handler voice = new Handler(Looper.getMainLooper());

        @Implementation
        @Override
        protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
            // The app speaks with QUEUE_FLUSH: a new piece replaces the one being spoken.
            voice.removeCallbacksAndMessages(null);
            System.out.println("speaks: " + text);
            getUtteranceProgressListener().onStart(utteranceId);
            voice.postDelayed(() -> getUtteranceProgressListener().onDone(utteranceId), 60L * text.length());
            return TextToSpeech.SUCCESS;
        }

        @Implementation
        @Override
        protected int stop() {
            voice.removeCallbacksAndMessages(null);
            return super.stop();
        }
    }

    /** The app's screens, the one in front last. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private int toastsShown;
    private TextToSpeech engine;
    /** A new screen has this long (real time) to load before the next step. */
    private long loadedBy;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All-files access, as the user grants it on the settings screen.
        TestHost.grantStorageAccess(app);
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        String storage = System.getProperty("storage", "");
        if (!storage.isEmpty()) {
            copy(new File(storage), Environment.getExternalStorageDirectory());
        }
        // The device's speech engine speaks the device's language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String open = System.getProperty("open", "");
        Intent start = main;
        if (!open.isEmpty()) {
            start = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(open).getAbsoluteFile()), "text/plain")
                    .setPackage(app.getPackageName());
        }
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name + (open.isEmpty() ? "" : ", Open with " + open));
        show(start.setComponent(new ComponentName(app, name)));
        settle(0);

        String actions = System.getProperty("actions", "");
        for (String a : actions.split(",")) {
            a = a.trim();
            if (a.isEmpty() || screens.isEmpty()) {
                continue;
            }
            System.out.println("action: " + a);
            if (a.startsWith("click:") || a.startsWith("text:") || a.equals("menu")) {
                // A user's taps are apart: the app's click debounce takes 300 ms of uptime between them.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // The display draws the screen once a step, and the user acts on what it shows.
            draw();
            settle(0);
            if (a.startsWith("click:")) {
                tap(find(ids(a.substring(6))), a.substring(6));
            } else if (a.startsWith("text:")) {
                tapText(a.substring(5));
            } else if (a.startsWith("type:")) {
                String[] field = a.substring(5).split("=", 2);
                View v = find(ids(field[0]));
                if (v instanceof TextView) {
                    ((TextView) v).setText(field[1]);
                } else {
                    System.out.println("  no field " + field[0]);
                }
            } else if (a.equals("menu")) {
                // The toolbar's navigation button has no id.
                tap(find(List.of(Toolbar.class::isInstance, ImageButton.class::isInstance)), "toolbar navigation button");
            } else if (a.startsWith("wait:")) {
                pass(Long.parseLong(a.substring(5)));
            } else if (a.startsWith("key:")) {
                press(KeyEvent.keyCodeFromString("KEYCODE_" + a.substring(4)));
            } else if (a.equals("back")) {
                press(KeyEvent.KEYCODE_BACK);
            } else if (a.startsWith("shot:")) {
                shot(new File(a.substring(5)));
            } else if (a.equals("dump")) {
                dump();
            }
            if (!a.startsWith("wait:") && !a.startsWith("shot:") && !a.equals("dump")) {
                settle(300);
            }
        }
        if (screens.isEmpty()) {
            System.out.println("the app has closed");
            return;
        }
        System.out.println("screen: " + current().getClass().getName());
        shot(new File(System.getProperty("shot", "target/screenshots/app.png")));
        dump();
    }

    private Activity current() {
        return screens.get(screens.size() - 1).get();
    }

    /** Starts a screen of the app in front of the current one, as the system does. */
    private void show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(activityClass, intent).setup();
        if (below != null) {
            below.stop();
        }
        screens.add(screen);
        loadedBy = System.currentTimeMillis() + 1500;
    }

    /** Runs the main looper for a while without moving its clock, and does the device's part. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            device();
        } while (System.currentTimeMillis() < Math.max(end, loadedBy));
    }

    /** Lets millis of the app's time pass, 10 ms at a time, while background work runs. */
    private void pass(long millis) throws Exception {
        for (long t = 0; t < millis; t += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, millis - t)));
            device();
        }
    }

    /**
     * What the system and the device do between looper runs: screens the app starts go in front,
     * a finished screen hands its result to the one below it, toasts are printed, and a new speech
     * engine reports its start as an installed engine does.
     */
    private void device() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("asks another app: " + next);
                continue;
            }
            System.out.println("started " + next.getComponent().getClassName());
            show(next);
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> done = screens.get(i);
            if (!done.get().isFinishing()) {
                continue;
            }
            screens.remove(i);
            if (i == screens.size()) {
                done.pause();
                if (!screens.isEmpty()) {
                    ActivityController<? extends Activity> below = screens.get(i - 1).restart();
                    try {
                        shadowOf(below.get()).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    } catch (RuntimeException startedWithoutResult) {
                        // Started with startActivity: nothing waits for a result.
                    }
                    below.resume();
                    System.out.println("back to " + below.get().getClass().getName());
                }
                done.stop();
            }
            done.destroy();
        }
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null && tts != engine) {
            engine = tts;
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
    }

    /** The windows of the screen in front, topmost first: its dialogs and popups, then the screen. */
    private List<View> windows() {
        Activity screen = current();
        List<View> shown = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root == screen.getWindow().peekDecorView() || activityOf(root.getContext()) == screen) {
                shown.add(root);
            }
        }
        Collections.reverse(shown);
        shown.sort(Comparator.comparingInt((View w) -> params(w).type).reversed());
        return shown;
    }

    private static Context activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    /** Where a window stands on the screen, as the window manager places it by its gravity. */
    private Rect frame(View window) {
        View screen = current().getWindow().getDecorView();
        WindowManager.LayoutParams lp = params(window);
        Rect at = new Rect();
        Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.LEFT : lp.gravity, window.getWidth(), window.getHeight(),
                new Rect(0, 0, screen.getWidth(), screen.getHeight()), lp.x, lp.y, at);
        return at;
    }

    /** Draws the screen's windows, bottom first, as the display does. */
    private Bitmap draw() {
        View screen = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> bottomFirst = windows();
        Collections.reverse(bottomFirst);
        for (View w : bottomFirst) {
            if (w.getVisibility() != View.VISIBLE) {
                continue;
            }
            if ((params(w).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params(w).dimAmount * 255), 0, 0, 0));
            }
            Rect at = frame(w);
            canvas.save();
            canvas.translate(at.left, at.top);
            w.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    private void shot(File out) throws Exception {
        Bitmap bitmap = draw();
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void tap(View v, String what) {
        if (v == null) {
            System.out.println("  no view " + what);
        } else {
            v.performClick();
        }
    }

    /** Taps the view showing text: a list's row gets its item click, other text the tappable view around it. */
    private void tapText(String text) {
        View v = find(List.of(x -> x instanceof TextView && text.equals(((TextView) x).getText().toString())));
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return;
            }
            if (at.isClickable()) {
                tap(at, text);
                return;
            }
        }
        System.out.println("  nothing to tap shows " + text);
    }

    /** The first shown view down this path (each match inside the one before), in the windows topmost first. */
    private View find(List<Predicate<View>> path) {
        for (View w : windows()) {
            View v = w;
            for (Predicate<View> match : path) {
                v = v == null ? null : first(v, match);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The path of ids "id" or "parent id/child id", the app's ids before Android's own. */
    private List<Predicate<View>> ids(String ids) {
        Activity screen = current();
        return Arrays.stream(ids.split("/")).map(id -> {
            int res = screen.getResources().getIdentifier(id, "id", screen.getPackageName());
            int found = res != 0 ? res : screen.getResources().getIdentifier(id, "id", "android");
            return (Predicate<View>) x -> x.getId() == found;
        }).collect(Collectors.toList());
    }

    /** A key pressed and let go on the top window. */
    private void press(int code) {
        View top = windows().get(0);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** The first view that matches and is on screen (several bars reuse the same ids). */
    private static View first(View v, Predicate<View> match) {
        if (match.test(v) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = first(g.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void copy(File from, File to) throws Exception {
        if (from.isDirectory()) {
            to.mkdirs();
            for (File f : from.listFiles()) {
                copy(f, new File(to, f.getName()));
            }
        } else {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The windows on screen, topmost first, with their visible views, ids and texts. */
    private void dump() {
        for (View w : windows()) {
            int type = params(w).type;
            String kind = type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? "screen " + current().getClass().getSimpleName()
                    : type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW ? "popup" : "dialog";
            System.out.println("window: " + kind + " " + frame(w).toShortString());
            dump(w, 1);
        }
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        Rect r = new Rect();
        v.getHitRect(r);
        sb.append(' ').append(r.toShortString());
        if (v instanceof TextView) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }
}
