package app.runnable;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.core.content.ContextCompat;

import app.veldavel.FileChooserClient;
import net.velnebex.passport.android.fragment.common.WebFragment;

/**
 * A callback posted to run a little later; kind picks what it does with first and second.
 */
public final class DelayedCallbackRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public DelayedCallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 28: {
                // The web page asked for a file: ask for the camera, then the storage permission,
                // before the web screen offers the image sources.
                WebFragment fragment = (WebFragment) ((FileChooserClient) first).owner;
                fragment.filePathCallback = (ValueCallback<Uri[]>) second;
                if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1002);
                } else {
                    fragment.requestStoragePermission();
                }
                return;
            }
            default:
                return;
        }
    }
}
