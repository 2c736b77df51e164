/*
 * Holds a loading flag, an API-error event, a terms-of-service error event and the text for
 * important fund-transfer notes, around a ServiceGateway. termsOfServiceErrorEvent starts with
 * ValueBox(false), so new observers are notified at once, unlike the empty events.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.customer.api.ServiceGateway;
import app.event.ValueBox;

import kotlin.jvm.internal.Intrinsics;

public final class OverviewViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> apiExceptionEvent;
    public final MutableLiveData<ValueBox<Boolean>> termsOfServiceErrorEvent;
    public final MutableLiveData<String> importantNotesFundTransferText;
    public final ServiceGateway repository;

    public OverviewViewModel(ServiceGateway repository) {
        isLoading = new MutableLiveData(false);
        apiExceptionEvent = new MutableLiveData();
        termsOfServiceErrorEvent = new MutableLiveData(new ValueBox(false));
        importantNotesFundTransferText = new MutableLiveData();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public OverviewViewModel() {
        // The no-argument constructor builds its own ServiceGateway from
        // APIService.Companion.default_(), so it can be created without passing a repository.
        this(new ServiceGateway(jp.caldato.core.android.data.network.APIService.Companion.default_(), 6));
    }
}
