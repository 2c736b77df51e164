/*
 * Keeps the state of an in-app web page on top of WebViewModel: back, forward and reload flags,
 * loading, title, errors and a close request. shouldOverrideUrl inspects each URL the page
 * navigates to; a blank page turns on back navigation, and any hierarchical URL sets
 * closeRequested from whether its query names the completed parameter before WebViewModel decides.
 */
package app.viewmodel;

import android.net.Uri;

import java.util.Set;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClientCallbackHolder;
import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import app.storage.SecurePreferences;
import app.util.ViewUtils;
import jp.caldato.sdk.android.model.IdVerifyInfo;

import kotlin.jvm.internal.Intrinsics;

public final class BankAccountLinkViewModel extends WebViewModel {
    public final MutableLiveData<Object> closeRequestedState;
    public final String completedParam;
    public final MutableLiveData<Object> backEnabled;
    public final String blankUrl;
    public final ServiceGateway repository;
    public final MediatorLiveData<Object> titleInputState;
    public final MutableLiveData<Object> reloadEnabled;
    public final MutableLiveData<Object> titleState;
    public final MutableLiveData<Object> errorState;
    public final MutableLiveData<Object> closeRequested;
    public final MutableLiveData<Object> titleInput;
    public final MutableLiveData<Object> forwardEnabled;
    public final MutableLiveData<Object> loading;

    @Override
    public final boolean shouldOverrideUrl(Uri uri) {
        // A null uri gives a null string, which never equals blankUrl, so null falls through to
        // the superclass call with nothing else changed.
        String uriString;
        if (uri != null) uriString = uri.toString();
        else uriString = null;
        MutableLiveData liveData;
        Set<String> queryParameterNames;
        if (Intrinsics.areEqual(blankUrl, uriString)) {
            liveData = backEnabled;
            ValueBox box = (ValueBox) liveData.getValue();
            // Only a current ValueBox(false) is replaced; an empty LiveData or one already true is
            // left alone. postValue lets this run on any thread, and the change reaches observers
            // later on the main thread.
            if (box != null && !(Boolean) box.value) {
                backEnabled.postValue(new ValueBox(true));
            }

        } else {
            boolean completed;
            // getQueryParameterNames works only on hierarchical URIs and throws on opaque ones
            // such as mailto: URIs, so opaque URIs skip the check and leave closeRequested
            // unchanged.
            if (uri != null && uri.isHierarchical()) {
                liveData = closeRequested;
                queryParameterNames = uri.getQueryParameterNames();
                // Only the name is tested, so completed with any value or none counts: a query of
                // completed=1 sets true and a query of step=2 sets false. setValue here needs the
                // main thread.
                if (queryParameterNames != null && queryParameterNames.contains(completedParam)) {
                    completed = true;
                } else {
                    completed = false;
                }

                liveData.setValue(completed);
            }

            return super.shouldOverrideUrl(uri);
        }
        // The blank page is never passed to the superclass; false is returned directly.
        return false;
    }

    public BankAccountLinkViewModel() {
        super((String) null, new ClientCallbackHolder(new ClientCallbackHolder((SecurePreferences) null, 3), 6), false, 5);
        repository = new ServiceGateway(7);
        loading = new MutableLiveData(false);
        titleState = new MutableLiveData("");
        completedParam = "completed";
        blankUrl = "about:blank";
        closeRequested = new MutableLiveData(false);
        // closeRequestedState is the same object as closeRequested, not a derived copy, so
        // observing either sees the same values.
        closeRequestedState = closeRequested;
        backEnabled = new MutableLiveData(new ValueBox(false));
        forwardEnabled = new MutableLiveData(new ValueBox(false));
        titleInput = new MutableLiveData(new ValueBox(null));
        titleInputState = ViewUtils.filter(titleInput, ResultSelector.ITEM_5);
        reloadEnabled = new MutableLiveData(new ValueBox(false));
        errorState = new MutableLiveData();
    }

    // --- Results of the direct debit registration the bank account link screen
    // (BankAccountLinkFragment) checks through DirectDebitCheckCoroutine. ---

    /** The registration needs an identity verification (ID only). */
    public final MutableLiveData<ValueBox<IdVerifyInfo>> idVerifyState = new MutableLiveData<>();

    /** The registration was rejected. */
    public final MutableLiveData<ValueBox<Boolean>> rejectedState = new MutableLiveData<>();

    /** The registration went through. */
    public final MutableLiveData<ValueBox<Boolean>> successState = new MutableLiveData<>();
}
