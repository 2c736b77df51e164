package app.payment;

/**
 * State of the cash register charge barcode: LoadingState, SuccessState or ErrorState.
 */
public abstract class ChargeState {
}
