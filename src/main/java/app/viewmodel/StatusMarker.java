/*
 * Three field-less constants that can be told apart only by reference identity.
 */
package app.viewmodel;

public final class StatusMarker {
    public static final StatusMarker MARKER_C = new StatusMarker();
    public static final StatusMarker MARKER_D = new StatusMarker();
    public static final StatusMarker MARKER_E = new StatusMarker();
}
