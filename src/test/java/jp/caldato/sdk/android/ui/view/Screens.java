package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import net.velnebex.passport.android.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.event.ValueBox;
import backend.Backend;
import camera.StandInCamera;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar;
import jp.caldato.sdk.android.ui.view.widget.NavIconDrawable;
import jp.caldato.sdk.android.ui.web.AuthorizationManagementActivity;
import jp.caldato.sdk.android.ui.web.SimpleAuthStatus;
import jp.caldato.sdk.android.ui.web.WebSimpleAuthViewModel;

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

    /**
     * Takes a picture of a plain colour with the screen's camera: the camera sees the colour, and the shutter is tapped
     * once the camera is bound (its preview has a surface) and the shutter, locked for a second then, takes taps.
     */
    static void takePicture(AppDriver driver, Activity screen, int colour) throws Exception {
        Bitmap seen = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        seen.eraseColor(colour);
        StandInCamera.setPicture(seen);
        View shutter = screen.findViewById(R.id.camera_capture_button);
        waitFor(driver, () -> previewing(screen.getWindow().getDecorView()) && shutter.isClickable());
        shutter.performClick();
    }

    private static boolean previewing(View view) {
        if (view instanceof PreviewView) {
            return ((PreviewView) view).getChildCount() > 0;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (previewing(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the picture shows the colour in its middle (JPEG keeps colours only roughly). */
    static boolean shows(Bitmap picture, int colour) {
        int seen = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        return Math.abs(Color.red(seen) - Color.red(colour)) + Math.abs(Color.green(seen) - Color.green(colour))
                + Math.abs(Color.blue(seen) - Color.blue(colour)) < 60;
    }

    /** Opens the SDK settings and waits until they have loaded the customer. */
    static android.app.Activity openSettings(AppDriver driver) throws Exception {
        android.app.Activity settings = driver.run(AppDriver.intentFor("jp.caldato.sdk.android.ui.SettingActivity"), Duration.ofMillis(500));
        waitFor(driver, () -> driver.backend.last("/v1/customers") != null);
        return settings;
    }

    /**
     * The pass code the screen asks on the SDK's web page for the function, the test being the browser: it opens the
     * page and follows its way back to the app, whose result goes back to the screen. Returns that result.
     */
    static Intent passCode(AppDriver driver, FragmentActivity screen, String functionCode) throws Exception {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity(); // started here, not by the driver
        ActivityController<AuthorizationManagementActivity> auth = Robolectric.buildActivity(AuthorizationManagementActivity.class, request).setup();
        WebSimpleAuthViewModel flow = new ViewModelProvider(auth.get()).get(WebSimpleAuthViewModel.class);
        waitFor(driver, () -> ((ValueBox<?>) flow.getStatusEvent().getValue()).getValue() instanceof SimpleAuthStatus.AuthStarted);
        Uri page = Uri.parse(((SimpleAuthStatus.AuthStarted) ((ValueBox<?>) flow.getStatusEvent().getValue()).getValue()).getUrl());
        assertEquals(functionCode, page.getQueryParameter("functionCode"));
        try (InputStream in = new URL("http://127.0.0.1:" + Backend.PORT + page.getEncodedPath() + "?" + page.getEncodedQuery()).openStream()) {
            Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(back.find());
            auth.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(back.group(1).replace("&amp;", "&")))
                    .setClass(screen, AuthorizationManagementActivity.class)).resume();
        }
        waitFor(driver, () -> auth.get().isFinishing());
        Intent result = shadowOf(auth.get()).getResultIntent();
        shadowOf(screen).receiveResult(request, shadowOf(auth.get()).getResultCode(), result);
        return result;
    }

    private static boolean holds(Callable<Boolean> condition) {
        try {
            return condition.call();
        } catch (Exception e) {
            return false;
        }
    }

    /** The SDK header shows this title beside the SDK's close icon; then that icon is tapped. */
    static void closeHeader(CommonToolbar header, String title) {
        assertEquals(title, ((androidx.appcompat.widget.Toolbar) header.findViewById(R.id.common_base_toolbar)).getTitle());
        assertEquals(header.getContext().getString(R.string.coin_plus_common_toolbar_cross_circle_icon),
                ((NavIconDrawable) header.getNavigationIcon()).iconText);
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i) instanceof ImageButton) {
                header.getChildAt(i).performClick();
                return;
            }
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
