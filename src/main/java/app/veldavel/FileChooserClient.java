/*
 * Serves as the WebChromeClient for several screens, with the int given at construction choosing
 * the owner it works for and how file picks are handled. Geolocation prompts are granted for the
 * origin without being remembered, whatever the type. For a file pick, types 0, 2, 3 and 4 and the
 * default cast the owner to a screen class, hand it the WebView's callback and params, and then
 * either ask for the next missing permission or open its chooser. Type 1 posts a delayed runnable
 * instead. The owner must match the class its type expects, or the cast throws.
 */
package app.veldavel;

import android.os.Handler;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import http.DeviceHelper;
import app.runnable.DelayedCallbackRunnable;

import net.velnebex.passport.android.AgreementActivity;
import net.velnebex.passport.android.fragment.other.LoginFragment;
import net.velnebex.passport.android.fragment.web.CartWebFragment;
import net.velnebex.passport.android.fragment.web.MultipleChoiceProductWebFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.VeldaVelAgreementFragment;

public final class FileChooserClient extends WebChromeClient {
    /**
     * Picks the branch in both overrides: 0, 2, 3 and 4 each name one screen class, 1 uses a
     * posted runnable, and any other value expects an AgreementActivity.
     */
    public final int type;
    /**
     * Kept as Object so one client can serve fragments and an activity; each branch casts it,
     * except type 1, which never reads it.
     */
    public final Object owner;

    public FileChooserClient(Object owner, int i) {
        this.type = i;
        this.owner = owner;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        // Each branch calls invoke(origin, allow=true, retain=false), so access is granted for
        // this prompt only and the WebView asks again next time.
        switch (this.type) {
            case 0:
                callback.invoke(str, true, false);
                return;
            case 1:
                callback.invoke(str, true, false);
                return;
            case 2:
                callback.invoke(str, true, false);
                return;
            case 3:
                callback.invoke(str, true, false);
                return;
            case 4:
                callback.invoke(str, true, false);
                return;
            default:
                callback.invoke(str, true, false);
                return;
        }
    }

    // Asks for the camera, then the storage permission, before opening the file chooser
    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Every branch returns true, which tells the WebView the callback is kept and will be
        // answered later. Whoever now holds it must eventually pass a result to it, even null.
        switch (this.type) {
            case 0:
                VeldaVelAgreementFragment veldaVelAgreementFragment = (VeldaVelAgreementFragment) this.owner;
                // Stored before any permission request, because requestPermissions returns at once
                // and the owner, now holding both values, is the only place the pick can be
                // finished.
                veldaVelAgreementFragment.filePathCallback = valueCallback;
                veldaVelAgreementFragment.fileChooserParams = fileChooserParams;
                // Camera is checked first and storage only once camera is granted, so each call
                // raises at most one permission dialog. The chooser opens only when both are
                // granted. 1002 and 1003 come back as request codes to the owner's
                // permission-result callback.
                if (ContextCompat.checkSelfPermission(veldaVelAgreementFragment.getContext(), "android.permission.CAMERA") != 0) {
                    veldaVelAgreementFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1002);
                } else if (ContextCompat.checkSelfPermission(veldaVelAgreementFragment.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    veldaVelAgreementFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1003);
                } else {
                    veldaVelAgreementFragment.launchFileChooser();
                }
                return true;
            case 1:
                // The callback goes into the runnable together with this client and runs on the
                // calling thread's looper after 50 ms. The params are not kept for this type.
                new Handler().postDelayed(new DelayedCallbackRunnable(28, this, valueCallback), 50L);
                return true;
            case 2:
                LoginFragment loginFragment = (LoginFragment) this.owner;
                loginFragment.filePathCallback = valueCallback;
                loginFragment.fileChooserParams = fileChooserParams;
                if (ContextCompat.checkSelfPermission(loginFragment.getContext(), "android.permission.CAMERA") != 0) {
                    loginFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1002);
                } else if (ContextCompat.checkSelfPermission(loginFragment.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    loginFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1003);
                } else {
                    loginFragment.openFileChooser();
                }
                return true;
            case 3:
                CartWebFragment cartWebFragment = (CartWebFragment) this.owner;
                cartWebFragment.filePathCallback = valueCallback;
                cartWebFragment.fileChooserParams = fileChooserParams;
                if (ContextCompat.checkSelfPermission(cartWebFragment.getContext(), "android.permission.CAMERA") != 0) {
                    cartWebFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1002);
                } else if (ContextCompat.checkSelfPermission(cartWebFragment.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    cartWebFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1003);
                } else {
                    cartWebFragment.launchFileChooser();
                }
                return true;
            case 4:
                MultipleChoiceProductWebFragment multipleChoiceProductWebFragment = (MultipleChoiceProductWebFragment) this.owner;
                multipleChoiceProductWebFragment.filePathCallback = valueCallback;
                multipleChoiceProductWebFragment.fileChooserParams = fileChooserParams;
                if (ContextCompat.checkSelfPermission(multipleChoiceProductWebFragment.getContext(), "android.permission.CAMERA") != 0) {
                    multipleChoiceProductWebFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1002);
                } else if (ContextCompat.checkSelfPermission(multipleChoiceProductWebFragment.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    multipleChoiceProductWebFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1003);
                } else {
                    multipleChoiceProductWebFragment.openFileChooser();
                }
                return true;
            default:
                AgreementActivity agreementActivity = (AgreementActivity) this.owner;
                agreementActivity.filePathCallback = valueCallback;
                agreementActivity.fileChooserParams = fileChooserParams;
                // Unlike the fragment branches, these checks use the shared DeviceHelper context
                // rather than the owner's own context.
                if (ContextCompat.checkSelfPermission(DeviceHelper.instance.context, "android.permission.CAMERA") != 0) {
                    agreementActivity.requestPermissions(new String[]{"android.permission.CAMERA"}, 1002);
                } else if (ContextCompat.checkSelfPermission(DeviceHelper.instance.context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    agreementActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1003);
                } else {
                    agreementActivity.openFileChooser();
                }
                return true;
        }
    }
}
