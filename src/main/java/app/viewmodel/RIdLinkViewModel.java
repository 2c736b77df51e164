/*
 * Drives an in-app WebView page on top of WebViewModel, keeping navigation, loading, URL, title
 * and error LiveData. shouldOverrideUrl sorts each navigated URL: a blank page enables back
 * navigation, a path listed in termsPaths is emitted on openUrlEvent and answered with true, and
 * any other hierarchical URL sets closeRequested from the completed query parameter before
 * WebViewModel decides. loadUrl asks the screen to load a page by setting urlState.
 */
package app.viewmodel;

import android.content.Context;
import android.net.Uri;

import java.util.List;
import java.util.Set;

import androidx.lifecycle.MutableLiveData;

import app.callback.ClientCallbackHolder;
import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RIdLinkViewModel extends WebViewModel {
    public final List termsPaths;
    public String currentUrl2;
    public final MutableLiveData<Object> backEnabled;
    public final MutableLiveData<Object> stopEnabled;
    public final MutableLiveData<Object> closeRequested;
    public final MutableLiveData<Object> errorState;
    public final MutableLiveData<Object> reloadEnabled;
    public final Context context;
    public final String completedParam;
    public final ServiceGateway repository;
    public final MutableLiveData<Object> loading;
    public final MutableLiveData<Object> forwardEnabled;
    public final MutableLiveData<Object> urlState;
    public final MutableLiveData<Object> titleState;
    public final MutableLiveData<Object> closeRequestedState;
    public final String blankUrl;

    @Override
    public final boolean shouldOverrideUrl(Uri uri) {
        String uriString;
        // A null uri gives a null string that never matches blankUrl, so it skips both checks and
        // goes to the superclass.
        if (uri != null) uriString = uri.toString();
        else uriString = null;
        MutableLiveData liveData;
        Set<String> queryParameterNames;
        if (Intrinsics.areEqual(blankUrl, uriString)) {
            liveData = backEnabled;
            ValueBox box = (ValueBox) liveData.getValue();
            // Only a current ValueBox(false) becomes ValueBox(true), through postValue so any
            // thread may call it; empty or already-true values stay as they are, and false is
            // returned without calling the superclass.
            if (box != null && !(Boolean) box.value) {
                backEnabled.postValue(new ValueBox(true));
            }

        } else {
            boolean completed;
            // Opaque URIs are excluded because getQueryParameterNames throws on them.
            if (uri != null && uri.isHierarchical()) {
                boolean handled;
                // getPath leaves out the query and fragment and is compared exactly, so the terms
                // page with ?x=1 still matches, while a different case or an extra trailing slash
                // does not. A match leaves closeRequested untouched.
                if (CollectionsKt.contains(termsPaths, uri.getPath())) {
                    liveData = openUrlEvent;
                    String uriText = uri.toString();
                    Intrinsics.checkExpressionValueIsNotNull(uriText, "uri.toString()");
                    liveData.setValue(new ValueBox(uriText));
                    handled = true;
                } else {
                    liveData = closeRequested;
                    queryParameterNames = uri.getQueryParameterNames();
                    if (queryParameterNames != null && queryParameterNames.contains(completedParam)) {
                        completed = true;
                    } else {
                        completed = false;
                    }

                    // Every other hierarchical URL resets closeRequested: true with completed in
                    // the query, otherwise false, so a later page without the parameter clears an
                    // earlier true.
                    liveData.setValue(completed);
                    handled = false;
                }

                // Returning true here skips the superclass entirely for terms pages.
                if (handled) {
                    return true;
                }
            }

            return super.shouldOverrideUrl(uri);
        }
        return false;
    }

    public RIdLinkViewModel(Context context, ServiceGateway repository, ClientCallbackHolder webViewEvent) {
        super((String) null, new ClientCallbackHolder(webViewEvent, 6), false, 5);
        // Only context is null-checked; repository and webViewEvent are stored or passed on as
        // given.
        Intrinsics.checkNotNullParameter(context, "context");
        loading = new MutableLiveData(false);
        backEnabled = new MutableLiveData(new ValueBox(false));
        forwardEnabled = new MutableLiveData(new ValueBox(false));
        reloadEnabled = new MutableLiveData(new ValueBox(false));
        stopEnabled = new MutableLiveData(new ValueBox(false));
        errorState = new MutableLiveData();
        urlState = new MutableLiveData();
        titleState = new MutableLiveData();
        completedParam = "completed";
        blankUrl = "about:blank";
        closeRequested = new MutableLiveData(false);
        closeRequestedState = closeRequested;
        termsPaths = ViewUtils.listOf("/smp/contents/member/caldato_tokuyaku.html");
        this.context = context;
        this.repository = repository;
    }

    // --- Members the R-ID link screen (RIdLinkViewFragment) and its loads use. ---

    /** A terms page to open outside the WebView (shouldOverrideUrl). */
    public final MutableLiveData<ValueBox<String>> openUrlEvent = new MutableLiveData<>();

    /** The R-ID login page the screen loads (UpdateSettingsCoroutine). */
    public final MutableLiveData<String> pageUrl = new MutableLiveData<>();

    /** The R-ID is already linked to another account. */
    public final MutableLiveData<ValueBox<String>> ridDuplicationError = new MutableLiveData<>();

    /** Go on to the fund transfer account registration with the link token. */
    public final MutableLiveData<ValueBox<Boolean>> shouldTransitionToFundTransfer = new MutableLiveData<>();

    /** Loads the given page in the screen's WebView. */
    public final void loadUrl(String url) {
        // setValue requires the main thread and notifies active observers straight away.
        urlState.setValue(new ValueBox(url));
    }
}
