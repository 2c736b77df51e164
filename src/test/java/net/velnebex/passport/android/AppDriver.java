package net.velnebex.passport.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import net.velnebex.passport.android.view.fragment.favorite.Member;

/**
 * Runs the app the way the device would: starts the backend stand-in, launches an entry (the launcher, a deep-link
 * URI or an activity class), then follows each activity the app starts by itself, letting time pass and the
 * network answer. Used by the start command (StartApp) and the tests.
 */
public final class AppDriver {

    public final Backend backend;
    public final List<Activity> opened = new ArrayList<>();
    /** How the user answers the app's runtime permission dialogs. */
    public boolean allowPermissions = true;
    private Activity current;
    private ShadowActivity.PermissionsRequest answered;

    public AppDriver() throws Exception {
        backend = Backend.start();
    }

    /**
     * A registered member (view.fragment.favorite.Member) who agreed to the terms and finished the onboarding starts
     * the app: the splash opens MainActivity. Returns it.
     */
    public MainActivity startAsMember() throws Exception {
        Member.signIn(backend);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isAgree", true).putBoolean("onBoardingFlg", true).commit();
        return (MainActivity) run(intentFor(null), Duration.ofSeconds(6));
    }

    /** The intent for an entry: null or "" = the launcher, "scheme://..." = a VIEW link, else an activity class. */
    public static Intent intentFor(String entry) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (entry == null || entry.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
            return launcher.setComponent(new ComponentName(app, info.activityInfo.name));
        }
        if (entry.contains("://")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(entry));
        }
        return new Intent(app, Class.forName(entry));
    }

    /** Launches the entry and follows the app for up to the given time; returns the activity on top. */
    public Activity run(Intent intent, Duration time) throws Exception {
        open(intent);
        return follow(time);
    }

    /** Lets time pass (main looper and real time, for network answers) and opens each activity the app starts. */
    public Activity follow(Duration time) throws Exception {
        long end = System.currentTimeMillis() + time.toMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && current != null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next != null) {
                open(next);
                continue;
            }
            ShadowActivity.PermissionsRequest asked = current == null ? null : shadowOf(current).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                answer(asked);
                continue;
            }
            Thread.sleep(20);
        }
        return current;
    }

    /** The permission dialog the system shows: the user allows or denies all it asks. */
    private void answer(ShadowActivity.PermissionsRequest asked) {
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allowPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allowPermissions) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    private void open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                return;
            }
            intent.setComponent(new ComponentName(app, info.activityInfo.name));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (current != null && !current.isFinishing()) {
            current.onWindowFocusChanged(false);
        }
        current = controller.get();
        opened.add(current);
    }

    /** The activity on top, its fragments and its visible texts. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("activity: ").append(activity.getClass().getName()).append('\n');
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager(), "  ", out);
        }
        out.append("texts:\n");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void fragments(FragmentManager manager, String indent, StringBuilder out) {
        for (Fragment fragment : manager.getFragments()) {
            out.append(indent).append("fragment: ").append(fragment.getClass().getName())
                    .append(fragment.isVisible() ? "" : " (hidden)").append('\n');
            fragments(fragment.getChildFragmentManager(), indent + "  ", out);
        }
    }

    /** Visible texts on screen, in layout order. */
    public static List<String> texts(View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out);
        List<String> list = new ArrayList<>();
        for (String line : out.toString().split("\n")) {
            if (!line.isEmpty()) {
                list.add(line.trim());
            }
        }
        return list;
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
