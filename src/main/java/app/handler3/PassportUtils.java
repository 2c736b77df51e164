/*
 * Gathers helpers shared across the app: version and date parsing, hashing, text measurement and
 * styling, analytics events, in-app review, push-notification routing, and preference-backed
 * checks for login expiry and unlock windows. Several preference readers go through getAppContext,
 * which falls back to the application instance only when the given context is null. Methods share
 * state through default SharedPreferences keys such as pushInfo and through MujiApplication fields
 * such as previousScreenName and the review flags in config. The only mutable static here is
 * randomSeed, which nextRandom advances.
 */
package app.handler3;

import static app.concurrent.NetUtilsKt.logCallerTrace;
import static app.concurrent.NetUtilsKt.logException;
import static app.concurrent.NetUtilsKt.matchesBlockPattern;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.main.TaskDispatcher;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.SplashActivity;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.OpenBrowserDialogFragment;
import net.velnebex.passport.android.model.News;
import net.velnebex.passport.android.model.pinpoint.PushInfo;
import ui.bankaccount.PrefsUtil;
import http.DeviceHelper;

public abstract class PassportUtils {

    /**
     * True only when version is strictly newer than other, compared numerically part by part. The
     * shorter version is padded with "0", so "1.2" vs "1.2.0" is equal (false) and "1.10" vs "1.9"
     * is true. A non-numeric part throws NumberFormatException.
     */
    public static boolean isVersionGreater(String version, String other) {
        ArrayList versionParts = new ArrayList(Arrays.asList(version.split("\\.")));
        ArrayList otherParts = new ArrayList(Arrays.asList(other.split("\\.")));
        if (versionParts.size() > otherParts.size()) {
            for (int size = otherParts.size(); size < versionParts.size(); size++) {
                otherParts.add("0");
            }
        } else {
            for (int size = versionParts.size(); size < otherParts.size(); size++) {
                versionParts.add("0");
            }
        }
        // The first part that differs decides, and equal parts move on to the next, so "2.0.1" vs
        // "2.0.3" returns false at the third part.
        for (int i = 0; i < versionParts.size(); i++) {
            if (Integer.parseInt((String) versionParts.get(i)) > Integer.parseInt((String) otherParts.get(i))) {
                return true;
            }
            if (Integer.parseInt((String) versionParts.get(i)) < Integer.parseInt((String) otherParts.get(i))) {
                return false;
            }
        }
        return false;
    }

    /**
     * Parses input with inputTemplate and formats the result with outputTemplate, using the locale
     * from string resources for both. Null, empty or unparsable input returns null instead of
     * throwing.
     */
    public static String reformatDate(String input, String inputTemplate, String outputTemplate) {
        Locale locale = getLocale();
        if (input != null) {
            try {
                if (!input.isEmpty()) {
                    Date date = new SimpleDateFormat(inputTemplate, locale).parse(input);
                    return new SimpleDateFormat(outputTemplate, locale).format(date);
                }
            } catch (ParseException e) {
            }
        }
        return null;
    }

    /**
     * True only for the exact codes ARTICLE_SHOP_WIDE or EVENT_WIDE; null or empty input gives
     * false.
     */
    public static boolean isWideSpecialType(String str) {
        if (TextUtils.isEmpty(str) || (!str.equals("ARTICLE_SHOP_WIDE") && !str.equals("EVENT_WIDE"))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the MD5 digest of the string's bytes, in the platform default charset, as 32
     * lowercase hex characters. It returns an empty string if the MD5 algorithm is unavailable.
     */
    public static String md5Hex(String message) {
        StringBuffer buffer = new StringBuffer();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(message.getBytes())) {
                // Masking with 15 after the shift drops the sign extension of negative bytes, so
                // byte -1 yields "f" then "f" rather than a long hex string.
                buffer.append(Integer.toHexString((b >> 4) & 15));
                buffer.append(Integer.toHexString(b & 15));
            }
        } catch (NoSuchAlgorithmException e) {
        }
        return buffer.toString();
    }

