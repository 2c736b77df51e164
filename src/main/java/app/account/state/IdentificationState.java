package app.account.state;

/**
 * The outcome of loading the identification state: {@link IdentificationSuccess} with its output,
 * {@link CustomerStatusInvalid} for a customer status that does not allow it, or {@link ExceptionError}.
 */
public abstract sealed class IdentificationState permits IdentificationSuccess, CustomerStatusInvalid, ExceptionError {
}
