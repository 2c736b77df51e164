/*
 * Callback with one no-argument run method that returns nothing.
 */
package app.handler3;

public interface ActionCallback {
    void run();
}
