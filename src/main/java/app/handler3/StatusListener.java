/*
 * Receives an integer status through a single onStatus call.
 */
package app.handler3;

public interface StatusListener {
    void onStatus(int status);
}
