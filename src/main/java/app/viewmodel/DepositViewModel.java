/*
 * Holds the LiveData of a deposit step: loading and error-text visibility, a checkbox flag, and
 * one-shot events for navigation, messages and API errors, with a SessionRepository and Context
 * kept for callers. Each getter returns an existing field under another name, so writing through
 * getLoadingState, for example, updates navigateToCompleteEvent, and getDepositEnabled returns
 * loadingVisible.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;
import app.payment.SessionRepository;

public final class DepositViewModel extends ViewModel {
    public final Context context;
    public final MutableLiveData<ValueBox<Boolean>> checkboxChecked;
    public final SessionRepository repository;
    public final MutableLiveData<Boolean> loadingVisible;
    public final MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> apiExceptionEvent;
    public final MutableLiveData<Boolean> errorTextVisible;
    public final MutableLiveData<ValueBox<String>> errorMessageEvent;
    public final MutableLiveData<ValueBox<Boolean>> navigateToCompleteEvent;

    public DepositViewModel(SessionRepository customerRepository, Context context) {
        // Neither argument is null-checked; the two boolean flags start false, the navigation and
        // checkbox events start with ValueBox(false), and the message and API-error events start
        // empty.
        loadingVisible = new MutableLiveData(false);
        navigateToCompleteEvent = new MutableLiveData(new ValueBox(false));
        errorTextVisible = new MutableLiveData(false);
        errorMessageEvent = new MutableLiveData();
        apiExceptionEvent = new MutableLiveData();
        checkboxChecked = new MutableLiveData(new ValueBox(false));
        repository = customerRepository;
        this.context = context;
    }

    // The names the commit's ErrorHandlingCoroutine (errorHandling) reads for these fields.
    public MutableLiveData<ValueBox<Boolean>> getLoadingState() { return navigateToCompleteEvent; }
    public MutableLiveData<ValueBox<String>> getMessage() { return errorMessageEvent; }
    public MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> getMessageState() { return apiExceptionEvent; }
    public MutableLiveData<Boolean> getDepositEnabled() { return loadingVisible; }
}
