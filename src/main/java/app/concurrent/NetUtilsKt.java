/*
 * Static helpers shared across screens: two lazily compiled whole-string regex checks built from
 * string-array resources, Gson-based JSON parsing that insists the whole input is consumed, view
 * measuring and scale-animation helpers, back-press and finish paths that reopen the splash
 * screen, and small range and math utilities. The two Pattern fields are the only shared state,
 * and each is compiled on its first non-empty query and reused after that. parseJson delegates to
 * parseJsonReader, and finishSdk delegates to launchSplash.
 */
package app.concurrent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.util.regex.Pattern;

import app.camera.LoopingAnimationListener;
import app.logging.screen.FourthDefaultScreenRedirect;
import app.task.TaskRunner;
import app.ui2.FinishSdkBackCallback;
import app.ui2.SdkFinisher;
import jp.caldato.sdk.android.ui.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;

public abstract class NetUtilsKt {
    /**
     * Cached alternation of the web_filter_patterns entries; stays null until matchesFilterPattern
     * first compiles it.
     */
    public static Pattern filterPattern;
    public static Pattern blockPattern;
    /**
     * Returns true only when the whole value matches one of the block entries, since matches()
     * anchors at both ends; null or empty input returns false before any resource is read.
     */
    public static boolean matchesBlockPattern(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Compiled once, then kept in the static field so later calls skip the resource lookup.
        if (blockPattern == null) {
            StringBuilder sb = new StringBuilder();
            // Alternation pattern built from a string-array resource.
            for (String part : MujiApplication.instance.getResources().getStringArray(R.array.web_block_patterns)) {
                sb.append(part);
                sb.append("|");
            }
            String pattern = "";
            if (sb.length() > 0) {
                // Drops the separator left after the last entry, so entries a and b give a|b
                // rather than a|b|.
                sb.deleteCharAt(sb.length() - 1);
                pattern = sb.toString();
            }
            blockPattern = Pattern.compile(pattern);
        }
        return blockPattern.matcher(value).matches();
    }

