/*
 * Backs a web page for picking a bank branch by turning the URLs the WebView navigates to into
 * LiveData signals for the screen. A navigation to about:blank flips closeState to a true box once
 * and returns false. Any other hierarchical URL republishes completedState from whether its query
 * names include "completed", and the parent WebViewModel then decides the override. Several event
 * streams are source LiveData passed through ViewUtils.filter with a WebEventPredicate. Many
 * public fields are the same LiveData objects under the names the fragment and the status check
 * read, so a write through one name reaches observers of the other.
 */
package app.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClientCallbackHolder;
import app.customer.api.CaldaToRepository;
import app.event.ValueBox;
import app.payment.SessionRepository;
import app.storage.SecurePreferences;
import app.util.ViewUtils;
import jp.caldato.sdk.android.model.IdVerifyInfo;
import fontvariation.FontVariationHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class BankBranchSelectViewModel extends WebViewModel {

    public final CaldaToRepository repository = new CaldaToRepository(null, 3);

    public final SessionRepository clientRepository = new SessionRepository();

    public final FontVariationHelper networkClient = new FontVariationHelper(8);

    public final MutableLiveData<Boolean> isLoadingState = new MutableLiveData<Boolean>(false);

    public final MutableLiveData<Object> messageState = new MutableLiveData<>();

    public final MutableLiveData<ValueBox<Boolean>> closeState = new MutableLiveData<ValueBox<Boolean>>(new ValueBox(false));

    public final String completedUrl = "completed";

    public final String blankUrl = "about:blank";

    public final MutableLiveData<Boolean> completedState = new MutableLiveData<Boolean>(false);

    /**
     * Same object as completedState, not a copy, so observers of either name see every value
     * shouldOverrideUrl posts.
     */
    public final MutableLiveData<Boolean> isCompleted = completedState;

    public final MutableLiveData<Object> alertSource = new MutableLiveData<>();

    /**
     * Derived from alertSource by ViewUtils.filter with WebEventPredicate.alertFilter, so
     * producers post to alertSource and observers watch alertEvent; the error, retry, navigation
     * and finish pairs below follow the same pattern.
     */
    public final LiveData alertEvent = ViewUtils.filter(alertSource, WebEventPredicate.alertFilter);

    public final MutableLiveData<Object> errorSource = new MutableLiveData<>();

    public final LiveData errorEvent = ViewUtils.filter(errorSource, WebEventPredicate.errorFilter);

    public final MutableLiveData<Object> retrySource = new MutableLiveData<>();

    public final LiveData retryEvent = ViewUtils.filter(retrySource, WebEventPredicate.retryFilter);

    public final MutableLiveData<Object> resultState = new MutableLiveData<>();

    public final MutableLiveData<Object> navigationSource = new MutableLiveData<>();

    public final LiveData navigationEvent = ViewUtils.filter(navigationSource, WebEventPredicate.navigationFilter);

    public final MutableLiveData<Object> finishSource = new MutableLiveData<>();

    public final LiveData finishEvent = ViewUtils.filter(finishSource, WebEventPredicate.finishFilter);

    @Override
    public boolean shouldOverrideUrl(Uri url) {

        boolean isOverride = false;

        String urlString;
        if (url != null) {
            urlString = url.toString();
        } else {
            urlString = null;
        }

        // Intrinsics.areEqual accepts a null urlString, so a null url is not blank and falls
        // through to the parent call.
        final boolean isBlank = Intrinsics.areEqual(blankUrl, urlString);
        if (isBlank) {
            // 白紙ページになった場合
            final ValueBox<Boolean> valueBox = closeState.getValue();
            // The box is replaced only while its value is false, so repeated blank loads emit the
            // close event once; a null box is left untouched.
            if (valueBox != null) {
                final boolean isClose = valueBox.getValue();
                if (!isClose) {
                    closeState.setValue(new ValueBox(true));
                }
            }
            isOverride = false;
            return isOverride;
        }

        if (url != null && url.isHierarchical()) {
            final Set<String> queryParameterNames = url.getQueryParameterNames();
            // Only the parameter name is tested, not its value. postValue, unlike the setValue
            // used for closeState, queues the update for the main thread, so observers may see it
            // after this method returns.
            completedState.postValue(queryParameterNames != null && queryParameterNames.contains(completedUrl));
        }
        return super.shouldOverrideUrl(url);
    }

    public BankBranchSelectViewModel() {
        super(null, new ClientCallbackHolder(new ClientCallbackHolder((SecurePreferences)null, 3), 6), true, 1);
    }

    // --- Members the bank branch select screen (BankBranchSelectFragment) and the customer status
    // check after the bank page (CustomerStatusCoroutine) use. ---

    public final MutableLiveData<Boolean> loadingState = isLoadingState;

    /**
     * Same object as errorSource, so an error posted through this name also feeds errorEvent's
     * filter.
     */
    public final MutableLiveData<Object> errorState = errorSource;

    /** The bank page reached about:blank (shouldOverrideUrl). */
    public final LiveData<ValueBox<Boolean>> closeEvent = closeState;

    /** Where the customer goes next, by the customer status: the eKYC identification request. */
    public final MutableLiveData<ValueBox<Boolean>> urlState = new MutableLiveData<>();

    /** ... the eKYC identification in progress. */
    public final MutableLiveData<ValueBox<Boolean>> pageIconState = new MutableLiveData<>();

    /** ... the identity verification top (a re-request with the customer's nationality). */
    public final MutableLiveData<ValueBox<IdVerifyInfo>> progressState = new MutableLiveData<>();

    /** ... the identity verification confirmation (start the identification over). */
    public final MutableLiveData<ValueBox<Boolean>> finishedState = new MutableLiveData<>();

    /** ... the master top (the account can be used). */
    public final MutableLiveData<ValueBox<Boolean>> pageTitleState2 = new MutableLiveData<>();

    /** ... the login screen (the service can no longer be used). */
    public final MutableLiveData<ValueBox<Boolean>> backState = new MutableLiveData<>();
}
