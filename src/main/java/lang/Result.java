package lang;

/** Java access to a kotlin.Result value (the boxed value or its Failure): its error, or null on success. */
public final class Result {
    private Result() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