    /**
     * Runs the optional callback first, then starts the splash screen from the fragment's host
     * activity; requireActivity throws if the fragment is not attached.
     */
    public static void finishSdk(Fragment fragment, Function0<Unit> clientInfoGetter) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$finishSdk");
        if (clientInfoGetter != null) {
            clientInfoGetter.invoke();
        }
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        launchSplash(requireActivity);
    }

    /**
     * Half-open range, so until(2, 5) is 2..4; when end is Integer.MIN_VALUE, end - 1 would wrap
     * to MAX_VALUE, so the empty range is returned instead.
     */
    public static IntRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(start, end - 1);
    }

    public static void logException(Throwable throwable) {
        // The caller trace is recorded before the throwable's message is read.
        logCallerTrace();
        throwable.getLocalizedMessage();
    }

    /**
     * Rebuilds the closed range with a new step whose sign follows the range's own direction; for
     * 0..10 with step 3 the progression yields 0, 3, 6, 9. A step of zero or below throws
     * IllegalArgumentException.
     */
    public static IntProgression stepRange(IntRange intRange, int step) {
        Intrinsics.checkNotNullParameter(intRange, "<this>");
        if (step > 0) {
            int currentStep = intRange.getStep();
            if (currentStep <= 0) {
                step = -step;
            }
            return IntProgression.Companion.fromClosedRange(intRange.getFirst(), intRange.getLast(), step);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
    }

    /**
     * Same scheme as matchesBlockPattern, but over web_filter_patterns and cached in
     * filterPattern.
     */
    public static boolean matchesFilterPattern(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (filterPattern == null) {
            StringBuilder sb = new StringBuilder();
            // Alternation pattern built from a string-array resource.
            for (String part : MujiApplication.instance.getResources().getStringArray(R.array.web_filter_patterns)) {
                sb.append(part);
                sb.append("|");
            }
            String pattern = "";
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                pattern = sb.toString();
            }
            filterPattern = Pattern.compile(pattern);
        }
        return filterPattern.matcher(value).matches();
    }

    public static void launchSplash(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Opens the splash activity with the DEFAULT redirect.
        context.startActivity(SplashActivity.createSplashIntent(context, FourthDefaultScreenRedirect.DEFAULT));
    }

    /**
     * Measures the view with the given sizes and MeasureSpec modes; a view whose visibility is 8
     * (View.GONE) is measured at 0 by 0 so it takes no space.
     */
    public static void measureView(View view, int width, int height, int widthMode, int heightMode) {
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        if (view.getVisibility() == 8) {
            height = 0;
            width = 0;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, widthMode), View.MeasureSpec.makeMeasureSpec(height, heightMode));
        view.getMeasuredWidth();
        view.getMeasuredHeight();
    }

    public static void measureViewAtMost(View view, int width, int height) {
        // Integer.MIN_VALUE is the bit pattern of View.MeasureSpec.AT_MOST, so both dimensions are
        // capped by width and height rather than fixed.
        measureView(view, width, height, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public static boolean isFromSource(MotionEvent event, int source) {
        // True only when every bit of source is set in the event's source, so a mask with two bits
        // requires both, not just one.
        return (event.getSource() & source) == source;
    }

    /** A stripped log call of the request listeners (ViewMappers kind 8): does nothing. */
    public static void logErrorAndUnlock() {
    }

    /**
     * Reads a fixed depth of the current stack trace and reduces that frame's class name to the
     * part after the last dot, so a.b.Caller gives Caller; the depth counts getStackTrace and this
     * method, so the frame read depends on how many helpers sit between the caller and here.
     */
    public static void logCallerTrace() {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        String className = stackTraceElement.getClassName();
        String[] split = Pattern.compile("[\\.]+").split(className);
        String simpleName = split[split.length - 1];
        stackTraceElement.getMethodName();
        stackTraceElement.getLineNumber();
    }

    public static ScaleAnimation createScaleAnimation(float fromScale, float toScale, long durationMillis) {
        // Scales both axes from fromScale to toScale around the view's centre (type 1 is
        // RELATIVE_TO_SELF at 0.5); fillAfter keeps the final scale once the animation ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(durationMillis);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    public static boolean isNearlyEqual(float value, float other) {
        // Tolerance is inclusive: 10 and 13 count as equal, 10 and 13.5 do not.
        return Math.abs(value - other) <= 3.0f;
    }

    /**
     * Parses leniently whatever the reader's setting, restoring the original flag in finally even
     * when parsing throws; stack overflow from deep nesting and out-of-memory errors are turned
     * into JsonParseException.
     */
    public static JsonElement parseJsonReader(JsonReader jsonReader) {
        boolean lenient = jsonReader.isLenient();
        jsonReader.setLenient(true);
        try {
            return Streams.parse(jsonReader);
        } catch (StackOverflowError e) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } catch (OutOfMemoryError e2) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e2);
        } finally {
            jsonReader.setLenient(lenient);
        }
    }

    public static void playPressAnimation(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // A zero-length animation with fillAfter snaps the view to 10% scale at once, so it stays
        // small during the 500 ms delay below.
        view.startAnimation(createScaleAnimation(0.1f, 0.1f, 0));
        Animation expandAnimation = createScaleAnimation(0.1f, 1.15f, 230);
        ScaleAnimation shrinkAnimation = createScaleAnimation(1.15f, 0.98f, 300);
        ScaleAnimation settleAnimation = createScaleAnimation(0.98f, 1.0f, 260);
        // Each listener gets the view and the next stage, chaining expand (0.1 to 1.15, 230 ms),
        // shrink (1.15 to 0.98, 300 ms) and settle (0.98 to 1.0, 260 ms).
        expandAnimation.setAnimationListener(new LoopingAnimationListener(view, shrinkAnimation));
        shrinkAnimation.setAnimationListener(new LoopingAnimationListener(view, settleAnimation));
        // The first stage is posted to the main looper after 500 ms, together with the view.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(28, view, expandAnimation), 500);
    }

    /**
     * Registers the finish callback with the fragment as lifecycle owner, so the dispatcher drops
     * it when the fragment is destroyed.
     */
    public static void setupFragmentBackPress(SdkFinisher sdkFinisher, Fragment fragment, Function0<Unit> clientInfoGetter) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$setupBackPressedFinishSdkDispatcher");
        ComponentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        requireActivity.getOnBackPressedDispatcher().addCallback(fragment, new FinishSdkBackCallback(sdkFinisher, fragment, clientInfoGetter, 1));
    }

    public static void setupActivityBackPress(SdkFinisher sdkFinisher, ComponentActivity agreementChromeClient, Function0<Unit> clientInfoGetter) {
        Intrinsics.checkParameterIsNotNull(agreementChromeClient, "$this$setupBackPressedFinishSdkDispatcher");
        // Activity variant: the activity itself is the lifecycle owner of the callback.
        agreementChromeClient.getOnBackPressedDispatcher().addCallback(agreementChromeClient, new FinishSdkBackCallback(sdkFinisher, agreementChromeClient, clientInfoGetter, 0));
    }

    /**
     * Besides parsing, rejects trailing content after the first value unless that value is JSON
     * null, so {} parses but {} x fails; malformed input and number errors become
     * JsonSyntaxException, other I/O errors JsonIOException.
     */
    public static JsonElement parseJson(String json) {
        StringReader stringReader = new StringReader(json);
        try {
            JsonReader jsonReader = new JsonReader(stringReader);
            JsonElement element = parseJsonReader(jsonReader);
            if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
            return element;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e2) {
            throw new JsonIOException(e2);
        } catch (NumberFormatException e3) {
            throw new JsonSyntaxException(e3);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
