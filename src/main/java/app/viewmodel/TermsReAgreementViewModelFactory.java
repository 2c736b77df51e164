/*
 * Saved-state factory that builds a TermsReAgreementViewModel. Each model gets the stored terms
 * DTO and APIService, the SavedStateHandle the framework supplies, and a new ClientCallbackHolder
 * made per call.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;
import app.callback.ClientCallbackHolder;
import app.storage.SecurePreferences;
import jp.caldato.core.android.data.network.APIService;
import jp.caldato.core.android.model.dto.TermsOfServiceReAgreementDto;

public final class TermsReAgreementViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final TermsOfServiceReAgreementDto termsOfService;
    public final APIService apiService;

    public TermsReAgreementViewModelFactory(TermsOfServiceReAgreementDto termsOfService, APIService apiService, SavedStateRegistryOwner owner) {
        // The default arguments Bundle is empty, so the handle starts with no defaults beyond any
        // state the owner restores.
        super(owner, new Bundle());
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(owner, "owner");
        // termsOfService is not checked and may be null.
        this.termsOfService = termsOfService;
        this.apiService = apiService;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Every requested class gets the same model type. The callback holder is made with null
        // preferences and argument 3.
        return new TermsReAgreementViewModel(this.termsOfService, this.apiService, handle, new ClientCallbackHolder((SecurePreferences) null, 3));
    }
}
