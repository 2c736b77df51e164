/*
 * BarcodeViewState that carries the ApiException behind it and is compared, hashed and printed by
 * that exception alone.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import jp.caldato.core.android.data.exception.ApiException;

public final class ShouldDisableBarcode extends BarcodeViewState {
    public final ApiException exception;

    public ShouldDisableBarcode(ApiException exception) {
        super();
        // Construction fails on a null exception, so every instance holds a non-null exception.
        // Equality then follows ApiException.equals.
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShouldDisableBarcode) && Intrinsics.areEqual(this.exception, ((ShouldDisableBarcode) obj).exception);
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
        return "ShouldDisableBarcode(exception=" + this.exception + ')';
    }
}
