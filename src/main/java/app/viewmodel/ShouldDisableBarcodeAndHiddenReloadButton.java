/*
 * BarcodeViewState that carries an ApiException and is compared, hashed and printed by that
 * exception alone.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import jp.caldato.core.android.data.exception.ApiException;

public final class ShouldDisableBarcodeAndHiddenReloadButton extends BarcodeViewState {
    public final ApiException exception;

    public ShouldDisableBarcodeAndHiddenReloadButton(ApiException exception) {
        super();
        // The exception is stored without a null check, so it may be null. In that case equals
        // matches only another instance with a null exception, and hashCode returns 0.
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShouldDisableBarcodeAndHiddenReloadButton) && Intrinsics.areEqual(this.exception, ((ShouldDisableBarcodeAndHiddenReloadButton) obj).exception);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ApiException apiException = this.exception;
        if (apiException == null) {
            return 0;
        }
        return apiException.hashCode();
    }

    @Override
    public final String toString() {
        return "ShouldDisableBarcodeAndHiddenReloadButton(exception=" + this.exception + ')';
    }
}
