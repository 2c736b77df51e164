/*
 * Exposes the screen name and event name that an analytics entry reports.
 */
package app.logging.screen;

public interface AnalyticsParams {
    String getScreenName();

    String getEventName();
}
