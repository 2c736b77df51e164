/*
 * Routes one API answer to the screen that sent it; kind fixes the casts applied to fragment and
 * client and the branch each callback takes. For 19, 20 and 22, success and failure both end by
 * loading a page, either the redirect URL or the screen's fallback. Kind 21 stores restored
 * credentials, and any other kind passes through to client.
 */
package request;

import android.text.TextUtils;

import org.json.JSONObject;

import app.api.ApiRequests;
import app.api.LoadListener;
import app.auth2.AuthPrefs;
import app.restore.RestoreType;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.WebFragment;
import net.velnebex.passport.android.fragment.other.LoginFragment;
import net.velnebex.passport.android.fragment.web.CartWebFragment;
import net.velnebex.passport.android.fragment.other.RestoreIDFragment;

/**
 * One request listener for several screens; kind picks the role and how the three objects are
 * read. Kinds 19 (WebFragment) and 20 (LoginFragment) answer the auto-login redirect request
 * (client the ApiRequests, value today's date): the page loads through the redirect URL and the
 * date is kept. Kind 21 answers the LINE restore of RestoreIDFragment (value the LINE mid).
 * Kind 22 does the same for CartWebFragment (client the header map the page loads with).
 * Kind 27 forwards the answer of a shop stamp request to the listener in client.
 */
public final class ListChoiceRequest implements LoadListener {

    public final Object fragment;
    /**
     * Must be a Map of headers for 22 and a LoadListener for kinds outside 19 to 22; the branches
     * for 19, 20 and 21 never read it.
     */
    public final Object client;
    /**
     * Read only for 19, 20 and 22, where it must be a String.
     */
    public final Object value;
    public final int kind;
    public final boolean flag;

    public ListChoiceRequest(Object fragment, Object client, Object value, int kind, boolean flag) {
        this.fragment = fragment;
        this.client = client;
        this.value = value;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onSuccess(JSONObject response) {
        switch (kind) {
            case 19:
            case 20:
            case 22: {
                String redirectUrl = ApiRequests.getLoginUrl(response);
                // The date is stored only when a redirect URL came back, so a response without one
                // leaves the previous auto-login date untouched.
                if (!TextUtils.isEmpty(redirectUrl)) {
                    AuthPrefs.putEncryptedPref(((androidx.fragment.app.Fragment) fragment).getContext(), "auto_login_last_date", (String) value);
                }
                // Empty becomes null because loadPage tests only for null; an empty string would
                // otherwise be loaded as the URL.
                loadPage(TextUtils.isEmpty(redirectUrl) ? null : redirectUrl);
                return;
            }
            case 21: {
                RestoreIDFragment restoreIDFragment = (RestoreIDFragment) fragment;
                // A null response gives empty strings, and each value is written only when
                // non-empty, so a partial answer never overwrites a stored value with an empty
                // one.
                String barcodeNo = response == null ? "" : response.optString("barcodeNo", "");
                if (!barcodeNo.isEmpty()) {
                    AuthPrefs.putEncryptedPref(restoreIDFragment.getContext(), "barcodeNo", barcodeNo);
                }
                String salt = response == null ? "" : response.optString("app_auth_salt", "");
                if (!salt.isEmpty()) {
                    AuthPrefs.setAppAuthKey(restoreIDFragment.getContext(), salt);
                }
                restoreIDFragment.setProgressVisible(false);
                AlertDialogFragment dialog = AlertDialogFragment.newInstance(restoreIDFragment, 1, restoreIDFragment.getString(R.string.restore_success));
                // Back and outside touches cannot dismiss this dialog.
                dialog.setCancelable(false);
                dialog.showDialog(restoreIDFragment.getFragmentManager());
                return;
            }
            // Any other kind, such as 27, needs client to be a LoadListener or the cast throws
            // ClassCastException.
            default:
                ((LoadListener) client).onSuccess(response);
        }
    }

    @Override
    public void onError2(int code) {
        switch (kind) {
            case 19:
            case 20:
            case 22:
                loadPage(null);
                return;
            case 21:
                restoreFailed();
                return;
            default:
                ((LoadListener) client).onError2(code);
        }
    }

    @Override
    public void onFailure2(String message) {
        switch (kind) {
            case 19:
            case 20:
            case 22:
                loadPage(null);
                return;
            case 21:
                restoreFailed();
                return;
            default:
                ((LoadListener) client).onFailure2(message);
        }
    }

    /** Loads the redirect URL, or the screen's own page when there is none. */
    private void loadPage(String redirectUrl) {
        // Kind 20 falls to the last branch, so any kind besides 19 and 22 arriving here must hold
        // a LoginFragment; each branch skips loading while its web view is null.
        if (kind == 22) {
            CartWebFragment cartWebFragment = (CartWebFragment) fragment;
            if (cartWebFragment.webView != null) {
                // Only the cart screen also sends the header map from client with the URL.
                cartWebFragment.webView.loadUrl(redirectUrl != null ? redirectUrl : cartWebFragment.buildStartUrl(), (java.util.Map<String, String>) client);
            }
        } else if (kind == 19) {
            WebFragment webFragment = (WebFragment) fragment;
            if (webFragment.webView != null) {
                webFragment.webView.loadUrl(redirectUrl != null ? redirectUrl : webFragment.getStartUrl());
            }
        } else {
            LoginFragment loginFragment = (LoginFragment) fragment;
            if (loginFragment.webview != null) {
                loginFragment.webview.loadUrl(redirectUrl != null ? redirectUrl : loginFragment.loginUrl);
            }
        }
    }

    /**
     * Both failure callbacks of kind 21 use this, so an error code and a failure message end in
     * the same dialog.
     */
    private void restoreFailed() {
        RestoreIDFragment restoreIDFragment = (RestoreIDFragment) fragment;
        restoreIDFragment.setProgressVisible(false);
        restoreIDFragment.showErrorDialog(restoreIDFragment.getString(R.string.restore_failed_error),
                restoreIDFragment.getString(R.string.restore_failed_error_description), null);
    }
}
