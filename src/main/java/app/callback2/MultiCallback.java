/*
 * Routes the results of network requests, location updates, paged-list loads and a push-token task
 * to the screen objects that show them. One class serves many screens: the integer kind picks a
 * branch and target holds the object that branch casts and acts on, such as a fragment, an
 * activity, a view, a web view client, a PinpointManager, an okhttp Call or a collection. The
 * restore flows chain callbacks: a kind 17 or 21 success clears stored login data, then calls
 * loadAccount with a new kind 16 or 20 MultiCallback whose target is the first callback, and
 * onFinish reaches the screen back through target.target. A kind 24 instance collects request
 * fields through putValue and renders them with toString, and enqueueRequest sends an okhttp Call
 * target with a callback bound to the main thread.
 */
package app.callback2;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import app.api.FinishListener;
import app.api.ItemListener;
import app.api.LoadListener;
import app.api.PagedListLoader;
import app.auth2.AuthPrefs;
import app.callback.ClientCallbackHolder;
import net.velnebex.passport.android.R;
import request.ListChoiceRequest;
import app.concurrent.NetUtilsKt;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.location.LocationConsumer;
import app.login.ui.HemmingSettingAdapter;
import app.login.ui.LoginWebViewClient;
import app.login.ui.RestoreCardClickListener;
import app.login.ui.RestoreMailClickListener;
import app.marketing.MarketingCloudHelper;
import app.net2.ResultCallback;
import app.passport.GiftRepository;
import app.veldavel.MultiModeWebViewClient;
import app.restore.RestoreType;
import app.voice.VoiceUiAction;
import app.voice.WebViewEvent;
import app.url.UrlBuilder;
import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

import net.velnebex.passport.android.IntroductionActivity;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;
import net.velnebex.passport.android.dialog.RestoreOnlyDialogFragment;
import net.velnebex.passport.android.fragment.common.LocationBaseFragment;
import net.velnebex.passport.android.fragment.common.MapBaseFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.fragment.common.WebFragment;
import net.velnebex.passport.android.fragment.other.HemmingSettingListFragment;
import net.velnebex.passport.android.fragment.other.RestoreCardFragment;
import net.velnebex.passport.android.fragment.other.RestoreIDFragment;
import net.velnebex.passport.android.fragment.other.RestoreMailFragment;
import net.velnebex.passport.android.fragment.web.GeneralWebFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.viewutil.VoiceUIState;
import net.velnebex.passport.android.view.viewutil.VoiceUIView;

import org.json.JSONArray;
import org.json.JSONException;

import app.callback3.CallbackDispatcher;
import net.velnebex.passport.android.model.review.UserReviewCount;
import org.json.JSONObject;

/**
 * onSuccess, onError2, onFailure2, onFinish and toString switch on kind. onLocation, onFinish2,
 * onLoadFailed, onComplete, putValue and enqueueRequest ignore kind and cast target to one fixed
 * type each. So an instance must only be handed to the listener slots its target type can serve,
 * or the cast throws ClassCastException.
 */
public final class MultiCallback implements LoadListener, LocationConsumer, ItemListener, FinishListener, OnCompleteListener {
    /**
     * Selects the branch run by each switching method. The switches name kinds 5, 10, 13, 14, 15,
     * 16, 17, 18, 19, 21, 24 and 26; any other value falls into each switch's default branch, and
     * the constructors below set kinds 22 to 25 themselves.
     */
    public final int kind;
    /**
     * Not final, so it can be replaced after construction. Its required type depends on kind, for
     * example a RestoreOnlyDialogFragment for kind 5, a CallbackDispatcher for kind 10 and a
     * VoiceUIView for the default branches. Nothing checks it here; a mismatch only shows up as a
     * ClassCastException when a callback fires.
     */
    public Object target;

    /**
     * General constructor with no validation; the caller must pair kind with a target of the type
     * that kind's branches cast to.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a kind 25 instance around a header map. None of the switches name kind 25, so
     * toString falls back to Object.toString for it.
     */
    public MultiCallback(Map headers) {
        this.kind = 25;
        // Throws at once when headers is null, so a kind 25 instance never holds a null map.
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.target = headers;
    }

