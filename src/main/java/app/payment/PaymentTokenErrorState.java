/*
 * Error variant of PaymentTokenUiState, carrying an ApiException and the forcedHiddenReloadButton
 * flag; equality, hash and text all use both fields.
 */
package app.payment;

import jp.caldato.core.android.data.exception.ApiException;
import app.favorite.ui.CommonUtils;

public final class PaymentTokenErrorState extends PaymentTokenUiState {
    public final boolean forcedHiddenReloadButton;
    public final ApiException exception;

    public PaymentTokenErrorState(ApiException apiException, boolean forcedHiddenReloadButton) {
        // Neither argument is checked, so exception may be null.
        this.exception = apiException;
        this.forcedHiddenReloadButton = forcedHiddenReloadButton;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PaymentTokenErrorState) {
            PaymentTokenErrorState errorState = (PaymentTokenErrorState) other;
            // Equality needs areEqual on the exceptions, which treats two nulls as equal, and the
            // same flag value.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.exception, errorState.exception) && this.forcedHiddenReloadButton == errorState.forcedHiddenReloadButton) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the exception hash times 31, plus 1 when the flag is set; a null exception
        // gives 1 with the flag true and 0 with it false.
        int hashCode = (this.exception != null ? this.exception.hashCode() : 0) * 31;
        boolean forced = this.forcedHiddenReloadButton;
        int forcedHash = forced ? 1 : 0;
        return hashCode + forcedHash;
    }

    @Override
    public final String toString() {
        // Text starts "Error(exception=...", and the flag and the closing ")" are passed to
        // CommonUtils.appendBoolean.
        return CommonUtils.appendBoolean(new StringBuilder().append("Error(exception=").append(this.exception).append(", forcedHiddenReloadButton="), this.forcedHiddenReloadButton, ")");
    }
}
