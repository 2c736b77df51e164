/*
 * Receives a redirect URI and routes it by its last path segment. The "ekyc_examination" segment
 * just closes this screen, and relaunches the host app if this activity was the root of its task.
 * Any other URI, or an intent with no data at all, is handed to AuthorizationManagementActivity's
 * response-handling intent. This activity then finishes with no transition animation.
 */
package jp.caldato.sdk.android.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import jp.caldato.sdk.android.ui.web.AuthorizationManagementActivity;

@Keep
public final class RedirectUriReceiverActivity extends AppCompatActivity {

    public static final class CustomSchemePathTransition {
        public static final CustomSchemePathTransition INSTANCE = new CustomSchemePathTransition();
        public static final String EKYC_EXAMINATION = "ekyc_examination";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri data = intent.getData();
        // With no URI data the segment is null, and the intent goes on to the authorization branch
        // with null data.
        String lastPathSegment = data != null ? data.getLastPathSegment() : null;
        if (lastPathSegment != null && lastPathSegment.equals(CustomSchemePathTransition.EKYC_EXAMINATION)) {
            finish();
            // Relaunch the host app when nothing else is left in the task
            if (isTaskRoot()) {
                startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
            }
            // Returning here skips the authorization hand-off.
            return;
        }
        AuthorizationManagementActivity.Companion companion = AuthorizationManagementActivity.Companion;
        Intent intent2 = getIntent();
        startActivity(companion.createResponseHandlingIntent(this, intent2.getData()));
        supportStartPostponedEnterTransition();
        finish();
        // Passing zero for both animations turns the exit transition off.
        overridePendingTransition(0, 0);
    }
}
