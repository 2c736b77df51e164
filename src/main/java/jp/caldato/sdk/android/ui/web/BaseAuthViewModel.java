/*
 * Base ViewModel for web authentication screens. It keeps the flow's values in a SavedStateHandle
 * under the keys status, state, request and codeVerifier, so they outlive process recreation.
 * Status events go both to a LiveData of ValueBox wrappers and into the handle. The LiveData is
 * seeded from the saved status at construction, so a restored screen receives the last status
 * again. A separate LiveData drives a loading indicator and starts false.
 */
package jp.caldato.sdk.android.ui.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.auth.AuthRepository;

import app.event.ValueBox;

import java.io.Serializable;

@SuppressWarnings("MagicNumber")
public abstract class BaseAuthViewModel<T extends Serializable> extends ViewModel implements WebAuthInterface {

    public final SavedStateHandle handle;
    public final AuthRepository webAuthService;

    public final MutableLiveData statusEvent;
    public final MutableLiveData<Boolean> shouldShowLoadingView;

    public BaseAuthViewModel(SavedStateHandle handle) {
        this(handle, new AuthRepository());
    }

    public BaseAuthViewModel(SavedStateHandle handle, AuthRepository webAuthService) {
        this.handle = handle;
        this.webAuthService = webAuthService;
        // On a fresh start nothing is saved under status, so the first value is a ValueBox
        // wrapping null.
        statusEvent = new MutableLiveData(new ValueBox(handle.get("status")));
        shouldShowLoadingView = new MutableLiveData<>(Boolean.FALSE);
    }

    public final SavedStateHandle getHandle() {
        return handle;
    }

    public final AuthRepository getWebAuthService() {
        return webAuthService;
    }

    public final String getState() {
        String state = (String) handle.get("state");
        // Returns an empty string, not null, when no state is stored.
        return state == null ? "" : state;
    }

    public final void removeState() {
        handle.remove("state");
    }

    public final void removeAuthStatus() {
        handle.remove("status");
    }

    public final WebAuthRequest getWebRequest() {
        return (WebAuthRequest) handle.get("request");
    }

    public final void notifyStatus(T event) {
        statusEvent.setValue(new ValueBox(event));
        // Storing the event in the handle relies on the Serializable bound on T.
        handle.set("status", event);
    }

    public final void setShouldShowLoadingView(boolean isShow) {
        shouldShowLoadingView.setValue(isShow);
    }

    public final MutableLiveData<Boolean> getShouldShowLoadingView() {
        return shouldShowLoadingView;
    }

    public final MutableLiveData getStatusEvent() {
        return statusEvent;
    }

    public final void setUrlData(SavedStateHandle stateHandle, WebAuthUrlFactory urlFactory) {
        // Only the first element of the pair is stored. It and the state are written to the handle
        // passed in, which may differ from this.handle.
        stateHandle.set("codeVerifier", urlFactory.getPairCodeVerifierAndCodeChallenge().getFirst());
        stateHandle.set("state", urlFactory.getState());
    }
}
