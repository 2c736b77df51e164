/*
 * Supplies a ViewModelProvider with a TermsOfServiceViewModel built from the gateway, terms type
 * and callback holder given once at construction. Each call to create builds a new model from
 * these same three values.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callback.ClientCallbackHolder;
import app.customer.api.ServiceGateway;
import app.viewmodel.TermsOfServiceViewModel;
import jp.caldato.core.android.data.network.TermsOfServiceType;

/**
 * Builds the terms detail screen's TermsOfServiceViewModel for one terms document type.
 */
public final class TermsOfServiceViewModelFactory implements ViewModelProvider.Factory {
    private final ServiceGateway repository;
    private final TermsOfServiceType type;
    private final ClientCallbackHolder whitelist;

    public TermsOfServiceViewModelFactory(ServiceGateway repository, TermsOfServiceType type, ClientCallbackHolder whitelist) {
        this.repository = repository;
        this.type = type;
        this.whitelist = whitelist;
    }

    /**
     * modelClass is never consulted, so the result is always a TermsOfServiceViewModel cast to T,
     * whatever class the provider asks for.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new TermsOfServiceViewModel(repository, type, whitelist);
    }
}
