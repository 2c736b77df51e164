/*
 * Holds state for a screen backed by a ServiceGateway: a prepaid notes text and a loading flag
 * that starts false. It also holds one-shot ValueBox events for API errors and for a
 * terms-of-service error that starts as false.
 */
package app.viewmodel;

import app.customer.api.ServiceGateway;
import app.event.ValueBox;

public final class AuthViewModel extends androidx.lifecycle.ViewModel {
    public final ServiceGateway repository;
    public final androidx.lifecycle.MutableLiveData<String> importantNotesPrepaidText = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> shouldShowLoading = new androidx.lifecycle.MutableLiveData<>(false);
    public final androidx.lifecycle.MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> apiError = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> termsOfServiceError = new androidx.lifecycle.MutableLiveData<>(new ValueBox(false));

    public AuthViewModel(ServiceGateway repository) {
        this.repository = repository;
    }

    public AuthViewModel() {
        // The no-argument constructor wraps the default APIService in a ServiceGateway, passing 6
        // as its second argument.
        this(new ServiceGateway(jp.caldato.core.android.data.network.APIService.Companion.default_(), 6));
    }
}
