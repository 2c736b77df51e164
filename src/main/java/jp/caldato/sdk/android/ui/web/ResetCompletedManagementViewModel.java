/*
 * Holds, for the screens that share it, a flag for the reset completed screen and an optional
 * ApiException. It only stores the values and notifies no observers.
 */
package jp.caldato.sdk.android.ui.web;

import androidx.lifecycle.ViewModel;

import jp.caldato.core.android.data.exception.ApiException;

public final class ResetCompletedManagementViewModel extends ViewModel {

    public ApiException exception;

    public boolean showResetCompleted;

    public final void setShowResetCompleted(boolean showResetCompleted) {
        this.showResetCompleted = showResetCompleted;
    }

    public final boolean isShowResetCompleted() {
        return showResetCompleted;
    }

    public final void setException(ApiException exception) {
        this.exception = exception;
    }

    public final ApiException getException() {
        return exception;
    }
}
