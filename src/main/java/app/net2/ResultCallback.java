/*
 * Receives a request's outcome: the result string, or the exception from the failure.
 */
package app.net2;

public interface ResultCallback {
    void onSuccess(String result);

    void onFailure(Exception exception);
}
