/*
 * Handles the two buttons of the authentication complete screen: mode 0 shows settlement settings,
 * any other mode opens payment settings in a modal activity.
 */
package app.veldavel;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationCompleteFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;
import net.velnebex.passport.android.view.fragment.webview.PaymentSettingsWebViewFragment;

public final class CompleteClickListener implements View.OnClickListener {
    public final int mode;
    public final AuthenticationCompleteFragment fragment;

    public CompleteClickListener(AuthenticationCompleteFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.showSettlementSettings();
                break;
            default:
                // Sets a static flag, shared by all instances, before the launch.
                SettlementSettingsFragment.paySettingsOpened = true;
                Fragment target = this.fragment;
                Intent intent = new Intent(target.getActivity(), ModalActivity.class);
                // The modal activity learns which fragment to host from the class passed as an
                // extra.
                intent.putExtra("fragmentClass", PaymentSettingsWebViewFragment.class);
                // Started from the fragment so the result with request code 100 returns to this
                // fragment's onActivityResult.
                target.startActivityForResult(intent, 100);
        }

    }
}
