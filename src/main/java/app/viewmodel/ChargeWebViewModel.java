package app.viewmodel;

import android.net.Uri;

import java.util.Set;

import androidx.lifecycle.E_2;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClientCallbackHolder;
import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import app.storage.SecurePreferences;
import app.util.ViewUtils;

import intrinsics.Intrinsics;

public final class ChargeWebViewModel extends WebViewModel {
    public final MutableLiveData closeRequestedState;
    public final String completedParam;
    public final MutableLiveData backEnabled;
    public final String blankUrl;
    public final ServiceGateway repository;
    public final E_2 titleInputState;
    public final MutableLiveData reloadEnabled;
    public final MutableLiveData titleState;
    public final MutableLiveData errorState;
    public final MutableLiveData closeRequested;
    public final MutableLiveData titleInput;
    public final MutableLiveData forwardEnabled;
    public final MutableLiveData loading;

    /**
     * Nothing is intercepted here: about:blank returns false and every other URI returns the
     * WebViewModel result.
     */
    @Override
    public final boolean shouldOverrideUrl(Uri uri) {
        String uriString;
        if (uri != null) uriString = uri.toString();
        else uriString = null;
        MutableLiveData liveData;
        Set<String> queryParameterNames;
        // Exact string match, so about:blank with a fragment or query is handled as an ordinary
        // URL.
        if (Intrinsics.areEqual(blankUrl, uriString)) {
            liveData = backEnabled;
            ValueBox box = (ValueBox) liveData.d();
            // Sets backEnabled to true only when it holds false. A missing box or one already true
            // is left as is.
            if (box != null && !(Boolean) box.value) {
                backEnabled.k(new ValueBox(true));
            }

        } else {
            boolean completed;
            // Null or opaque URIs skip the completion check, because query parsing needs a
            // hierarchical URI.
            if (uri != null && uri.isHierarchical()) {
                liveData = closeRequested;
                queryParameterNames = uri.getQueryParameterNames();
                if (queryParameterNames != null && queryParameterNames.contains(completedParam)) {
                    completed = true;
                } else {
                    completed = false;
                }

                // Written on every hierarchical load. The completed name alone counts, whatever
                // its value, so a page without it posts false.
                liveData.l(completed);
            }

            return super.shouldOverrideUrl(uri);
        }
        return false;
    }

    public ChargeWebViewModel() {
        super((String) null, new ClientCallbackHolder(new ClientCallbackHolder((SecurePreferences) null, 3), 6), false, 5);
        repository = new ServiceGateway(7);
        loading = new MutableLiveData(false);
        titleState = new MutableLiveData("");
        completedParam = "completed";
        blankUrl = "about:blank";
        closeRequested = new MutableLiveData(false);
        closeRequestedState = closeRequested;
        backEnabled = new MutableLiveData(new ValueBox(false));
        forwardEnabled = new MutableLiveData(new ValueBox(false));
        titleInput = new MutableLiveData(new ValueBox(null));
        titleInputState = ViewUtils.filterLiveData(titleInput, ResultSelector.ITEM_5);
        reloadEnabled = new MutableLiveData(new ValueBox(false));
        errorState = new MutableLiveData();
    }
}
