package app.api;

import android.content.Context;

import app.client.ApiClient;

/**
 * ApiClient subclass that adds no behaviour beyond its constructors.
 */
public final class SimpleRequest extends ApiClient {

    public SimpleRequest(Context context) {
        super(context);
    }

    // The type argument is accepted but not used
    public SimpleRequest(Context context, int type) {
        super(context);
    }
}
