package app.account.state;

/**
 * The result of the user status use case: a {@link SuccessState} with the customer status, or an
 * {@link ErrorState} with the exception that stopped it.
 */
public abstract sealed class CustomerStatusState permits SuccessState, ErrorState {
}
