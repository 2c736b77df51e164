package net.velnebex.passport.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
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
import org.robolectric.util.ReflectionHelpers;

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
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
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

    /** A registered member (view.fragment.favorite.Member) opens the main screen itself and touches a bottom tab. */
    public MainActivity openTab(MainActivityState tab) throws Exception {
        Member.signIn(backend);
        MainActivity main = (MainActivity) run(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), Duration.ofSeconds(3));
        main.bottomNav.setSelectedItemId(main.getTabDestination(tab));
        follow(Duration.ofSeconds(3));
        return main;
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

    /** Launches the entry and follows the app until an activity of the given type is on top (see follow). */
    public Activity run(Intent intent, Duration time, Class<? extends Activity> until) throws Exception {
        open(intent);
        return follow(time, until);
    }

    /** Lets time pass (main looper and real time, for network answers) and opens each activity the app starts. */
    public Activity follow(Duration time) throws Exception {
        return follow(time, null);
    }

    /**
     * Follows the app (as follow()) until an activity of the given type is on top, then one more second for its
     * screens to load, or until the time is up. Returns the activity on top.
     */
    public Activity follow(Duration time, Class<? extends Activity> until) throws Exception {
        long end = System.currentTimeMillis() + time.toMillis();
        while (System.currentTimeMillis() < end) {
            if (until != null && until.isInstance(current) && !current.isFinishing()) {
                end = Math.min(end, System.currentTimeMillis() + 1000);
                until = null;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (current != null) {
                frame(current);
            }
            List<Intent> started = started();
            if (!started.isEmpty()) {
                for (Intent next : started) {
                    open(next);
                }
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

    /**
     * Runs the main looper and real time (for network answers) until the condition holds or the time is up; returns
     * the condition's last value. Opens no activities (follow() does that).
     */
    public static boolean until(java.util.function.BooleanSupplier condition, Duration time) {
        long end = System.currentTimeMillis() + time.toMillis();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() >= end) {
                return condition.getAsBoolean();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return condition.getAsBoolean();
            }
        }
    }

    /**
     * The system runs the service of the given type that the app started (the oldest start): creates it and hands it
     * the start command (an IntentService then works on its own thread). Other started services are not run. Returns
     * the service, or null when the app started none of that type.
     */
    public Service runService(Class<? extends Service> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
            }
        }
        return null;
    }

    /**
     * The activities the app started since the last look, in the order it started them (Robolectric hands out the
     * last first). A CLEAR_TASK start clears the task before it runs, so the starts made before it are dropped.
     */
    private static List<Intent> started() {
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (started.isEmpty() || (started.get(0).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
                started.add(0, next);
            }
        }
        return started;
    }

    /**
     * What the device's next frame does for a window whose views scrolled (ViewRootImpl.draw): it tells the window's
     * OnScrollChangedListeners. Robolectric draws no frames.
     */
    private static void frame(Activity activity) {
        Object attachInfo = ReflectionHelpers.getField(activity.getWindow().getDecorView(), "mAttachInfo");
        if (attachInfo != null && ReflectionHelpers.<Boolean>getField(attachInfo, "mViewScrollChanged")) {
            ReflectionHelpers.setField(attachInfo, "mViewScrollChanged", false);
            ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewTreeObserver(), "dispatchOnScrollChanged");
        }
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
        List<Activity> task = task();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // the cleared activities are finished and destroyed
            for (Activity activity : task) {
                activity.finish();
                controllers.get(opened.indexOf(activity)).close();
            }
            task.clear();
        }
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        for (int i = task.size() - 1; i >= 0; i--) {
            if (task.get(i).getClass().getName().equals(intent.getComponent().getClassName())) {
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                    // CLEAR_TOP finishes the activities above the running instance (and it too, unless single-top)
                    for (Activity above : new ArrayList<>(task.subList(i + 1, task.size()))) {
                        above.finish();
                        task.remove(above);
                    }
                    if (!singleTop) {
                        task.remove(i).finish();
                        break;
                    }
                }
                if (singleTop && i == task.size() - 1) {
                    // the instance on top gets the intent
                    current = task.get(i);
                    controllers.get(opened.indexOf(current)).newIntent(intent);
                    return;
                }
                break;
            }
        }
        // the task the system reports (ActivityManager.getRunningTasks): the app's live activities and the new one
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.numActivities = task.size() + 1;
        info.baseActivity = task.isEmpty() ? intent.getComponent() : task.get(0).getComponentName();
        info.topActivity = intent.getComponent();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(info));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (current != null && !current.isFinishing()) {
            current.onWindowFocusChanged(false);
        }
        current = controller.get();
        opened.add(current);
        controllers.add(controller);
    }

    /** The app's activities not finished, oldest first. */
    private List<Activity> task() {
        List<Activity> task = new ArrayList<>();
        for (Activity activity : opened) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                task.add(activity);
            }
        }
        return task;
    }

    /** The screen shown: the primary navigation fragment of the main screen's navigation host, as the side menu reads it. */
    public static androidx.fragment.app.Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A finger's tap on the middle of the view, sent through its window as a device sends it. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list to its end as a user does, again while each scroll makes the app ask {@code path} for more. */
    public void scrollToTheEnd(androidx.recyclerview.widget.RecyclerView list, String path) throws Exception {
        Backend.Request asked;
        do {
            asked = backend.last(path);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.scrollBy(0, 100000);
            follow(Duration.ofSeconds(2));
        } while (backend.last(path) != asked);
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
