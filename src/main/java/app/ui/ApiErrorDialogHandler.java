package app.ui;

import androidx.lifecycle.LiveData;

import jp.caldato.core.android.data.exception.ApiException;

/**
 * A screen that hands an API failure to its fragment, which shows the API error dialog for it.
 */
public interface ApiErrorDialogHandler {
    LiveData getApiErrorState();

    void showApiError(ApiException apiException);
}