    /** The files of a chooser result that picked several (clip data, no data URI), or null otherwise. */
    public static Uri[] clipDataUris(Intent intent) {
        if (intent == null || intent.getData() != null || intent.getClipData() == null) {
            return null;
        }
        Uri[] uris = new Uri[intent.getClipData().getItemCount()];
        for (int k = 0; k < uris.length; k++) {
            uris[k] = intent.getClipData().getItemAt(k).getUri();
        }
        return uris;
    }

    /**
     * Returns the first 14 characters when they form a valid yyyyMMddHHmmss timestamp, otherwise
     * null. Input shorter than 14 characters throws inside the try and also gives null; trailing
     * characters are ignored.
     */
    public static String parseTimestamp(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                String substring = str.substring(0, 14);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // Strict parsing rejects out-of-range fields such as month 13 or minute 61 instead
                // of rolling them over.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.parse(substring);
                return substring;
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static int randomSeed = 0;

    // Linear congruential generator step.
    public static int nextRandom() {
        // The mask clears the sign bit, so the value stays within 0 to 2147483647 after int
        // overflow; from seed 0 the first call returns 12345. The seed is shared static state, so
        // the same seed replays the same sequence.
        randomSeed = (randomSeed * 1103515245 + 12345) & 2147483647;
        return randomSeed;
    }

    /**
     * Fills a Point with the default display's width and height in pixels, looked up through the
     * window service.
     */
    public static Point getScreenSize(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        return point;
    }

    /**
     * Sets the text on the given view, then measures it with width capped at fixedWidth and height
     * unconstrained, so the returned height reflects the wrapped lines. The view keeps the new
     * text afterwards.
     */
    public static int measureTextHeight(CharSequence charSequence, TextView textView, int fixedWidth)
    {
        textView.setText(charSequence, TextView.BufferType.SPANNABLE);
        textView.measure(View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    /**
     * Reads the JSON stored under the pushInfo preference and deserializes it into PushInfo; a
     * missing or empty value returns null without parsing.
     */
    public static PushInfo getPushInfo(Context context) {
        Context appContext = getAppContext(context);
        String str = "";
        if (appContext != null) {
            String string = PreferenceManager.getDefaultSharedPreferences(appContext).getString("pushInfo", "");
            if (string != null && !string.equals("")) {
                str = string;
            }
        }
        PushInfo pushInfo;
        if (!TextUtils.isEmpty(str)) {
            pushInfo = GsonInstrumentation.fromJson(new Gson(), str, PushInfo.class);
            logCallerTrace();
        } else {
            pushInfo = null;
        }
        return pushInfo;
    }

    /**
     * Same pattern for the pushInfoMap key, deserialized with the generic type that
     * PushInfoMapType provides; a null context or absent value returns null.
     */
    public static Map getPushInfoMap(Context context) {
        Map hashMap = null;
        if (context != null) {
            Context appContext = getAppContext(context);
            String string = appContext != null ? PreferenceManager.getDefaultSharedPreferences(appContext).getString("pushInfoMap", "") : "";
            if (!TextUtils.isEmpty(string)) {
                hashMap = (Map) GsonInstrumentation.fromJson(new Gson(), string, new PushInfoMapType().getType());
            }
        }
        return hashMap;
    }

    /**
     * Builds the locale from the language, country and variant string resources, read through
     * MujiApplication.appContext.
     */
    public static Locale getLocale() {
        String language = MujiApplication.appContext.getString(R.string.locale_language);

        String country = MujiApplication.appContext.getString(R.string.locale_country);

        return new Locale(language, country, MujiApplication.appContext.getString(R.string.locale_variant));
    }

    /**
     * Returns the given context unchanged whenever it is non-null. Only a null context is replaced
     * by the application context, and null comes back when no application instance exists either.
     */
    public static Context getAppContext(Context context) {
        return (context != null || MujiApplication.instance == null) ? context : MujiApplication.instance.getApplicationContext();
    }

    /**
     * Converts camel case to upper snake case by putting an underscore before each uppercase
     * letter except at the start, and uppercasing everything, so "MoneyTransfer" becomes
     * "MONEY_TRANSFER". Null or empty input is returned unchanged.
     */
    public static final String toUpperSnake(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // A capacity of twice the length covers the worst case of an underscore before every
        // character.
        StringBuilder sb = new StringBuilder(str.length() + str.length());
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (Character.isUpperCase(charAt)) {
                sb.append(sb.length() != 0 ? '_' : "").append(Character.toUpperCase(charAt));
            }
            else {
                sb.append(Character.toUpperCase(charAt));
            }
        }
        return sb.toString();
    }

    /**
     * Removes entries from the given list in place and returns the ids that remain, in order.
     * Later entries that are wide special types, are unpublished, or repeat an earlier id are
     * dropped, which keeps the first occurrence of each id.
     */
    public static ArrayList<String> filterNews(List<News> newsList) {
        for (int i = 0; i < newsList.size() - 1; i++) {
            String id = newsList.get(i).getId();
            // Walks backward from the end so that removals do not shift indexes still to be
            // visited; the outer bound is re-read as the list shrinks. Example: for [A, B(wide),
            // A] at i = 0, the second A is dropped, then B, leaving [A].
            for (int size = newsList.size() - 1; size > i; size--) {
                News news = newsList.get(size);
                if (isWideSpecialType(news.getDeliveryTypeCode())) {
                    newsList.remove(size);
                } else if (!newsList.get(size).isArticlePublishStatus()) {
                    newsList.remove(size);
                } else if (id.equals(news.getId())) {
                    logCallerTrace();
                    newsList.remove(size);
                }
            }
        }
        // The inner loop never examines index 0, so the first entry gets its own publish and
        // wide-type check here.
        if (!newsList.isEmpty()) {
            if (!newsList.get(0).isArticlePublishStatus()) {
                newsList.remove(0);
            } else if (isWideSpecialType(newsList.get(0).getDeliveryTypeCode())) {
                newsList.remove(0);
            }
        }
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<News> it = newsList.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getId());
        }
        return arrayList;
    }

