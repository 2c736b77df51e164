package http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.core.app.NotificationManagerCompat;

import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.AppLevelOptOutProvider;

import client.ClientInfo;
import core.CoreSettings;

/**
 * The app-wide context holder ({@link #instance}, set by the Application), its string lookup, and
 * the device helpers: bitmap rotation and the push opt-out check handed to Pinpoint.
 */
public final class DeviceHelper implements AppLevelOptOutProvider {

    public static DeviceHelper instance;

    public final int kind;

    public Context context;

    public DeviceHelper(int kind, boolean unused) {
        this.kind = kind;
    }

    /** The SDK payment screens' helper (PaymentQrViewModel builds kind 7); no context. */
    public DeviceHelper(int kind) {
        this.kind = kind;
    }

    public DeviceHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** A string resource of the app context held by {@link #instance}. */
    public static String getString(int resId) {
        return instance.context.getString(resId);
    }

    /** The bitmap turned clockwise by the given degrees; 0 gives it back unchanged. */
    public static Bitmap scaleAndRotate(Bitmap bitmap, int rotation) {
        if (bitmap == null || rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The SDK client settings loaded at start (the host's client id and hosts). */
    public ClientInfo createConfig() {
        return CoreSettings.INSTANCE.getFunClientInfoGetter().invoke();
    }

    /** Push messages count as opted out while the user has turned the app's notifications off. */
    @Override
    public boolean isOptedOut() {
        return !NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
