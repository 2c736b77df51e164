/*
 * Unchecked JsonRuntimeException that only wraps another throwable as its cause.
 */
package jp.caldato.core.android.library.json.exception;

public final class JsonWrapperException extends JsonRuntimeException {

    public JsonWrapperException(Throwable cause) {
        super(cause);
    }

}
