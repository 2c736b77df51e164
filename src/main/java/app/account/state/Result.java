package app.account.state;

/**
 * The outcome of a deposit: {@link SuccessResult} with its output, or {@link ErrorResult} with the exception.
 */
public abstract sealed class Result permits SuccessResult, ErrorResult {
}
