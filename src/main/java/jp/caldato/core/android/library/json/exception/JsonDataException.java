/*
 * Unchecked JSON data error, built from a message or a wrapped cause.
 */
package jp.caldato.core.android.library.json.exception;

public final class JsonDataException extends JsonRuntimeException {

    public JsonDataException(String message) {
        super(message);
    }

    public JsonDataException(Throwable cause) {
        super(cause);
    }

}
