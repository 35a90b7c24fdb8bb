package com.veltebex.readbook;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user starts it, with Robolectric as the Android host (this is no test; `mvn
 * test` skips it). The host's part only: storage access is granted as a user grants it in the
 * settings screen, -Dopen=FILE hands a .txt in as "Open with", -Dactions=... taps views by id. It
 * prints what the screen shows and writes a PNG of the window (-Dshot=FILE).
 *
 * mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -Dopen=book.txt -Dactions=click:ivBookmarkAdd,wait:500,dump
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    private Activity current;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All-files access, as the user grants it on the settings screen.
        TestHost.grantStorageAccess(app);
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");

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
        startActivity(Class.forName(name), start);
        settle(1500);

        String actions = System.getProperty("actions", "");
        for (String a : actions.split(",")) {
            a = a.trim();
            if (a.isEmpty()) {
                continue;
            }
            System.out.println("action: " + a);
            if (a.startsWith("click:")) {
                int id = current.getResources().getIdentifier(a.substring(6), "id", current.getPackageName());
                View v = findShown(current.getWindow().getDecorView(), id);
                if (v == null) {
                    System.out.println("  no view " + a.substring(6));
                } else {
                    // The app's click debounce takes 300 ms of uptime between taps, as a user's taps have.
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                    v.performClick();
                }
                settle(300);
            } else if (a.startsWith("wait:")) {
                settle(Long.parseLong(a.substring(5)));
            } else if (a.startsWith("key:")) {
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + a.substring(4));
                current.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
                settle(300);
            } else if (a.equals("back")) {
                current.onBackPressed();
                settle(300);
            } else if (a.startsWith("shot:")) {
                shot(new File(a.substring(5)));
            } else if (a.equals("dump")) {
                dump(current.getWindow().getDecorView(), 0);
            }
        }
        System.out.println("screen: " + current.getClass().getName());
        File out = new File(System.getProperty("shot", "target/screenshots/app.png"));
        shot(out);
        settle(300);
        dump(current.getWindow().getDecorView(), 0);
        shot(out);
    }

    private void startActivity(Class<?> cls, Intent intent) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) cls;
        current = Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Runs the main looper for a while; a screen that starts another hands over to it. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(current.getPackageName())) {
                System.out.println("started " + next.getComponent().getClassName());
                startActivity(Class.forName(next.getComponent().getClassName()), next);
                end = System.currentTimeMillis() + Math.max(millis, 1500);
            }
        }
    }

    private void shot(File out) throws Exception {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** The first view with this id that is on screen (several bars reuse the same ids). */
    private static View findShown(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findShown(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible views, with their ids and texts. */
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
