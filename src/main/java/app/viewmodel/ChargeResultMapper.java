/*
 * Maps values for PaymentViewModel through the androidx Function interface. Kind 0 turns a payment
 * token UI state into a ValueBox of the token, and any other kind formats a nullable amount as
 * text.
 */
package app.viewmodel;

import app.event.ValueBox;
import errors.PayServiceLocator;
import app.payment.PaymentData;
import app.payment.PaymentTokenUiState;
import app.storage.StorageKey;

public final class ChargeResultMapper implements androidx.arch.core.util.Function {
    public final PaymentViewModel owner;
    public final int kind;

    public ChargeResultMapper(PaymentViewModel paymentViewModel, int kind) {
        this.kind = kind;
        this.owner = paymentViewModel;
    }

    @Override
    public Object apply(Object p1) {
        switch (kind) {
            default:
                Long l = (Long) p1;
                // A null amount shows the string resource, so formatAmount is only called with a
                // real number.
                return l != null ? AmountFormat.formatAmount(l.longValue()) : owner.context.getString(2131952465);
            case 0:
                PaymentTokenUiState paymentTokenUiState = (PaymentTokenUiState) p1;
                PaymentData tokenInfo;
                // Without a stored coin service id the box is empty whatever the state holds; with
                // one, it holds the token, or null when paymentDataOf finds no data.
                return owner.preferences.readString(StorageKey.COIN_SERVICE_ID) != null
                        ? new ValueBox((tokenInfo = PayServiceLocator.paymentDataOf(paymentTokenUiState)) != null ? tokenInfo.paymentToken : null)
                        : new ValueBox(null);
        }
    }
}
