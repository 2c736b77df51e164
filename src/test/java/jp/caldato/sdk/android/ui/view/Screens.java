package jp.caldato.sdk.android.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import net.velnebex.passport.android.AppDriver;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Taps on SDK screens the way a user does: on a shown text, reaching the row or view that takes the tap. */
final class Screens {

    private Screens() {
    }

    /**
     * Lets the app run until the condition holds (at most 20 s: the machine may be loaded), then a little more. A
     * condition that throws (e.g. the screen is still being replaced) does not hold yet.
     */
    static void waitFor(AppDriver driver, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!holds(condition) && System.currentTimeMillis() < end) {
            driver.follow(Duration.ofMillis(100));
        }
        driver.follow(Duration.ofMillis(200));
    }

    /** Opens the SDK settings and waits until they have loaded the customer. */
    static android.app.Activity openSettings(AppDriver driver) throws Exception {
        android.app.Activity settings = driver.run(AppDriver.intentFor("jp.caldato.sdk.android.ui.SettingActivity"), Duration.ofMillis(500));
        waitFor(driver, () -> driver.backend.last("/v1/customers") != null);
        return settings;
    }

    private static boolean holds(Callable<Boolean> condition) {
        try {
            return condition.call();
        } catch (Exception e) {
            return false;
        }
    }

    /** Taps the visible text: the list row holding it, or the nearest view with a click listener. */
    static boolean tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (target.getParent() instanceof View) {
                View parent = (View) target.getParent();
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(target);
                    return list.performItemClick(target, position, list.getItemIdAtPosition(position));
                }
                if (target.hasOnClickListeners()) {
                    return target.performClick();
                }
                target = parent;
            }
            return false;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
