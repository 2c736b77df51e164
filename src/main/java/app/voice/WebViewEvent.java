/*
 * Enum of three states, WebView, Reset and Error, with no behavior.
 */
package app.voice;

public enum WebViewEvent {
    WebView,
    Reset,
    Error;
}
