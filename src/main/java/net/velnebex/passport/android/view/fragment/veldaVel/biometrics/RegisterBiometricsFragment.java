/*
 * Registration step for pay biometrics. onCreateView inflates the layout and finds the register
 * button, and onViewCreated then gives that button a ClickHandler bound to this fragment. An
 * activity result for request code 1 swaps this screen for ConfirmBiometricsFragment. Screen
 * tracking runs in onResume before super.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.biometrics;

import app.ui.ClickHandler;

import app.handler3.AdobeAnalyticsTracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import net.velnebex.passport.android.R;
import ui.bankaccount.PrefsUtil;

import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

public class RegisterBiometricsFragment extends MujiBaseFragment {

	public View rootView;
	public MaterialButton registerButton;

	@Override
	public final Integer getPrimaryCode() {
		return R.string.tracking_pay_biometric_register;
	}

	@Override
	public final Integer getSecondaryCode() {
		return R.string.screen_pay_biometric_register;
	}

	@Override
	public final void loadData() {
		hideHeaderViews();
		setHeaderTitle(getString(R.string.biometric_register_header));
		showBackButton();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// registerButton is set in onCreateView, which always runs before onViewCreated.
		registerButton.setOnClickListener(new ClickHandler(this, 7));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_register_biometrics, container, false);
		registerButton = rootView.findViewById(R.id.register_biometrics_button);

		return rootView;
	}

	@Override
	public final void onResume() {
		PrefsUtil.trackScreen(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.screen_pay_biometric_register));

		super.onResume();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Neither resultCode nor data is checked, so any result for request 1, including a cancel,
		// moves on to confirmation.
		if (requestCode == 1) {
			replaceWithDrawerLocked(new ConfirmBiometricsFragment());
		}
	}
}
