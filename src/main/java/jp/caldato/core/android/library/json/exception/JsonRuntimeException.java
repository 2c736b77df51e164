package jp.caldato.core.android.library.json.exception;

/**
 * Common unchecked base of JsonDataException and JsonWrapperException; JsonIOException is checked
 * instead.
 */
public class JsonRuntimeException extends RuntimeException {

    public JsonRuntimeException(String message) {
        super(message);
    }

    public JsonRuntimeException(Throwable cause) {
        super(cause);
    }

}
