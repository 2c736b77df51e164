/*
 * Checked IOException subtype for JSON input/output failures, carrying only a message.
 */
package jp.caldato.core.android.library.json.exception;

import java.io.IOException;

public final class JsonIOException extends IOException {

    public JsonIOException(String message) {
        super(message);
    }

}
