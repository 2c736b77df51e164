/*
 * Receives one request's outcome: JSON, an int error, or text.
 */
package app.api;

import org.json.JSONObject;

public interface LoadListener {
    void onError2(int i);

    void onSuccess(JSONObject response);

    void onFailure2(String str);
}
