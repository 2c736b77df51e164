package app.payment;

/**
 * State of the payment barcode token: PaymentTokenLoadingState, PaymentTokenSuccessState or PaymentTokenErrorState.
 */
public abstract class PaymentTokenUiState {
}
