package app.viewmodel;

import app.util2.CommonUtilsKt;

/**
 * This class adds no fields, so the constants differ only by identity.
 */
public final class StatusMarker extends CommonUtilsKt {
    public static final StatusMarker MARKER_C = new StatusMarker();
    public static final StatusMarker MARKER_D = new StatusMarker();
    public static final StatusMarker MARKER_E = new StatusMarker();
}
