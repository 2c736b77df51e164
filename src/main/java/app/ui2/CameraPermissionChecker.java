/*
 * Answers whether the app holds camera permission, given any Context.
 */
package app.ui2;

import android.content.Context;

public interface CameraPermissionChecker {
    boolean hasCameraPermission(Context context);
}
