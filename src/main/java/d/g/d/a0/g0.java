package d.g.d.a0;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.common.core.base.util.crypto.Encryptor;
import jp.caldato.sdk.android.ui.web.AuthorizationManagementActivity;
import jp.caldato.sdk.android.ui.web.WebAuthRequest;
import jp.caldato.sdk.android.ui.web.WebAuthResponse;

/** Shared static helpers (merged by the shrinker): the app's encryptor, room types, web auth start and result. */
public final class g0 {

    private g0() {
    }

    /** The app's encryptor. */
    public static Encryptor m1() {
        return Encryptor.INSTANCE;
    }

    /** The room type byte of a key advertisement as an unsigned value (0..255). */
    public static int p1(int roomType) {
        return roomType & 0xff;
    }

    /** The web auth outcome a finished authorization activity put in its result ("RESULT"), or null. */
    public static WebAuthResponse u(Intent data) {
        Object result = data.getSerializableExtra("RESULT");
        return result instanceof WebAuthResponse ? (WebAuthResponse) result : null;
    }

    /** Opens the web authorization for the request; the outcome comes back to the fragment's onActivityResult. */
    public static void F(Fragment fragment, WebAuthRequest request) {
        AuthorizationManagementActivity.Companion.startAuthorizationForResult(fragment, request);
    }
}
