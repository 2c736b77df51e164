package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.charge.ChargeErrorHandler;
import app.event.ValueBox;
import jp.caldato.core.android.data.exception.ApiException;

/**
 * The one implementation of the charge screens' delegated handlers (loading dialog, API error
 * dialog, error message, keyboard). Each request is posted as a one-time ValueBox event, except
 * the error message, which holds the text to show (an empty text clears it).
 */
public final class ScreenEventHandler implements LoadingDialogHandler, ApiErrorDialogHandler, ChargeErrorHandler, KeyboardHandler {
    public final MutableLiveData<ValueBox<Boolean>> loadingDialogState = new MutableLiveData<>();
    public final MutableLiveData<ValueBox<ApiException>> apiErrorState = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<ValueBox<Boolean>> keyboardState = new MutableLiveData<>();

    @Override
    public LiveData getLoadingDialogState() {
        return loadingDialogState;
    }

    @Override
    public void setLoading(boolean loading) {
        loadingDialogState.setValue(new ValueBox<>(loading));
    }

    @Override
    public LiveData getApiErrorState() {
        return apiErrorState;
    }

    @Override
    public void showApiError(ApiException apiException) {
        apiErrorState.setValue(new ValueBox<>(apiException));
    }

    @Override
    public LiveData getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void showErrorMessage(String message) {
        errorMessage.setValue(message);
    }

    @Override
    public LiveData getKeyboardState() {
        return keyboardState;
    }

    @Override
    public void hideKeyboard() {
        keyboardState.setValue(new ValueBox<>(true));
    }
}
