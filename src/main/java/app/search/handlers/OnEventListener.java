/*
 * Declares a callback taking no arguments and returning nothing.
 */
package app.search.handlers;

public interface OnEventListener {
    void onEvent();
}
