/*
 * Decides from a UI state and a Boolean flag whether to return true. Kind 0 reads a
 * PaymentTokenUiState, and any other kind reads a ChargeState. A loading state gives false, an
 * error or success state gives the negation of the flag, and any other state throws
 * NoWhenBranchMatchedException.
 */
package app.viewmodel;

import kotlin.NoWhenBranchMatchedException;

import app.payment.ChargeState;
import app.payment.ErrorState;
import app.payment.PaymentTokenErrorState;
import app.payment.LoadingState;
import app.payment.PaymentTokenLoadingState;
import app.payment.PaymentTokenUiState;
import app.payment.SuccessState;
import app.payment.PaymentTokenSuccessState;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ValidationPredicate extends Lambda implements Function2 {

    /**
     * NOT_ERROR_PREDICATE is kind 0 and ERROR_PREDICATE is kind 1. Both apply the same rule, and
     * they differ only in which state type they cast to.
     */
    public static final ValidationPredicate NOT_ERROR_PREDICATE = new ValidationPredicate(2, 0);
    public static final ValidationPredicate ERROR_PREDICATE = new ValidationPredicate(2, 1);
    public final int kind;

    public ValidationPredicate(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object flagArg) {
        boolean result = false;
        switch (this.kind) {
            case 0: {
                PaymentTokenUiState paymentTokenUiState = (PaymentTokenUiState) obj;
                Boolean flag = (Boolean) flagArg;
                Intrinsics.checkNotNullParameter(paymentTokenUiState, "paymentDataResult");
                // Loading returns before the flag is unboxed, so a null flag passes here but
                // throws NullPointerException for error and success states.
                if (paymentTokenUiState instanceof PaymentTokenLoadingState) {
                    return Boolean.FALSE;
                }
                if (!(paymentTokenUiState instanceof PaymentTokenErrorState) && !(paymentTokenUiState instanceof PaymentTokenSuccessState)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    // Worked case: a success or error state with flag false gives true, and with
                    // flag true it gives false.
                    if (!flag) {
                        result = true;
                    }
                    return Boolean.valueOf(result);
                }
            }
            default: {
                ChargeState UiState = (ChargeState) obj;
                Boolean flag = (Boolean) flagArg;
                Intrinsics.checkNotNullParameter(UiState, "chargeDataResult");
                if (UiState instanceof LoadingState) {
                    return Boolean.FALSE;
                }
                if (!(UiState instanceof ErrorState) && !(UiState instanceof SuccessState)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    if (!flag) {
                        result = true;
                    }
                    return Boolean.valueOf(result);
                }
            }
        }
    }
}
