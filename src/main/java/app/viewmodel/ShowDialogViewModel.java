/*
 * Holds the text, error and loading state of a notice screen in LiveData holders that start empty
 * or at fixed defaults. Each *Live field is the same object as its source, so a write under either
 * name reaches both sets of observers.
 */
package app.viewmodel;

import app.event.ValueBox;
import jp.caldato.core.android.data.exception.ApiException;

import app.customer.api.ServiceGateway;
import app.util.ViewUtils;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The forced stop screen: the notice the server sends when the service is stopped.
 */
public final class ShowDialogViewModel extends androidx.lifecycle.ViewModel {
    public final ServiceGateway gateway = new ServiceGateway(10);
    public final MutableLiveData<String> messageText = new MutableLiveData<>();
    public final MutableLiveData<String> messageTextLive = this.messageText;
    public final MutableLiveData<String> screenTitleText = new MutableLiveData<>();
    public final MutableLiveData<String> screenTitleTextLive = this.screenTitleText;
    public final MutableLiveData<String> messageTitleText = new MutableLiveData<>();
    public final MutableLiveData<String> messageTitleTextLive = this.messageTitleText;
    public final MutableLiveData<ValueBox<ApiException>> apiExceptionEvent = new MutableLiveData<>();
    public final MutableLiveData<ValueBox<ApiException>> apiExceptionEventLive = this.apiExceptionEvent;
    public final MutableLiveData<Boolean> shouldShowLoading = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Starts with no value; posting a box here is how unexpectedErrorEvent gets its input.
     */
    public final MutableLiveData<ValueBox<Boolean>> unexpectedErrorState = new MutableLiveData<>();
    /**
     * A filtered view built once from unexpectedErrorState with StateFilter.CHECK_29 as the
     * condition.
     */
    public final MediatorLiveData<ValueBox<Boolean>> unexpectedErrorEvent = ViewUtils.filter(this.unexpectedErrorState, StateFilter.CHECK_29);
    public final MutableLiveData<Integer> viewVisibility = new MutableLiveData<>(Integer.valueOf(8));
}