    /**
     * Routes a tapped push. When no activity has been started it relaunches SplashActivity;
     * otherwise it opens MainActivity with the stored target id. A null context or a missing
     * application instance does nothing.
     */
    public static void openPushTarget(Context context) {
        boolean z = true;
        if (MujiApplication.instance != null && context != null) {
            if (MujiApplication.instance.startedCount <= 0) {
                logCallerTrace();
                z = false;
            } else {
                logCallerTrace();
            }
            if (z) {
                PushInfo pushInfo = getPushInfo(context);
                String str = null;
                if (pushInfo != null && !TextUtils.isEmpty(pushInfo.getTargetId())) {
                    str = pushInfo.getTargetId();
                }
                // Without a target id nothing is launched, and the stored pushInfo is kept.
                if (!TextUtils.isEmpty(str)) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("target", str);
                    intent.setFlags(268468224);
                    context.startActivity(intent);
                    // The stored push is removed with a synchronous commit after launching, so a
                    // later call finds no target and does not open it again.
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    edit.remove("pushInfo");
                    edit.commit();
                    return;
                }
                return;
            }
            Intent splashIntent = new Intent(context, SplashActivity.class);
            splashIntent.setFlags(268468224);
            context.startActivity(splashIntent);
        }
    }

    /**
     * Starts the Play in-app review request and hands its completion to TaskDispatcher. Without
     * waiting for that result, it stores today as yyyyMMdd under appReviewShopDate and turns off
     * all four review triggers in MujiApplication.config. A null activity does nothing.
     */
    public static void requestReview(final Context context, final FragmentActivity activity) {
        if (activity != null) {
            // Falls back to the passed context when it has no application context.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            // In-app review request flow of the Play review library.
            ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
            Task task = reviewManager.requestReviewFlow();
            task.addOnCompleteListener(new TaskDispatcher(16, reviewManager, activity));
            String format = new SimpleDateFormat("yyyyMMdd", LocaleConstants.LOCALE).format(new Date());
            Context prefsContext = getAppContext(context.getApplicationContext());
            if (prefsContext != null) {
                PrefsUtil.putString(prefsContext, "appReviewShopDate", format);
            }
            MujiApplication.config.reviewEnabled = false;
            MujiApplication.config.favoriteProductReview = false;
            MujiApplication.config.favoriteArticleReview = false;
            MujiApplication.config.completePurchaseReview = false;
        }
    }

    /**
     * Returns the installed versionName of this package. With no usable context, or if the package
     * lookup fails (which is logged), it returns an empty string.
     */
    public static String getAppVersionName(Context context) {
        Context ctx = getAppContext(context);

        if (ctx != null) {
            try {
                return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                logException(e);
            }
        }
        return "";
    }

    /**
     * Reads the last auto-login day, stored as yyyy/MM/dd, and reports expiry once the current
     * time is past that day's midnight plus 29 days. A null context, a missing date (the empty
     * string fails to parse) or an unparsable date returns false.
     */
    public static boolean isLoginExpired(Context context)  {
        try {
            if(context == null) {
                return false;
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", LocaleConstants.LOCALE);

            String lastDate = PreferenceManager.getDefaultSharedPreferences(context).getString("auto_login_last_date", "");
            String str = "";
            if (!TextUtils.isEmpty(lastDate)) {
                str = lastDate;
            }
            Date date = sdf.parse(str);
            Date curDate = new Date(System.currentTimeMillis());;

            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date);
            // Example: a stored day D parses to D at 00:00, so the login counts as expired from
            // any moment after 00:00 on day D+29.
            cal1.add(Calendar.DATE, 29);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(curDate);

            int tmpcal = cal2.compareTo(cal1);

            Objects.toString(date);
            logCallerTrace();
            curDate.toString();
            logCallerTrace();

            if(tmpcal > 0) {
                logCallerTrace();
                return true;
            } else {
                logCallerTrace();
                return false;
            }
        } catch (ParseException e) {
            logException(e);
        }
        return false;
    }

    /**
     * Asks the framework BiometricManager whether biometrics can be used, accepting
     * BIOMETRIC_SUCCESS and result code 11. It reads the context from DeviceHelper.instance, so
     * that must be set before the call.
     */
    public static boolean canUseBiometric() {
        Context context = DeviceHelper.instance.context;
        BiometricManager bioMan = context.getSystemService(BiometricManager.class);
        int result = bioMan.canAuthenticate();
        return (result == BiometricManager.BIOMETRIC_SUCCESS || result == 11);
    }

    /**
     * Shows OpenBrowserDialogFragment for the URL only when the activity exists and
     * matchesBlockPattern accepts the URL. The return value tells the caller whether the dialog
     * took over.
     */
    public static boolean openBrowser(FragmentActivity activity, String url) {
        if (activity != null && matchesBlockPattern(url)) {
            OpenBrowserDialogFragment.newInstance(null, url).showDialog(activity.getSupportFragmentManager());
            return true;
        }
        return false;
    }

    /**
     * True only while the current time is before the moment stored under authUnlockDate as
     * yyyyMMddHHmmss. A missing, empty or unparsable value returns false.
     */
    public static boolean isAuthUnlockValid() {
        Context context = getAppContext(DeviceHelper.instance.context);

        String prefsValue = "";
        if (context != null) {
            String prefsString = PreferenceManager.getDefaultSharedPreferences(context).getString("authUnlockDate", "");
            if (prefsString != null && !prefsString.equals("")) {
                prefsValue = prefsString;
            }
        }

        if (prefsValue.isEmpty()) {
            return false;
        }

        Date setDate = null;
        Date nowDate = null;

        try {
            setDate = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE).parse(prefsValue);
            nowDate = new Date(System.currentTimeMillis());

            if (nowDate.before(setDate)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            String message = e.getMessage();
            logCallerTrace();
        }
        return false;
    }

    /**
     * Sends the event to Firebase Analytics; a null context drops it silently.
     */
    public static void logAnalyticsEvent(Context context, String event, Bundle bundle) {
        if (context != null) {
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
            Objects.toString(bundle);
            logCallerTrace();
        }
    }

    /**
     * Builds the add_to_wishlist bundle. An empty value or discount is sent as "0", quantity is
     * always "1", and item name and price are left out when empty. Item id, brand and index are
     * put in as given.
     */
    public static void logAddToWishlist(Context context, String value, String itemId, String itemName, String price, String discount, String brandName, String index) {
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString(context.getString(R.string.analytics_param_screen_class), context.getString(R.string.analytics_value_screen_class));
            if (!TextUtils.isEmpty(value)) {
                bundle.putString("value", value);
            } else {
                bundle.putString("value", "0");
            }
            bundle.putString(context.getString(R.string.analytics_param_item_id), itemId);
            if (!TextUtils.isEmpty(itemName)) {
                bundle.putString("item_name", itemName);
            }
            if (!TextUtils.isEmpty(price)) {
                bundle.putString("price", price);
            }
            bundle.putString("quantity", "1");
            bundle.putString("discount", TextUtils.isEmpty(discount) ? "0" : discount);
            bundle.putString(context.getString(R.string.analytics_param_brand), brandName);
            bundle.putString("index", index);
            logAnalyticsEvent(context, "add_to_wishlist", bundle);
        }
    }

    /**
     * Resolves both string resources and forwards them to logScreenView with no item list id.
     */
    public static void logScreenViewRes(Context context, int screenNameRes, int screenClassRes) {
        if (context != null) {
            logScreenView(context, context.getString(screenNameRes), context.getString(screenClassRes), null);
        }
    }

    /**
     * Adds the previous screen name when one is recorded, then records this screen as the previous
     * one for the next call. MujiApplication.instance must exist, because both steps dereference
     * it.
     */
    public static void logScreenView(Context context, String screenName, String screenClass, String itemListId) {
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screenName);
            bundle.putString("screen_class", screenClass);
            String previousScreenName = MujiApplication.instance.previousScreenName;
            if (!TextUtils.isEmpty(previousScreenName)) {
                bundle.putString(context.getString(R.string.analytics_param_previous_screen), previousScreenName);
            }
            if (!TextUtils.isEmpty(itemListId)) {
                bundle.putString("item_list_id", itemListId);
            }
            logAnalyticsEvent(context, "screen_view", bundle);
            // Stored only after the event is built, so the event carries the earlier screen, not
            // this one.
            MujiApplication.instance.previousScreenName = screenName;
        }
    }

    /**
     * Acts only on MainActivity, and only when the bottom navigation view sits in a
     * CoordinatorLayout with a HideBottomViewOnScrollBehavior; anything else is a silent no-op.
     */
    public static void animateBottomBar(Activity paramActivity) {
        if ((paramActivity != null) && ((paramActivity instanceof MainActivity)))
        {
            View paramBehavior = paramActivity.findViewById(R.id.bottom_nav_view);
            if (paramBehavior == null || !(paramBehavior.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) {
                return;
            }
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) paramBehavior.getLayoutParams()).getBehavior();
            if ((behavior == null) || (!(behavior instanceof HideBottomViewOnScrollBehavior))) {
                return;
            }
            // Slides the bar back in unless it is already shown.
            ((HideBottomViewOnScrollBehavior) behavior).slideUp(paramBehavior);
        }
    }

    /**
     * Appends the string with an absolute text size of paramInt pixels. When paramBoolean is set,
     * it also adds a StyleSpan over the range just appended.
     */
    public static void appendSizedText(SpannableStringBuilder paramSpannableStringBuilder, String paramString, int paramInt, boolean paramBoolean) {
        paramSpannableStringBuilder.append(paramString, new AbsoluteSizeSpan(paramInt, false), 33);
        if (paramBoolean)
        {
            // The start is the length before the append, found by subtracting the appended length
            // and clamped at 0, so the style covers only the new text.
            int start = paramSpannableStringBuilder.length() - paramString.length() > 0 ? paramSpannableStringBuilder.length() - paramString.length() : 0;
            paramSpannableStringBuilder.setSpan(new StyleSpan(1), start, paramSpannableStringBuilder.length(), 17);
        }
    }


}
