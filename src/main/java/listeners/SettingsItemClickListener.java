/*
 * onClick picks one action by kind, and uses the fragment's activity both as the intent context
 * and as the guard. Kind 1 starts the LINE activity for a result, and kinds 2 to 4 start an
 * activity with no result. The phone login is shown as a modal LoginFragment, whose result comes
 * back to this fragment under the LOGIN request code.
 */
package listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.velnebex.passport.android.AccountLinkMode;
import net.velnebex.passport.android.AppleLoginActivity;
import net.velnebex.passport.android.GoogleLoginActivity;
import net.velnebex.passport.android.LineLoginActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.fragment.other.LoginFragment;
import net.velnebex.passport.android.fragment.other.SignUpSettingsFragment;
import net.velnebex.passport.android.view.fragment.hamburger.LinkSettingMujiCardFragment;
import net.velnebex.passport.android.view.viewutil.AccountLinkType;

/**
 * The account linkage screen: kind 0 is the header's close button; kinds 1 to 5 link a service
 * that is not linked yet (1 LINE, 2 member card, 3 Google, 4 Apple, 5 phone login).
 */
public final class SettingsItemClickListener implements View.OnClickListener {

    public final SignUpSettingsFragment fragment;
    public final int kind;

    public SettingsItemClickListener(SignUpSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A click that arrives while the fragment is detached does nothing, because there is no
        // activity to start from or to finish.
        if (fragment.getActivity() == null) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.getActivity().finish();
                return;
            case 1: {
                Intent intent = new Intent(fragment.getActivity(), LineLoginActivity.class);
                intent.putExtra("loginType", AccountLinkMode.LINK);
                // The LINE screen's result returns to this fragment under the LINK_LINE request
                // code.
                fragment.startActivityForResult(intent, AccountLinkType.LINK_LINE.getCode());
                return;
            }
            case 2: {
                Intent intent = new Intent(fragment.getActivity(), ModalActivity.class);
                // The fragment class travels as a Serializable extra under the key fragmentClass.
                intent.putExtra("fragmentClass", LinkSettingMujiCardFragment.class);
                fragment.startActivity(intent);
                return;
            }
            case 3: {
                Intent intent = new Intent(fragment.getActivity(), GoogleLoginActivity.class);
                intent.putExtra("googleProcessingType", 1);
                fragment.startActivity(intent);
                return;
            }
            case 4: {
                Intent intent = new Intent(fragment.getActivity(), AppleLoginActivity.class);
                intent.putExtra("googleProcessingType", 1);
                fragment.startActivity(intent);
                return;
            }
            // Every kind other than 0 to 4 lands here, so kind 5 and any unexpected value both
            // open the phone login.
            default: {
                Bundle bundle = new Bundle();
                bundle.putInt("login_type", 6);
                fragment.showModalFragment(new LoginFragment(), bundle, fragment, AccountLinkType.LOGIN.getCode());
            }
        }
    }
}