    /**
     * Only kinds 22 and 24 get a fresh collection; kind 23 (the only other kind built this way)
     * and any other kind leave target null.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
        // The nesting means kind 23 skips every assignment, so its target keeps the field default
        // of null; kind 22 gets an insertion-ordered set with no duplicates.
        if (kind != 22) {
            if (kind != 23) {
                if (kind != 24) {
                    this.target = null;
                } else {
                    // A TreeMap sorts keys in natural order, so the fields added through putValue
                    // come out of toString sorted: putting "name" and then "age" renders "age"
                    // first.
                    this.target = new TreeMap<>();
                }
            }
        } else {
            this.target = new LinkedHashSet();
        }
    }

    /**
     * Static helper that needs no instance. It returns false when PassportUtils.getAppContext
     * gives null, when there is no active network, or when the active network exists but is not
     * yet connected; only a connected active network gives true.
     */
    public static boolean isNetworkConnected(Context context) {
        Context appContext = PassportUtils.getAppContext(context);
        boolean networkConnected = false;
        if (appContext != null) {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, so the cast to
            // ConnectivityManager matches what the system returns for that name.
            ConnectivityManager systemService = (ConnectivityManager) appContext.getSystemService(
                    "connectivity");
            NetworkInfo activeNetworkInfo = systemService.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                networkConnected = true;
            }
        }
        return networkConnected;
    }

    /**
     * Ignores kind: target must be a HemmingSettingListFragment. It makes the same
     * updateEmptyState(false) call as the kind 14 success path and onLoadFailed.
     */
    public void onFinish2() {
        NetUtilsKt.logCallerTrace();
        HemmingSettingListFragment f = (HemmingSettingListFragment) this.target;
        f.updateEmptyState(false);
    }

    @Override
    public void onResult(LocationResult locationResult) {
    }

    /**
     * Ignores kind: target must be a MapBaseFragment. A null location leaves the latitude and
     * longitude it stored before unchanged.
     */
    @Override
    public void onLocation(Location location) {
        if (location != null) {
            double latitude = location.getLatitude();
            // The object is cast to MapBaseFragment, but its coordinate fields are written through
            // the LocationBaseFragment type.
            LocationBaseFragment mapBaseFragment = (MapBaseFragment) this.target;
            mapBaseFragment.latitude = latitude;
            double longitude = location.getLongitude();
            mapBaseFragment.longitude = longitude;
        }
    }

    /**
     * The value comes first and the key second. It only works when target is a TreeMap, as a kind
     * 24 instance has: kind 22 gives a ClassCastException and kind 23 a NullPointerException. A
     * repeated key replaces the earlier value, and a null key throws, because TreeMap compares
     * keys in natural order.
     */
    public void putValue(Object obj, String str) {
        TreeMap<String, Object> treeMap = (TreeMap<String, Object>) this.target;
        treeMap.put(str, obj);
    }

    @Override
    public void onError2(int i) {
        // Handles an error response carrying the numeric code i. The restore kinds turn a few
        // codes into specific dialogs and send every other code to one generic error dialog with
        // an inquiry link. Kinds 10 and 26 are described by the comment above their cases, and any
        // kind not listed resets the voice view.
        switch (kind) {
            case 5: {
                NetUtilsKt.logCallerTrace();
                RestoreOnlyDialogFragment restoreOnlyDialogFragment = (RestoreOnlyDialogFragment)
                        target;
                // Progress is hidden and the submit button re-enabled before any dialog is chosen,
                // so the form can be sent again after whatever dialog appears is dismissed.
                restoreOnlyDialogFragment.setProgressVisible(false);
                restoreOnlyDialogFragment.submitButton.setEnabled(true);
                // The mail branch maps 201 to the deleted dialog, 203 to mismatch and 205 to the
                // mail message; any other code, 206 included, gets the generic dialog. If
                // restoreType is neither MAIL nor CARD, no dialog is shown, though progress was
                // already hidden.
                if (restoreOnlyDialogFragment.restoreType.equals(RestoreType.MAIL)) {
                    if (i == 201) {
                        AlertDialogFragment alertDialogFragment =
                                AlertDialogFragment.createWithTitle(restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_deleted_title),
                                        restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_deleted_message));
                        alertDialogFragment.showDialog(restoreOnlyDialogFragment
                                .getFragmentManager());
                    } else if (i == 203) {
                        AlertDialogFragment alertDialogFragment =
                                AlertDialogFragment.createWithTitle(restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_mismatch_title),
                                        restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_mismatch_message));
                        alertDialogFragment.showDialog(restoreOnlyDialogFragment
                                .getFragmentManager());
                    } else if (i == 205) {
                        AlertDialogFragment alertDialogFragment =
                                AlertDialogFragment.createWithTitle(restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_title),
                                        restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_mail_message));
                        alertDialogFragment.showDialog(restoreOnlyDialogFragment
                                .getFragmentManager());
                    } else {
                        // Fallback for any unlisted code. The title, message and buildLink
                        // arguments are the same in all the generic restore dialogs of onError2
                        // and onFailure2, so changing one means changing them all.
                        ErrorDialogNeutralButtonFragment errorDialogNeutralButtonFragment =
                                ErrorDialogNeutralButtonFragment.newInstance(
                                        restoreOnlyDialogFragment, 2,
                                        restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_title),
                                        restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_message),
                                        UrlBuilder.buildLink(restoreOnlyDialogFragment
                                                .getString
                                                        (R.string.button_inquiry),
                                                restoreOnlyDialogFragment.getString
                                                        (R.string.button_ok_close), false));
                        errorDialogNeutralButtonFragment.showDialog(restoreOnlyDialogFragment
                                .getFragmentManager());
                    }
                } else if (restoreOnlyDialogFragment.restoreType.equals(RestoreType
                        .CARD)) {
                    // The card branch reads the same codes differently: 201 means locked rather
                    // than deleted, 205 shows the card message, and only here does 206 get its own
                    // not-found dialog. For example, code 206 gives not-found for a card but the
                    // generic dialog for mail.
                    if (i == 201) {
                        AlertDialogFragment alertDialogFragment =
                                AlertDialogFragment.createWithTitle(restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_locked_title),
                                        restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_locked_message));
                        alertDialogFragment.showDialog(restoreOnlyDialogFragment
                                .getFragmentManager());
                    } else if (i == 203) {
                        AlertDialogFragment alertDialogFragment =
                                AlertDialogFragment.createWithTitle(restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_mismatch_title),
                                        restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_mismatch_message));
                        alertDialogFragment.showDialog(restoreOnlyDialogFragment
                                .getFragmentManager());
                    } else if (i == 205) {
                        AlertDialogFragment alertDialogFragment =
                                AlertDialogFragment.createWithTitle(restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_title),
                                        restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_card_message));
                        alertDialogFragment.showDialog(restoreOnlyDialogFragment
                                .getFragmentManager());
                    } else if (i == 206) {
                        AlertDialogFragment alertDialogFragment =
                                AlertDialogFragment.createWithTitle(restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_not_found_title),
                                        restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_not_found_message));
                        alertDialogFragment.showDialog(restoreOnlyDialogFragment
                                .getFragmentManager());
                    } else {
                        ErrorDialogNeutralButtonFragment errorDialogNeutralButtonFragment =
                                ErrorDialogNeutralButtonFragment.newInstance(
                                        restoreOnlyDialogFragment, 2,
                                        restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_title),
                                        restoreOnlyDialogFragment.getString
                                                (R.string.restore_error_message),
                                        UrlBuilder.buildLink(restoreOnlyDialogFragment
                                                .getString
                                                        (R.string.button_inquiry),
                                                restoreOnlyDialogFragment.getString
                                                        (R.string.button_ok_close), false));
                        errorDialogNeutralButtonFragment.showDialog(restoreOnlyDialogFragment
                                .getFragmentManager());
                    }
                }
                // The kind 5 branch returns here whatever the code, so it never reaches the
                // voice-view default.
                return;
            }
            // Kind 13 only logs on error; the user properties set by its success path stay as they
            // were.
            case 13:
                NetUtilsKt.logCallerTrace();
                return;
            // The error, failure and success paths of kind 15 all call scheduleTimeoutCheck, so
            // the login web client schedules its check whatever the request outcome.
            case 15:
                NetUtilsKt.logCallerTrace();
                LoginWebViewClient.scheduleTimeoutCheck((LoginWebViewClient) target);
                return;
            // Kind 17 uses the code table of kind 5's card branch (201 locked, 203 mismatch, 205
            // card message, 206 not found, anything else generic). Progress is hidden through the
            // static RestoreCardFragment helper on the listener's fragment before the dialog is
            // shown.
            case 17: {
                NetUtilsKt.logCallerTrace();
                RestoreCardClickListener restoreCardClickListener =
                        (RestoreCardClickListener) target;
                RestoreCardFragment.setProgressVisible(restoreCardClickListener.fragment,
                        false);
                MujiBaseFragment mujiBaseFragment = restoreCardClickListener.fragment;
                // Each code branch returns at once, so exactly one dialog is shown per error.
                if (i == 201) {
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.createWithTitle(
                            mujiBaseFragment.getString(R.string.restore_error_locked_title),
                            mujiBaseFragment.getString(R.string.restore_error_locked_message));
                    alertDialogFragment.showDialog(mujiBaseFragment.getFragmentManager());
                    return;
                } else if (i == 203) {
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.createWithTitle(
                            mujiBaseFragment.getString(R.string.restore_error_mismatch_title),
                            mujiBaseFragment.getString(R.string.restore_error_mismatch_message));
                    alertDialogFragment.showDialog(mujiBaseFragment.getFragmentManager());
                    return;
                } else if (i == 205) {
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.createWithTitle(
                            mujiBaseFragment.getString(R.string.restore_error_title),
                            mujiBaseFragment.getString(R.string.restore_error_card_message));
                    alertDialogFragment.showDialog(mujiBaseFragment.getFragmentManager());
                    return;
                } else if (i == 206) {
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.createWithTitle(
                            mujiBaseFragment.getString(R.string.restore_error_not_found_title),
                            mujiBaseFragment.getString(R.string.restore_error_not_found_message));
                    alertDialogFragment.showDialog(mujiBaseFragment.getFragmentManager());
                    return;
                } else {
                    ErrorDialogNeutralButtonFragment errorDialogNeutralButtonFragment =
                            ErrorDialogNeutralButtonFragment.newInstance
                                    (mujiBaseFragment, 2,
                                            mujiBaseFragment.getString(R.string.restore_error_title),
                                            mujiBaseFragment.getString(R.string.restore_error_message),
                                            UrlBuilder.buildLink(mujiBaseFragment.getString
                                                            (R.string.button_inquiry),
                                                    mujiBaseFragment.getString(R.string.button_ok_close),
                                                    false));
                    errorDialogNeutralButtonFragment.showDialog(mujiBaseFragment.getFragmentManager())
                    ;
                    return;
                }
            }
            // Kind 21 uses the code table of kind 5's mail branch (201 deleted, 203 mismatch, 205
            // mail message). It has no 206 case, so 206 falls through to the generic dialog, and
            // its progress is hidden with RestoreMailFragment.setActivityViewVisible.
            case 21: {
                NetUtilsKt.logCallerTrace();
                RestoreMailClickListener restoreMailClickListener =
                        (RestoreMailClickListener) target;
                RestoreMailFragment.setActivityViewVisible(restoreMailClickListener.fragment, false);
                MujiBaseFragment mujiBaseFragment = restoreMailClickListener.fragment;
                if (i == 201) {
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.createWithTitle(
                            mujiBaseFragment.getString(R.string.restore_error_deleted_title),
                            mujiBaseFragment.getString(R.string.restore_error_deleted_message));
                    alertDialogFragment.showDialog(mujiBaseFragment.getFragmentManager());
                    return;
                } else if (i == 203) {
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.createWithTitle(
                            mujiBaseFragment.getString(R.string.restore_error_mismatch_title),
                            mujiBaseFragment.getString(R.string.restore_error_mismatch_message));
                    alertDialogFragment.showDialog(mujiBaseFragment.getFragmentManager());
                    return;
                } else if (i == 205) {
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.createWithTitle(
                            mujiBaseFragment.getString(R.string.restore_error_title),
                            mujiBaseFragment.getString(R.string.restore_error_mail_message));
                    alertDialogFragment.showDialog(mujiBaseFragment.getFragmentManager());
                    return;
                } else {
                    ErrorDialogNeutralButtonFragment errorDialogNeutralButtonFragment =
                            ErrorDialogNeutralButtonFragment.newInstance
                                    (mujiBaseFragment, 2,
                                            mujiBaseFragment.getString(R.string.restore_error_title),
                                            mujiBaseFragment.getString(R.string.restore_error_message),
                                            UrlBuilder.buildLink(mujiBaseFragment.getString
                                                            (R.string.button_inquiry),
                                                    mujiBaseFragment.getString(R.string.button_ok_close),
                                                    false));
                    errorDialogNeutralButtonFragment.showDialog(mujiBaseFragment.getFragmentManager())
                    ;
                    return;
                }
            }
            // Kind 26 shows the same non-cancelable dialog on error, failure and success, then
            // hides progress.
            // Kind 10: the review counts of the review list screen (target its CallbackDispatcher);
            // an error or failure shows zero counts.
            case 10: {
                ((CallbackDispatcher) target).clearReviewCounts();
                return;
            }
            case 26: {
                IntroductionActivity introductionActivity =
                        (IntroductionActivity) target;
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(1, null,
                        introductionActivity.getString(R.string.restore_success));
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.showDialog(introductionActivity.getSupportFragmentManager());
                int currentPage = IntroductionActivity.currentPage;
                introductionActivity.setLoadingVisible(false);
                return;
            }
            // Any kind not named above lands here and must carry a VoiceUIView target. resetToIdle
            // runs on the instance before the static resetView is called with it.
            default: {
                int defaultMode = VoiceUIView.defaultMode;
                VoiceUIView voiceUIView = (VoiceUIView) target;
                voiceUIView.resetToIdle();
                VoiceUIView.resetView(voiceUIView);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // getResult is read only after isSuccessful is true, since a failed GMS Task throws from
        // getResult. A failed task is only logged, and nothing is registered.
        if (task.isSuccessful()) {
            String result = (String) task.getResult();
            NetUtilsKt.logCallerTrace();
            // Ignores kind: target must be the PinpointManager. The result string is passed as the
            // device token both to Pinpoint's notification client and to
            // MarketingCloudHelper.setPushToken.
            PinpointManager pinpointManager = (PinpointManager) target;
            pinpointManager.getNotificationClient().registerDeviceToken(result);
            MarketingCloudHelper marketingCloudHelper = MarketingCloudHelper.getInstance();
            marketingCloudHelper.getClass();
            MarketingCloudHelper.setPushToken(result);
        } else {
            Objects.toString(task.getException());
            NetUtilsKt.logCallerTrace();
        }
    }

    @Override
    public void onFinish() {
        // Called when a request with no body to handle completes. Kinds 16 and 20 come from the
        // chained loadAccount calls in onSuccess, so their target is the earlier kind 17 or 21
        // MultiCallback and the screen is reached through its target. Each branch ends with a
        // non-cancelable restore_success dialog.
        switch (kind) {
            // Kind 16 follows the kind 17 card restore: it hides that fragment's progress, then
            // shows the success dialog on the fragment's own fragment manager.
            case 16: {
                MultiCallback multiCall = (MultiCallback) target;
                RestoreCardFragment.setProgressVisible(((RestoreCardClickListener)
                        multiCall.target).fragment, false);
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(1,
                        ((RestoreCardClickListener) multiCall.target).fragment,
                        ((RestoreCardClickListener) multiCall.target).fragment.getString
                                (R.string.restore_success));
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.showDialog(((RestoreCardClickListener) multiCall.target)
                        .fragment.getFragmentManager());
                return;
            }
            // Kind 18 expects a ListChoiceRequest whose fragment is a RestoreIDFragment. Unlike
            // kind 16, it shows the dialog first and hides progress afterwards.
            case 18: {
                ListChoiceRequest listChoiceRequest = (ListChoiceRequest) target;
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(1,
                        (RestoreIDFragment) listChoiceRequest.fragment, ((RestoreIDFragment)
                                listChoiceRequest.fragment).getString(R.string.restore_success));
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.showDialog(((RestoreIDFragment) listChoiceRequest.fragment)
                        .getFragmentManager());
                ((RestoreIDFragment) listChoiceRequest.fragment).setProgressVisible(false);
                return;
            }
            // Kind 19 reads the RestoreIDFragment from ClientCallbackHolder.secondary and changes
            // no progress state; it only shows the success dialog.
            case 19: {
                ClientCallbackHolder clientCallbackHolder = (ClientCallbackHolder) target;
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(1,
                        (RestoreIDFragment) clientCallbackHolder.secondary, ((RestoreIDFragment)
                                clientCallbackHolder.secondary).getString(R.string.restore_success));
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.showDialog(((RestoreIDFragment) clientCallbackHolder.secondary)
                        .getFragmentManager());
                return;
            }
            // Kind 20, the follow-up of the kind 21 mail restore, arrives here, as does any other
            // kind not listed. The target must be a MultiCallback whose own target is a
            // RestoreMailClickListener, or the casts fail.
            default: {
                MultiCallback multiCall = (MultiCallback) target;
                RestoreMailFragment.setActivityViewVisible(((RestoreMailClickListener) multiCall.target)
                        .fragment, false);
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(1,
                        ((RestoreMailClickListener) multiCall.target).fragment,
                        ((RestoreMailClickListener) multiCall.target).fragment.getString
                                (R.string.restore_success));
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.showDialog(((RestoreMailClickListener) multiCall.target)
                        .fragment.getFragmentManager());
            }
        }
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        // Handles a successful JSON response. The restore kinds store the new credentials and
        // clear the old session, the account kinds send analytics user properties, kind 10 fills
        // review counts, kind 14 rebuilds a list, and the default branch turns a voice response
        // into a page to open.
        switch (kind) {
            case 5: {
                RestoreOnlyDialogFragment restoreOnlyDialogFragment = (RestoreOnlyDialogFragment)
                        target;
                NetUtilsKt.logCallerTrace();
                // The response must hold barcodeNo and app_auth_salt. barcodeNo is stored before
                // identifyUser reads it back with getStringPref, so swapping these steps would
                // identify the user with a stale or missing value.
                try {
                    AuthPrefs.putEncryptedPref(restoreOnlyDialogFragment.getActivity(),
                            "barcodeNo", jSONObject.getString("barcodeNo"));
                    AuthPrefs.setAppAuthKey(restoreOnlyDialogFragment.getActivity(),
                            jSONObject.getString("app_auth_salt"));
                    AdobeAnalyticsTracker.create(restoreOnlyDialogFragment.getContext());
                    AdobeAnalyticsTracker.identifyUser(AuthPrefs.getStringPref(
                            restoreOnlyDialogFragment.getContext(), "barcodeNo"));
                } catch (JSONException ex) {
                    // Kind 5 rethrows a missing field as a RuntimeException. Then nothing after
                    // the try runs: the cache file stays, customerCode is kept and progress stays
                    // visible. Kinds 17 and 21 log the error and go on instead.
                    throw new RuntimeException(ex);
                }
                // After the new credentials are stored, the cached file, customerCode and auth
                // state are cleared, and only then is the success dialog shown. Kind 5 does not
                // reload the account as kinds 17 and 21 do.
                restoreOnlyDialogFragment.restoreRequest.deleteCacheFile();
                AuthPrefs.removePref(restoreOnlyDialogFragment.getContext(), "customerCode");
                AuthPrefs.clearAuthState(restoreOnlyDialogFragment.getActivity());
                restoreOnlyDialogFragment.setProgressVisible(false);
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(1,
                        restoreOnlyDialogFragment, restoreOnlyDialogFragment.getString
                                (R.string.restore_success));
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.showDialog(restoreOnlyDialogFragment.getFragmentManager());
                return;
            }
            case 13: {
                NetUtilsKt.logCallerTrace();
                // Kind 13 expects a MultiModeWebViewClient whose own target is a WebFragment; that
                // fragment's context is used to get the FirebaseAnalytics instance.
                MultiModeWebViewClient multiModeWebViewClient =
                        (MultiModeWebViewClient) this.target;
                FirebaseAnalytics firebaseAnalytics =
                        FirebaseAnalytics.getInstance(((WebFragment) multiModeWebViewClient
                                .target).getContext());
                Account account = new Account(jSONObject);
                String str = "link_net_store";
                String str2;
                // The user property link_net_store is set to "1" when isVelvaZaLinked is true and
                // "0" otherwise. total_mile is the decimal text of getTotalMile, so a total of
                // 1500 is sent as "1500".
                if (account.isVelvaZaLinked()) {
                    str2 = "1";
                } else {
                    str2 = "0";
                }
                firebaseAnalytics.setUserProperty(str, str2);
                String totalMile = String.valueOf(account.getTotalMile());
                firebaseAnalytics.setUserProperty("total_mile", totalMile);
                account.isVelvaZaLinked();
                NetUtilsKt.logCallerTrace();
                NetUtilsKt.logCallerTrace();
                return;
            }
            // Kind 14 does not read the response. It builds a new HemmingSettingAdapter over the
            // items the current adapter already holds, using the application context, sets it on
            // the list view, and then refreshes the empty state.
            case 14: {
                NetUtilsKt.logCallerTrace();
                HemmingSettingListFragment hemmingSettingListFragment =
                        (HemmingSettingListFragment) target;
                // The fragment's items field is taken from the old adapter first, so the field and
                // the new adapter share the same list object.
                hemmingSettingListFragment.items = hemmingSettingListFragment.adapter.getItems();
                BaseAdapter adapter = new HemmingSettingAdapter(hemmingSettingListFragment,
                        hemmingSettingListFragment.getActivity().getApplicationContext(),
                        hemmingSettingListFragment.items);
                hemmingSettingListFragment.listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                hemmingSettingListFragment.updateEmptyState(false);
                return;
            }
            case 15: {
                NetUtilsKt.logCallerTrace();
                LoginWebViewClient wc = (LoginWebViewClient) target;
                FirebaseAnalytics firebaseAnalytics =
                        FirebaseAnalytics.getInstance(((LoginWebViewClient) target)
                                .fragment.getContext());
                // Same analytics properties as kind 13, read from the login client's fragment
                // context. scheduleTimeoutCheck runs only after both properties are set, so if the
                // Account constructor throws, no check is scheduled on this path.
                Account account = new Account(jSONObject);
                String str = "link_net_store";
                String str2;
                if (account.isVelvaZaLinked()) {
                    str2 = "1";
                } else {
                    str2 = "0";
                }
                firebaseAnalytics.setUserProperty(str, str2);
                String totalMile = String.valueOf(account.getTotalMile());
                firebaseAnalytics.setUserProperty("total_mile", totalMile);
                account.isVelvaZaLinked();
                NetUtilsKt.logCallerTrace();
                NetUtilsKt.logCallerTrace();
                LoginWebViewClient.scheduleTimeoutCheck(wc);
                return;
            }
            case 17: {
                RestoreCardClickListener wc = (RestoreCardClickListener) target;
                NetUtilsKt.logCallerTrace();
                // Everything inside this try is best effort: the first exception, for example a
                // missing barcodeNo, is logged, and the remaining statements in the try are
                // skipped. The cleanup below and the account reload still run.
                // WebStorage.deleteAllData wipes all WebView storage for the app, and
                // auto_login_last_date is stored as null.
                try {
                    wc.fragment.clearCookies();
                    WebStorage.getInstance().deleteAllData();
                    AuthPrefs.putEncryptedPref(wc.fragment.getActivity(), "barcodeNo", jSONObject.getString("barcodeNo"));
                    AuthPrefs.setAppAuthKey(wc.fragment.getActivity(), jSONObject.getString("app_auth_salt"));
                    AuthPrefs.putEncryptedPref(MujiApplication.instance, "auto_login_last_date", null);
                    AdobeAnalyticsTracker.create(wc.fragment.getContext());
                    AdobeAnalyticsTracker.identifyUser(AuthPrefs.getStringPref(wc.fragment.getContext(), "barcodeNo"));
                } catch (Exception exception) {
                    NetUtilsKt.logException(exception);
                }
                // The old session's cached file and the listed preference keys are removed, and
                // auth state is cleared, before loadAccount. This ordering means the account load
                // starts from the restored credentials and not from leftover values.
                wc.fragment.presenter.deleteCacheFile();
                AuthPrefs.removePref(wc.fragment.getActivity(), "checkinShops");
                AuthPrefs.removePref(wc.fragment.getActivity(), "satageCode");
                AuthPrefs.removePref(wc.fragment.getActivity(), "satageUp");
                AuthPrefs.removePref(wc.fragment.getActivity(), "last_date_get_general_list");
                AuthPrefs.removePref(wc.fragment.getContext(), "customerCode");
                AuthPrefs.clearAuthState(wc.fragment.getActivity());
                // Chains a kind 16 callback whose target is this callback. Its onFinish reaches
                // the card fragment through this.target to hide progress and show the success
                // dialog.
                wc.fragment.loadAccount(new MultiCallback(this, 16));
                return;
            }
            case 21: {
                // Same steps as kind 17, but for the mail restore fragment, and the chained
                // loadAccount callback gets kind 20, which onFinish handles in its default branch.
                RestoreMailClickListener wc = (RestoreMailClickListener) target;
                NetUtilsKt.logCallerTrace();
                try {
                    wc.fragment.clearCookies();
                    WebStorage.getInstance().deleteAllData();
                    AuthPrefs.putEncryptedPref(wc.fragment.getActivity(), "barcodeNo", jSONObject.getString("barcodeNo"));
                    AuthPrefs.setAppAuthKey(wc.fragment.getActivity(), jSONObject.getString("app_auth_salt"));
                    AuthPrefs.putEncryptedPref(MujiApplication.instance, "auto_login_last_date", null);
                    AdobeAnalyticsTracker.create(wc.fragment.getContext());
                    AdobeAnalyticsTracker.identifyUser(AuthPrefs.getStringPref(wc.fragment.getContext(), "barcodeNo"));
                } catch (Exception exception) {
                    NetUtilsKt.logException(exception);
                }
                wc.fragment.presenter.deleteCacheFile();
                AuthPrefs.removePref(wc.fragment.getActivity(), "checkinShops");
                AuthPrefs.removePref(wc.fragment.getActivity(), "satageCode");
                AuthPrefs.removePref(wc.fragment.getActivity(), "satageUp");
                AuthPrefs.removePref(wc.fragment.getActivity(), "last_date_get_general_list");
                AuthPrefs.removePref(wc.fragment.getContext(), "customerCode");
                AuthPrefs.clearAuthState(wc.fragment.getActivity());
                wc.fragment.loadAccount(new MultiCallback(this, 20));
                return;
            }
            case 10: {
                // The counts are only shown after updateFromJson parses the whole response. A
                // JSONException clears the counts instead, so a half-filled UserReviewCount is
                // never displayed.
                UserReviewCount userReviewCount = new UserReviewCount();
                try {
                    userReviewCount.updateFromJson(jSONObject);
                } catch (JSONException ex) {
                    NetUtilsKt.logException(ex);
                    ((CallbackDispatcher) target).clearReviewCounts();
                    return;
                }
                ((CallbackDispatcher) target).showReviewCounts(userReviewCount);
                return;
            }
            case 26: {
                // Kind 26 sends the same two analytics properties as kinds 13 and 15 from the
                // activity's application context, then shows the same success dialog and hides
                // loading, as its error and failure paths do.
                IntroductionActivity introductionActivity =
                        (IntroductionActivity) target;
                FirebaseAnalytics firebaseAnalytics =
                        FirebaseAnalytics.getInstance(((IntroductionActivity) target)
                                .getApplicationContext());
                Account account = new Account(jSONObject);
                String str = "link_net_store";
                String str2;
                if (account.isVelvaZaLinked()) {
                    str2 = "1";
                } else {
                    str2 = "0";
                }
                firebaseAnalytics.setUserProperty(str, str2);
                String totalMile = String.valueOf(account.getTotalMile());
                firebaseAnalytics.setUserProperty("total_mile", totalMile);
                account.isVelvaZaLinked();
                NetUtilsKt.logCallerTrace();
                NetUtilsKt.logCallerTrace();
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(1, null,
                        introductionActivity.getString(R.string.restore_success));
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.showDialog(introductionActivity.getSupportFragmentManager());
                int currentPage = IntroductionActivity.currentPage;
                introductionActivity.setLoadingVisible(false);
                return;
            }
            default: {
                int defaultMode = VoiceUIView.defaultMode;
                // Voice response branch; every kind not listed lands here with a VoiceUIView
                // target. The view is set to idle and Ready before the response is read. valueOf
                // becomes the action's string, or VoiceUiAction.error's string when isResultOk
                // fails, the action key is missing, or getVoiceUIAction returns null (its toString
                // then throws and is caught).
                VoiceUIView voiceUIView = (VoiceUIView) target;
                voiceUIView.resetToIdle();
                jSONObject.toString();
                voiceUIView.resetToIdle();
                voiceUIView.state = VoiceUIState.Ready;
                GiftRepository voiceRequest = voiceUIView.voiceRequest;
                voiceRequest.getClass();
                String valueOf;
                try {
                    if (!(GiftRepository.isResultOk(jSONObject))) {
                        throw new Exception("Response Error");
                    }
                    VoiceUiAction voiceUIAction2 = VoiceUiAction.getVoiceUIAction
                            (jSONObject.getString(MujiApplication.instance.getString(R.string.voice_response_action_key)));
                    valueOf = voiceUIAction2.toString();
                } catch (Exception ex) {
                    NetUtilsKt.logException(ex);
                    valueOf = VoiceUiAction.error.toString();
                }
                if (valueOf == null) {
                    return;
                } else {
                    NetUtilsKt.logCallerTrace();
                }
                // The previous voice action is read from the default SharedPreferences under
                // voiceUiLastIntent. A missing or empty value, or a null app context, leaves it as
                // "", which matches no action.
                Context appContext = PassportUtils.getAppContext(voiceUIView.getContext
                        ());
                String voiceUiLastIntent = "";
                if (appContext != null) {
                    SharedPreferences sharedPrefs = PreferenceManager
                            .getDefaultSharedPreferences(appContext);
                    String sharedPrefsString = sharedPrefs.getString("voiceUiLastIntent",
                            "");
                    if (sharedPrefsString != null && !sharedPrefsString.equals("")) {
                        voiceUiLastIntent = sharedPrefsString;
                    }
                }
                // A repeated keyword search is shown in place when the voice view sits inside a web fragment.
                boolean isSearchKeyword;
                Fragment webFragment = null;
                if ((VoiceUiAction.search_item_keyword.toString()
                        .equals(voiceUiLastIntent) || VoiceUiAction
                        .search_item_keyword_add.toString()
                        .equals(voiceUiLastIntent))
                        && voiceUiLastIntent.equals(valueOf)) {
                    // collectFragmentViews fills a map from view to fragment for the activity's
                    // fragments. The loop then walks up the parents of the voice view and stops at
                    // the content view, at the first view mapped to a fragment, or when a parent
                    // is not a View. The view's context must be a FragmentActivity itself, not a
                    // wrapper, or the cast fails.
                    ArrayMap<View, Fragment> arrayMap = new ArrayMap<>();
                    androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity)
                            voiceUIView.getContext();
                    List frag = (List) activity.getSupportFragmentManager().getFragments();
                    VoiceUIView.collectFragmentViews(frag, arrayMap);
                    View contentView = activity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    for (View view2 = voiceUIView; !view2.equals(contentView); view2 = (View) view2.getParent()) {
                        fragment = arrayMap.get(view2);
                        // Stopping when the parent is not a View keeps the next step's cast from
                        // failing at the top of the view tree, for example at the root that holds
                        // the content view.
                        if (fragment != null || !(view2.getParent() instanceof View)) {
                            break;
                        }
                    }
                    // Only a GeneralWebFragment counts. A null fragment, left when no ancestor is
                    // mapped, fails instanceof, so the page then opens outside instead of loading
                    // in place.
                    if (fragment instanceof GeneralWebFragment) {
                        isSearchKeyword = true;
                        webFragment = fragment;
                    } else {
                        isSearchKeyword = false;
                    }
                } else {
                    isSearchKeyword = false;
                }
                WebViewEvent webViewEvent;
                // Reads the action a second time to choose an event from its enum ordinal:
                // ordinals 2 and 14 give Reset; 0, 1, 4, 5, 6, 7 and 8 give WebView; other
                // ordinals give Error. A missing action key also gives Error. The mapping depends
                // on the declaration order of VoiceUiAction, so reordering its constants changes
                // which actions open pages.
                resolveEvent:
                {
                    VoiceUiAction voiceUIAction3;
                    try {
                        voiceUIAction3 = VoiceUiAction.getVoiceUIAction
                                (jSONObject.getString(MujiApplication.instance.getString(R.string.voice_response_action_key)));
                    } catch (Exception ex) {
                        webViewEvent = WebViewEvent.Error;
                        break resolveEvent;
                    }
                    int i = voiceUIAction3.ordinal();
                    if (i != 2) {
                        if (i != 14) {
                            switch (i) {
                                case 0:
                                case 1:
                                case 6:
                                case 8:
                                case 4:
                                case 5:
                                case 7:
                                    webViewEvent = WebViewEvent.WebView;
                                    break;
                                default:
                                    webViewEvent = WebViewEvent.Error;
                                    break;
                            }
                        } else {
                            webViewEvent = WebViewEvent.Reset;
                        }
                    } else {
                        webViewEvent = WebViewEvent.Reset;
                    }
                }
                // WebView builds a search URL from the response, Reset shows a toast, and Error
                // does nothing. Every event then falls through to the preference updates and
                // resetIdleLayout below.
                switch (webViewEvent) {
                    case WebView: {
                        Bundle bundle = new Bundle();
                        String url;
                        try {
                            VoiceUiAction voiceUIAction = VoiceUiAction.getVoiceUIAction
                                    (jSONObject.getString(MujiApplication.instance.getString(R.string.voice_response_action_key)));
                            if (voiceUIAction == null) {
                                throw new Exception("Intent is null");
                            }
                            int i2 = voiceUIAction.ordinal();
                            Context context = voiceRequest.context;
                            String searchPath;
                            // The path switch repeats the ordinals of the WebView event. For
                            // example, ordinal 7 uses search_path_new_items with no query
                            // parameters, and ordinals 4 and 5 use an empty keyword path with
                            // itemTypeList set to all or to product items.
                            switch (i2) {
                                case 0:
                                case 1:
                                case 6:
                                case 8: {
                                    Object[] formatArgs = new Object[1];
                                    // parameters, colorList, sizeList and itemTypeList are
                                    // required: if any is missing, the exception reaches the outer
                                    // catch and url becomes null. Only the keyword array has its
                                    // own fallback, an empty keyword. The keyword is joined with a
                                    // space, and sizes and item types are joined with "+".
                                    JSONObject jSONObject2 = jSONObject.getJSONObject("parameters");
                                    try {
                                        formatArgs[0] = GiftRepository.joinWithSeparator(jSONObject2
                                                .getJSONArray("keyword"), " ");
                                        searchPath = context.getString(R.string.search_path_keyword_format, formatArgs);
                                    } catch (Exception ex) {
                                        searchPath = context.getString(R.string.search_path_keyword_format, "");
                                    }
                                    String colorList = jSONObject2.getString("colorList");
                                    // Empty color, size and item-type lists add no query key, so
                                    // the URL carries only the filters that were asked for.
                                    if (colorList.length() != 0) {
                                        bundle.putString("colorList", colorList);
                                    }
                                    JSONArray jSONArray2 = jSONObject2.getJSONArray
                                            ("sizeList");
                                    if (jSONArray2.length() != 0) {
                                        bundle.putString("sizeList", GiftRepository
                                                .joinWithSeparator(jSONArray2, "+"));
                                    }
                                    JSONArray jSONArray3 = jSONObject2.getJSONArray
                                            ("itemTypeList");
                                    if (jSONArray3.length() != 0) {
                                        bundle.putString("itemTypeList",
                                                GiftRepository.joinWithSeparator(jSONArray3, "+"));
                                    }
                                    // price bounds are optional
                                    try {
                                        JSONObject jSONObject3 = jSONObject2
                                                .getJSONObject("priceLower");
                                        // A price object whose price is JSON null still adds the
                                        // key with an empty value, while a missing priceLower or
                                        // priceUpper object adds no key at all.
                                        bundle.putString("minPrice", jSONObject3.isNull("price")
                                                ? "" : jSONObject3.getString("price"));
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        JSONObject jSONObject5 = jSONObject2
                                                .getJSONObject("priceUpper");
                                        bundle.putString("maxPrice", !jSONObject5.isNull("price")
                                                ? jSONObject5.getString("price") : "");
                                    } catch (Exception ex) {
                                    }
                                    break;
                                }
                                case 4:
                                    searchPath = context.getString(R.string.search_path_keyword_format, "");
                                    bundle.putString("itemTypeList", context
                                            .getString(R.string.search_item_type_all));
                                    break;
                                case 5:
                                    searchPath = context.getString(R.string.search_path_keyword_format, "");
                                    bundle.putString("itemTypeList", MujiApplication.instance
                                            .getString(R.string.search_item_type_product));
                                    break;
                                case 7:
                                    searchPath = MujiApplication.instance.getString(R.string.search_path_new_items);
                                    break;
                                // Ordinals outside the WebView set throw here, so url becomes null
                                // and no page opens.
                                default:
                                    throw new Exception(voiceUIAction.toString() + ": Not Show " +
                                            "WebView");
                            }
                            // The search path is joined onto the secure domain, and the bundle's
                            // entries are appended as query parameters.
                            url = UrlBuilder.appendQueryParameters(bundle, UrlBuilder.joinPath(
                                    context.getString(R.string.url_domain_secure), searchPath));
                            NetUtilsKt.logCallerTrace();
                        } catch (Exception ex) {
                            NetUtilsKt.logException(ex);
                            url = null;
                        }

                        // A null url skips opening any page, but the action is still stored below
                        // as the last intent.
                        if (url == null) {
                            NetUtilsKt.logCallerTrace();
                            break;
                        }
                        NetUtilsKt.logCallerTrace();
                        // A repeated keyword search reuses the web view of the enclosing
                        // GeneralWebFragment. When that web view is null, nothing is shown and no
                        // activity is started.
                        if (isSearchKeyword) {
                            WebView webView = ((WebFragment) webFragment).webView;
                            if (webView != null) {
                                webView.loadUrl(url);
                            }
                            break;
                        }
                        // Otherwise the URL is passed to PassportUtils.openBrowser on the host
                        // activity. When that returns false, WebViewActivity is started from the
                        // host activity, with the URL passed both as the address and as the last
                        // argument.
                        if (!PassportUtils.openBrowser(voiceUIView.hostActivity,
                                url)) {
                            Context hostContext = voiceUIView.hostActivity;
                            hostContext.startActivity(WebViewActivity.createWebViewIntent
                                    (hostContext.getApplicationContext(), url, null, url));
                        }
                        break;
                    }
                    case Reset:
                        Toast.makeText(voiceUIView.getContext(), R.string.voice_reset_message, Toast
                                .LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }

                // The action string is saved even after Error or a null url, so the next voice
                // response compares itself with this one when deciding whether to load in place.
                // The last use time is saved as milliseconds since the epoch in decimal text.
                Context appContext2 = PassportUtils.getAppContext(voiceUIView.getContext());
                if (appContext2 != null) {
                    PrefsUtil.putString(appContext2, "voiceUiLastIntent", valueOf);
                }
                String currentTimeMillis = String.valueOf(new Date(System.currentTimeMillis())
                        .getTime());
                Context lastUseDate = PassportUtils.getAppContext(voiceUIView.getContext());
                if (lastUseDate != null) {
                    PrefsUtil.putString(lastUseDate, "voiceUiLastUseDate", currentTimeMillis);
                }
                voiceUIView.resetIdleLayout();
            }
        }
    }

    /**
     * Ignores kind: target must be an okhttp3.Call. Because okhttp lets a Call be enqueued only
     * once, calling this twice on the same instance throws.
     */
    public void enqueueRequest(Context context, ResultCallback resultCallback) {
        // The handler is bound to the main looper, so whatever MainThreadCallback posts through it
        // runs on the UI thread rather than okhttp's worker thread.
        Handler handler = new Handler(Looper.getMainLooper());
        okhttp3.Call call = (okhttp3.Call) this.target;
        MainThreadCallback callback = new MainThreadCallback();
        callback.owner = this;
        callback.handler = handler;
        callback.resultCallback = resultCallback;
        callback.context = context;
        // Enqueueing goes through Firebase Performance's OkHttp wrapper, so the request is timed
        // and then handed to the callback.
        FirebasePerfOkHttpClient.enqueue(call, callback);
    }

    @Override
    public String toString() {
        // Only kind 24 has its own rendering; every other kind uses Object.toString.
        switch (this.kind) {
            case 24: {
                TreeMap<String, Object> treeMap = (TreeMap<String, Object>) target;
                // A null map returns null, and an empty map returns "". Each entry becomes
                // "key":"value", with a trailing comma and no surrounding braces; for example,
                // age=30 and name=Bo give "age":"30","name":"Bo",.
                if (treeMap != null) {
                    StringBuilder requestString = new StringBuilder();
                    for (Map.Entry<String, Object> entry : treeMap.entrySet()) {
                        if (entry.getValue() != null) {
                            String typeName = entry.getValue().getClass().getTypeName();
                            // The exact runtime class name is matched, so subclasses such as
                            // LinkedHashMap and other types such as Long reach the default branch
                            // and are left out of the output, with only a trace logged.
                            switch (typeName) {
                                case "java.lang.Integer":
                                    requestString.append("\"")
                                            .append(entry.getKey())
                                            .append("\":\"")
                                            .append((Integer) entry.getValue() + "")
                                            .append("\",");
                                    break;
                                // For a HashMap, each inner value is written under the outer key
                                // and the inner keys are dropped, in HashMap iteration order. For
                                // example, tags={a=x, b=y} gives "tags":"x","tags":"y", in
                                // whichever order the map yields.
                                case "java.util.HashMap":
                                    Map<String, String> map =
                                            (Map<String, String>) entry.getValue();
                                    Iterator<Map.Entry<String, String>> iterator2 =
                                            map.entrySet().iterator();
                                    while (iterator2.hasNext()) {
                                        Map.Entry<String, String> element2 = iterator2.next();
                                        requestString.append("\"")
                                                .append(entry.getKey())
                                                .append("\":\"")
                                                .append(element2.getValue())
                                                .append("\",");
                                    }
                                    break;
                                // A list or a String array repeats the key once per element, in
                                // index order; an empty one adds nothing for that key.
                                case "java.util.ArrayList":
                                    ArrayList<String> s = (ArrayList<String>) entry.getValue();
                                    for (int i = 0; i < s.size(); i++) {
                                        requestString.append("\"")
                                                .append(entry.getKey())
                                                .append("\":\"")
                                                .append(s.get(i))
                                                .append("\",");
                                    }
                                    break;
                                case "java.lang.String":
                                    requestString.append("\"")
                                            .append(entry.getKey())
                                            .append("\":\"")
                                            .append((String) entry.getValue())
                                            .append("\",");
                                    break;
                                case "java.lang.String[]":
                                    String[] strReqArr = (String[]) entry.getValue();
                                    for (int i = 0; i < strReqArr.length; i++) {
                                        requestString.append("\"")
                                                .append(entry.getKey())
                                                .append("\":\"")
                                                .append(strReqArr[i])
                                                .append("\",");
                                    }
                                    break;
                                default:
                                    entry.getValue().getClass();
                                    NetUtilsKt.logCallerTrace();
                            }
                        } else {
                            // A null value is written as the text null inside quotes, because
                            // StringBuilder appends a null Object as "null".
                            requestString.append("\"").append(entry.getKey()).append("\":\"")
                            .append(entry.getValue()).append("\",");
                        }

                    }
                    return requestString.toString();
                } else {
                    return null;
                }
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void onFailure2(String str) {
        // Handles a failed request; the message str is not read. The restore kinds show only the
        // generic error dialog, with no code-specific dialogs, and kind 5 hides progress without
        // touching its submit button.
        switch (kind) {
            case 5: {
                NetUtilsKt.logCallerTrace();
                RestoreOnlyDialogFragment restoreOnlyDialogFragment = (RestoreOnlyDialogFragment)
                        target;
                restoreOnlyDialogFragment.setProgressVisible(false);
                ErrorDialogNeutralButtonFragment errorDialogNeutralButtonFragment =
                        ErrorDialogNeutralButtonFragment.newInstance(restoreOnlyDialogFragment, 2,
                                restoreOnlyDialogFragment
                                .getString(R.string.restore_error_title), restoreOnlyDialogFragment.getString
                                (R.string.restore_error_message), UrlBuilder.buildLink(restoreOnlyDialogFragment.getString
                                (R.string.button_inquiry), restoreOnlyDialogFragment.getString
                                (R.string.button_ok_close), false));
                errorDialogNeutralButtonFragment.showDialog(restoreOnlyDialogFragment.getFragmentManager());
                return;
            }
            case 13:
                NetUtilsKt.logCallerTrace();
                return;
            case 15:
                NetUtilsKt.logCallerTrace();
                LoginWebViewClient.scheduleTimeoutCheck((LoginWebViewClient) this.target);
                return;
            case 17: {
                NetUtilsKt.logCallerTrace();
                RestoreCardClickListener restoreCardClickListener =
                        (RestoreCardClickListener) target;
                RestoreCardFragment.setProgressVisible(restoreCardClickListener.fragment,
                        false);
                MujiBaseFragment mujiBaseFragment = restoreCardClickListener.fragment;
                ErrorDialogNeutralButtonFragment errorDialogNeutralButtonFragment =
                        ErrorDialogNeutralButtonFragment.newInstance(mujiBaseFragment, 2,
                                mujiBaseFragment
                                .getString(R.string.restore_error_title), mujiBaseFragment.getString
                                (R.string.restore_error_message), UrlBuilder.buildLink(mujiBaseFragment.getString
                                (R.string.button_inquiry), mujiBaseFragment.getString(R.string.button_ok_close), false));
                errorDialogNeutralButtonFragment.showDialog(mujiBaseFragment.getFragmentManager());
                return;
            }
            case 21: {
                NetUtilsKt.logCallerTrace();
                RestoreMailClickListener restoreMailClickListener =
                        (RestoreMailClickListener) target;
                RestoreMailFragment.setActivityViewVisible(restoreMailClickListener.fragment, false);
                MujiBaseFragment mujiBaseFragment = restoreMailClickListener.fragment;
                ErrorDialogNeutralButtonFragment errorDialogNeutralButtonFragment =
                        ErrorDialogNeutralButtonFragment.newInstance(mujiBaseFragment, 2,
                                mujiBaseFragment
                                .getString(R.string.restore_error_title), mujiBaseFragment.getString
                                (R.string.restore_error_message), UrlBuilder.buildLink(mujiBaseFragment.getString
                                (R.string.button_inquiry), mujiBaseFragment.getString(R.string.button_ok_close), false));
                errorDialogNeutralButtonFragment.showDialog(mujiBaseFragment.getFragmentManager());
                return;
            }
            // Kind 10 clears the review counts on failure, as it does on error and on a parse
            // failure.
            case 10: {
                ((CallbackDispatcher) target).clearReviewCounts();
                return;
            }
            // Kind 26 treats a failure like success: a non-cancelable restore_success dialog, then
            // loading hidden.
            case 26: {
                IntroductionActivity introductionActivity =
                        (IntroductionActivity) target;
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(1, null,
                        introductionActivity.getString(R.string.restore_success));
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.showDialog(introductionActivity.getSupportFragmentManager());
                int currentPage = IntroductionActivity.currentPage;
                introductionActivity.setLoadingVisible(false);
                return;
            }
            // As in onError2, any kind not named above must carry a VoiceUIView target, which is
            // reset to idle.
            default: {
                int defaultMode = VoiceUIView.defaultMode;
                VoiceUIView voiceUIView = (VoiceUIView) target;
                voiceUIView.resetToIdle();
                VoiceUIView.resetView(voiceUIView);
            }
        }
    }

    /**
     * Ignores kind: target must be a HemmingSettingListFragment. The empty state is refreshed
     * first, then a network alert is shown with the failed loader's cache key.
     */
    @Override
    public void onLoadFailed(PagedListLoader pagedListLoader) {
        NetUtilsKt.logCallerTrace();
        HemmingSettingListFragment f = (HemmingSettingListFragment) this.target;
        f.updateEmptyState(false);
        f.showNetworkAlert(pagedListLoader.buildCacheKey());
    }
}
