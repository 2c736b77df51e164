package app.payment;

/**
 * State of the payment barcode token: LoadingState2, SuccessState2 or ErrorState2.
 */
public abstract class PaymentTokenUiState {
}
