package net.velnebex.passport.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's own screens (main, modal). Screens ask it whether a request can be sent now.
 */
public class AuthenticatedActivity extends AppCompatActivity {

    /**
     * True when the device has a connected network. Screens show their offline message instead of
     * sending a request when this is false.
     */
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
