package results;

/** Java access to kotlin.Result: the failure value for an error. */
public final class ResultHelpers {
    private ResultHelpers() {
    }

    public static Object createFailure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
