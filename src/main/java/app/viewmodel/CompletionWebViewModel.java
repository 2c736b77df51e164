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
import fonts.FontVariationHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class CompletionWebViewModel extends WebViewModel {

    public final CaldaToRepository repository = new CaldaToRepository(null, 3);

    public final SessionRepository clientRepository = new SessionRepository();

    public final FontVariationHelper networkClient = new FontVariationHelper(8);

    public final MutableLiveData<Boolean> isLoadingState = new MutableLiveData<Boolean>(false);

    public final MutableLiveData messageState = new MutableLiveData();

    public final MutableLiveData<ValueBox<Boolean>> closeState = new MutableLiveData<ValueBox<Boolean>>(new ValueBox(false));

    public final String completedUrl = "completed";

    public final String blankUrl = "about:blank";

    public final MutableLiveData<Boolean> completedState = new MutableLiveData<Boolean>(false);

    /**
     * Same object as completedState, not a copy.
     */
    public final MutableLiveData<Boolean> isCompleted = completedState;

    public final MutableLiveData alertSource = new MutableLiveData();

    public final LiveData alertEvent = ViewUtils.filterLiveData(alertSource, WebEventPredicate.alertFilter);

    public final MutableLiveData errorSource = new MutableLiveData();

    public final LiveData errorEvent = ViewUtils.filterLiveData(errorSource, WebEventPredicate.errorFilter);

    public final MutableLiveData retrySource = new MutableLiveData();

    public final LiveData retryEvent = ViewUtils.filterLiveData(retrySource, WebEventPredicate.retryFilter);

    public final MutableLiveData resultState = new MutableLiveData();

    public final MutableLiveData navigationSource = new MutableLiveData();

    public final LiveData navigationEvent = ViewUtils.filterLiveData(navigationSource, WebEventPredicate.navigationFilter);

    public final MutableLiveData finishSource = new MutableLiveData();

    public final LiveData finishEvent = ViewUtils.filterLiveData(finishSource, WebEventPredicate.finishFilter);

    @Override
    public boolean shouldOverrideUrl(Uri url) {

        boolean isOverride = false;

        String urlString;
        if (url != null) {
            urlString = url.toString();
        } else {
            urlString = null;
        }

        // The comparison is on the full string, so "about:blank#x" or a null url does not count as
        // blank.
        final boolean isBlank = Intrinsics.areEqual(blankUrl, urlString);
        if (isBlank) {
            // 白紙ページになった場合
            final ValueBox<Boolean> valueBox = closeState.getValue();
            if (valueBox != null) {
                final boolean isClose = valueBox.getValue();
                // Only a change from false to true emits, so repeated blank loads do not send
                // duplicate close events. setValue needs the main thread.
                if (!isClose) {
                    closeState.setValue(new ValueBox(true));
                }
            }
            // Returning false lets the WebView load the blank page, and the parent check is
            // skipped.
            isOverride = false;
            return isOverride;
        }

        // getQueryParameterNames throws on opaque URIs such as mailto:, hence the hierarchical
        // check. Those URIs leave completedState unchanged.
        if (url != null && url.isHierarchical()) {
            final Set<String> queryParameterNames = url.getQueryParameterNames();
            // This matches a parameter name, not a value: "?completed" and "?completed=0" both
            // give true. postValue delivers later and may be merged with other posts.
            completedState.postValue(queryParameterNames != null && queryParameterNames.contains(completedUrl));
        }
        return super.shouldOverrideUrl(url);
    }

    public CompletionWebViewModel() {
        super(null, new ClientCallbackHolder(new ClientCallbackHolder((SecurePreferences)null, 3), 6), true, 1);
    }
}
