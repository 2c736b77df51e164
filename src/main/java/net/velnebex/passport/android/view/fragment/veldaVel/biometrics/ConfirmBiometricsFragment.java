/*
 * Confirms biometric sign-in for pay. Each onStart asks the platform BiometricManager whether the
 * device can authenticate, then shows either the system biometric prompt or a non-cancelable
 * alert. Each alert is created with this fragment and a code of 2 or 3, which are the values
 * onDialogResult handles by popping the back stack. Step 1 instead records an analytics action and
 * moves on to AuthenticationCompleteFragment. The prompt reports to a BiometricAuthCallback built
 * with this fragment.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.biometrics;

import app.dispatch.DispatchingHandler;

import dialoglistener.DialogResultListener;

import app.handler3.AdobeAnalyticsTracker;

import android.hardware.biometrics.BiometricManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.membership.navigation.BiometricAuthCallback;

import app.log.DebugLog;

import net.velnebex.passport.android.R;
import ui.bankaccount.PrefsUtil;

import java.util.concurrent.Executor;

import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationCompleteFragment;

public class ConfirmBiometricsFragment extends MujiBaseFragment implements DialogResultListener {

	/**
	 * Set in onCreateView. setProgressVisible reads it, so that method must not be called before
	 * the view exists.
	 */
	public View rootView;
	public boolean authInProgress = false;

	public final DispatchingHandler authCallback = new DispatchingHandler(this, 14);

	@Override
	public final Integer getPrimaryCode() {
		return R.string.tracking_pay_biometric_confirm;
	}

	/**
	 * This is the same screen-name resource that onResume passes to trackScreen.
	 */
	@Override
	public final Integer getSecondaryCode() {
		return R.string.screen_pay_biometric_confirm;
	}

	@Override
	public final void loadData() {
		hideHeaderViews();
		setHeaderTitle(getString(R.string.biometric_confirm_header));
	}

	// step 1 opens the completion screen; 2 and 3 return to an earlier screen
	@Override
	public final void onDialogResult(final int step) {
		// Any step other than 1, 2 or 3 does nothing.
		switch (step) {
			case 1: {
				ContextData contextData = new ContextData();
				contextData.setVariable19(getString(R.string.adbms_context_pay_auth_register));

				AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.action_menu_tap), contextData);
				replaceWithDrawerLocked(new AuthenticationCompleteFragment());
			}
			break;
			case 2: {
				// Flag 0 pops the entries above the named one and leaves that entry on top. If no
				// entry has that name, nothing is popped.
				getFragmentManager().popBackStack("RegisterBiometricsFragment", 0);
			}
			break;
			case 3: {
				getFragmentManager().popBackStack("AuthenticationSelectionFragment", 0);
			}
			break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_confirm_biometrics, container, false);

		return rootView;
	}

	@Override
	public final void onResume() {
		PrefsUtil.trackScreen(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.screen_pay_biometric_confirm));

		super.onResume();
	}

	@Override
	public final void onStart() {
		super.onStart();

		// onStart runs each time the fragment becomes visible again, so the check and the prompt
		// or alert repeat on every return. Prompt callbacks run on the main thread through this
		// executor.
		Executor executor = ContextCompat.getMainExecutor(getContext());
		BiometricAuthCallback cb = new BiometricAuthCallback(this, 2);
		BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, cb);

		// the prompt texts
		BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
		String title = getString(R.string.biometric_prompt_title_for, getString(R.string.biometric_prompt_target_pay));
				promptInfoBuilder.setTitle(title);
		promptInfoBuilder.setSubtitle(getString(R.string.biometric_prompt_subtitle));
		// The androidx builder requires negative button text when device credentials are not
		// allowed, and build() throws without it.
		promptInfoBuilder.setNegativeButtonText(getString(R.string.biometric_prompt_cancel));

		BiometricPrompt.PromptInfo promptInfo = promptInfoBuilder.build();


		BiometricManager biometricManager = getContext().getSystemService(BiometricManager.class);

		// Arrow cases do not fall through. Hardware unavailable gives code 3 (back to
		// AuthenticationSelectionFragment) and nothing enrolled gives code 2 (back to
		// RegisterBiometricsFragment). Any other result, such as no hardware, shows the lockout
		// text with code 3.
		int canAuthenticate = biometricManager.canAuthenticate();
		switch (canAuthenticate) {
			case BiometricManager.BIOMETRIC_SUCCESS -> {
				authInProgress = false;
				DebugLog.logCallerTrace();
				biometricPrompt.authenticate(promptInfo);
			}
			case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
				AlertDialogFragment f = AlertDialogFragment.create(this, 3, null,
						getString(R.string.biometric_error_unavailable_title), getString(R.string.biometric_error_unavailable_text), false);
				// Not cancelable, so back or an outside tap cannot dismiss it, and the user has to
				// leave it through the dialog itself.
				f.setCancelable(false);
				f.showDialog(getFragmentManager());
			}
			case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
				AlertDialogFragment f = AlertDialogFragment.create(this, 2, null,
						getString(R.string.biometric_error_none_enrolled_title), getString(R.string.biometric_error_none_enrolled_text), false);
				f.setCancelable(false);
				f.showDialog(getFragmentManager());
			}
			default -> {
				AlertDialogFragment f = AlertDialogFragment.create(this, 3, null,
						getString(R.string.biometric_error_lockout_title), getString(R.string.biometric_error_lockout_text), false);
				f.setCancelable(false);
				f.showDialog(getFragmentManager());
			}
		}
	}

	/**
	 * GONE removes the progress layout from the layout entirely rather than only hiding it.
	 */
	public final void setProgressVisible(final boolean progressVisible) {
		rootView.findViewById(R.id.pay_progress_layout).setVisibility(progressVisible ? View.VISIBLE : View.GONE);
	}

}
