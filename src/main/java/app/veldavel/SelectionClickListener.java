/*
 * Drives the authentication method selection screen, with mode naming the clicked control. Modes 0
 * to 2 pick PIN, biometric or SMS, modes 3 and 4 open the PIN or SMS settings screens, and any
 * other mode confirms the choice: it first sends the user to set up the chosen method when that is
 * not ready, and otherwise submits the auth request.
 */
package app.veldavel;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import app.handler3.PassportUtils;

import http.DeviceHelper;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.model.veldaVel.AuthType;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationSelectionFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.biometrics.RegisterBiometricsFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.pinInput.NewPinInputFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationRegistrationFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationSettingsFragment;

import auth.AuthRequest;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final AuthenticationSelectionFragment fragment;

    public SelectionClickListener(AuthenticationSelectionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Radios are made exclusive by hand: each pick unchecks the other two, stores the
                // method and enables confirm.
                this.fragment.secondAuthRadio.setChecked(false);
                this.fragment.thirdAuthRadio.setChecked(false);
                this.fragment.authType = AuthType.PIN;
                this.fragment.thirdAuthButton.setEnabled(true);
                break;
            case 1:
                this.fragment.firstAuthRadio.setChecked(false);
                this.fragment.thirdAuthRadio.setChecked(false);
                this.fragment.authType = AuthType.BIOMETRIC;
                this.fragment.thirdAuthButton.setEnabled(true);
                break;
            case 2:
                this.fragment.firstAuthRadio.setChecked(false);
                this.fragment.secondAuthRadio.setChecked(false);
                this.fragment.authType = AuthType.SMS;
                this.fragment.thirdAuthButton.setEnabled(true);
                break;
            case 3:
                this.fragment.replaceWithDrawerLocked(new NewPinInputFragment());
                break;
            case 4:
                this.fragment.replaceWithDrawerLocked(new SmsAuthenticationSettingsFragment());
                break;
            default:
                // PIN confirmation needs a stored pinCode; a missing, null or empty value leads to
                // PIN setup, and break then leaves the switch without sending anything.
                if (this.fragment.authType.equals(AuthType.PIN)) {
                    Context context = PassportUtils.getAppContext(DeviceHelper.instance.context);
                    String pinCode = "";
                    if (context != null) {
                        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("pinCode", "");
                        if (stored != null && !stored.equals("")) {
                            pinCode = stored;
                        }
                    }
                    if (pinCode.isEmpty()) {
                        this.fragment.replaceWithDrawerLocked(new NewPinInputFragment());
                        break;
                    }
                }
                // canAuthenticate returns 0 (BIOMETRIC_SUCCESS) when biometrics are usable, so any
                // non-zero result sends the user to register biometrics; a PIN with a stored code
                // fails both tests and falls through to the request.
                if (this.fragment.authType.equals(AuthType.BIOMETRIC) && PassportUtils.canUseBiometric()
                        && DeviceHelper.instance.context.getSystemService(BiometricManager.class).canAuthenticate() != 0) {
                    this.fragment.replaceFragmentWithTag(new RegisterBiometricsFragment(), "RegisterBiometricsFragment");
                } else if (this.fragment.authType.equals(AuthType.SMS) && TextUtils.isEmpty(this.fragment.smsAuthSetting.getSMSTelNo())) {
                    // SMS with no stored phone number goes to registration first.
                    this.fragment.replaceWithDrawerLocked(new SmsAuthenticationRegistrationFragment());
                } else {
                    // Sends the selected method with the fragment's payUuid; keepOpen is cleared
                    // while the request runs and the result goes to the third listener.
                    AuthRequest request = new AuthRequest(this.fragment.getContext(), this.fragment.authType, this.fragment.payUuid);
                    this.fragment.setProgressVisible(true);
                    ((ModalActivity) this.fragment.getActivity()).keepOpen = false;
                    request.execute(this.fragment.thirdCheckListener);
                }
                break;
        }

    }
}
