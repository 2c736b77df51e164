/*
 * Holds the LiveData of a settings step around a CaldaToRepository: a phone number, a validation
 * message, a loading flag and events for an error dialog, an SMS authorisation step and API
 * errors. The five getters return existing fields under other names, for instance getNameState
 * returns shouldShowSmsAuthorization and getHint returns shouldShowErrorDialog, so writing through
 * them changes those fields.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsWebViewModel extends ViewModel {
    public final MutableLiveData<String> validationError;
    public final CaldaToRepository repository;
    public final MutableLiveData<String> phoneNumber;
    public final MutableLiveData<Boolean> shouldShowLoading;
    public final MutableLiveData<ValueBox<String>> shouldShowErrorDialog;
    public final MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> basicError;
    public final MutableLiveData<ValueBox<String>> shouldShowSmsAuthorization;
    public final Context context;

    public SettingsWebViewModel(Context context, CaldaToRepository repository) {
        Intrinsics.checkNotNullParameter(context, "context");
        shouldShowLoading = new MutableLiveData(false);
        // The two ValueBox events start with a value already set, so an observer receives them as
        // soon as it attaches, while basicError starts empty and notifies only once set. Only
        // context is null-checked.
        shouldShowErrorDialog = new MutableLiveData(new ValueBox(""));
        basicError = new MutableLiveData();
        phoneNumber = new MutableLiveData("");
        shouldShowSmsAuthorization = new MutableLiveData(new ValueBox(""));
        validationError = new MutableLiveData("");
        this.context = context;
        this.repository = repository;
    }

    // The names the commit's ShowValidationErrorsCoroutine reads for these fields.
    public MutableLiveData<ValueBox<String>> getNameState() { return shouldShowSmsAuthorization; }
    public MutableLiveData<String> getMessage() { return validationError; }
    public MutableLiveData<ValueBox<String>> getHint() { return shouldShowErrorDialog; }
    public MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> getInputState() { return basicError; }
    public MutableLiveData<Boolean> getLoading() { return shouldShowLoading; }
}
