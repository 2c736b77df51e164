package passport.app.shared.core.storage;

import android.graphics.Bitmap;

import app.concurrent.NetUtilsKt;
import app.net2.BitmapCallback;

/**
 * The default user icon has been downloaded; the image loader has already stored it in the
 * DEFAULT_USER_ICON cache the splash screen recorded as defaultUserIconPath. A failed download
 * (null) is only logged.
 */
public final class ImageSaveCallback implements BitmapCallback {

    @Override
    public void onBitmap(Bitmap bitmap) {
        NetUtilsKt.logCallerTrace();
    }
}
