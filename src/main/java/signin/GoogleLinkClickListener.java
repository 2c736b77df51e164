package signin;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.google.GoogleLinkFragment;

/**
 * The Google sign-in button of the Google link screen: signs in asking for an ID token; the
 * result comes back to the fragment's onActivityResult with request code 0.
 */
public final class GoogleLinkClickListener implements View.OnClickListener {

    public final GoogleLinkFragment fragment;

    public GoogleLinkClickListener(GoogleLinkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() == null) {
            return;
        }
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(fragment.getString(R.string.google_server_client_id))
                .build();
        GoogleSignInClient client = GoogleSignIn.getClient(fragment.getActivity(), options);
        fragment.googleSignInClient = client;
        fragment.startActivityForResult(client.getSignInIntent(), 0);
    }
}
