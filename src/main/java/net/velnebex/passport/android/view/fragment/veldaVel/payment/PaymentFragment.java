/*
 * Runs the payment screen around request objects created in onCreate: two GiftRepository instances
 * sharing the decrypted pay UUID, and one ApiRequests. Six PaymentCallback instances bound to this
 * fragment with indexes 0 to 5 act as listeners. resumeListener receives the user info fetched on
 * each resume, settleListener receives the settlement code asked for by startSettlement, and
 * cancelListener becomes searchResultListener in loadData. The header close button goes to a
 * FragmentClickListener. Pause, stop and detach cancel the timer.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.payment;

import net.velnebex.passport.android.R;
import request.RequestFactory;

import timer.ExpiryCountDownTimer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import navigation.FragmentBackHandler;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.SettingStatus;

import service.PayServiceLocator;

import app.client.AppHelper;

import app.passport.GiftRepository;

import auth.AuthRequest;

import app.api.ApiRequests;

import app.payment2.PaymentCallback;

import app.payment2.CaldaToStatusListener;

import app.listener.FragmentClickListener;

import app.handler3.PassportUtils;

import app.net2.RequestParams;

import app.url.UrlBuilder;

import app.log.DebugLog;

/**
 * Payment screen. Every resume queries the CaldaTo user status and the settlement status. Back
 * and finishWithResult both finish the activity with SettingStatus.SET.
 */
public class PaymentFragment extends MujiBaseFragment implements FragmentBackHandler {

	public View rootView;
	/**
	 * Both flags are cleared at the start of every onResume.
	 */
	public boolean stopped;
	public boolean paused;
	public final PaymentCallback cancelListener = new PaymentCallback(this, 0);

	public final PaymentCallback loadListener = new PaymentCallback(this, 1);

	public final PaymentCallback settleListener = new PaymentCallback(this, 2);

	public final PaymentCallback resumeListener = new PaymentCallback(this, 3);

	public final PaymentCallback pauseListener = new PaymentCallback(this, 4);

	public final PaymentCallback stopListener = new PaymentCallback(this, 5);

	/**
	 * Static helper that blocks input, then asks for a settlement code through paymentService,
	 * sending the repository's category as the UUID parameter. The answer goes to settleListener.
	 */
	public static void startSettlement(PaymentFragment paymentFragment) {
		paymentFragment.setLoading(true);

		GiftRepository service = paymentFragment.paymentService;
		Context serviceContext = service.context;
		RequestParams params = RequestFactory.createParams(serviceContext);
		params.put("UUID", (String) service.category);
		service.request(UrlBuilder.build(serviceContext.getString(R.string.url_domain), serviceContext.getString(R.string.api_path_get_settlement_code)),
				paymentFragment.settleListener, params, false);
	}

	/**
	 * settlementService fetches user info on resume and paymentService serves startSettlement. All
	 * three are created in onCreate and cancelled on detach and on back.
	 */
	public ApiRequests cardService;
	public GiftRepository paymentService;
	public GiftRepository settlementService;

	public String userId;
	public String payUuid;
	public AuthRequest paymentOptions;

	public TextView titleView;
	public TextView amountView;
	public TextView noticeView;
	public TextView detailView;
	public TextView footerView;
	public ConstraintLayout contentLayout;
	public ImageView iconView;
	public TextView statusView;
	public View dividerView;
	/**
	 * May be null. cancelTimer checks for that, so the lifecycle calls need no timer to exist.
	 */
	public ExpiryCountDownTimer timer2;

	@Override
	public final Integer getPrimaryCode() {
		return R.string.tracking_pay_payment;
	}

	@Override
	public final void loadData() {
		hideHeaderViews();

		setHeaderTitle(getString(R.string.payment_header));

		showBackButton();
		searchResultListener = cancelListener;

		// The button belongs to the activity's shared header, and setOnClickListener replaces any
		// listener another screen set on it before.
		ImageButton button = (ImageButton) getActivity().findViewById(R.id.header_action_button);
		button.setVisibility(View.VISIBLE);
		button.setImageResource(R.drawable.payment_close_button);
		button.setOnClickListener(new FragmentClickListener(this, 5));
	}

	@Override
	public final Integer getSecondaryCode() {
		return R.string.screen_pay_payment;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_payment, container, false);
		titleView = rootView.findViewById(R.id.payment_title);
		contentLayout = rootView.findViewById(R.id.payment_content_layout);

		dividerView = rootView.findViewById(R.id.payment_divider);
		iconView = rootView.findViewById(R.id.payment_status_icon);
		statusView = rootView.findViewById(R.id.payment_status_text);

		amountView = rootView.findViewById(R.id.payment_amount);

		noticeView = rootView.findViewById(R.id.payment_notice);
		detailView = rootView.findViewById(R.id.payment_detail);
		footerView = rootView.findViewById(R.id.payment_footer);

		return rootView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		MainActivityState mainActivityState = MainActivity.selectedTab;
		// result 410 is passed on to the caller
		if (resultCode == 410 && getActivity() != null) {
			// setResult is called without data, so the caller gets only the 410 code. All other
			// result codes are ignored here.
			getActivity().setResult(410);
			getActivity().finish();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppHelper appHelper = PayServiceLocator.getAppHelper();
		Context context = PassportUtils.getAppContext(getContext());

		String payUUID = "";
		if (context != null) {
			// Same lookup as the completion screen: a missing or empty value turns into "", which
			// is still passed to decrypt.
			payUUID = PreferenceManager.getDefaultSharedPreferences(context).getString("payUUID", "");
			if (payUUID == null || payUUID.equals("")) {
				payUUID = "";
			}
		}

		payUUID = appHelper.decrypt(payUUID);

		settlementService = new GiftRepository(getContext(), payUUID);
		cardService = new ApiRequests(getContext());
		paymentService = new GiftRepository(getContext(), payUUID);
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		cancelTimer();
		// The timer and all three services are stopped on detach.
		settlementService.cancel();
		cardService.cancel();
		paymentService.cancel();
	}

	@Override
	public final void onResume() {
		// The flags are cleared before the status requests start.
		paused = false;
		stopped = false;

		CaldaTo.getUserStatus(this, new CaldaToStatusListener(this));

		setDetailsVisible(true);

		// Input stays blocked until something calls setLoading(false), and on this screen that
		// includes onBackPressed.
		setLoading(true);

		// The user info result goes to resumeListener.
		settlementService.fetchUserInfo(resumeListener);

		super.onResume();
	}

	@Override
	public final void onPause() {
		super.onPause();

		// The brightness reset task is posted to the handler, so it runs after onPause returns
		// rather than inside it.
		handler.post(brightnessResetTask);

		cancelTimer();
	}

	@Override
	public final void onStop() {
		super.onStop();

		cancelTimer();
	}

	/**
	 * Requires rootView, which is read before the getView check. FLAG_NOT_TOUCHABLE makes the
	 * window ignore all touches while loading.
	 */
	public final void setLoading(final boolean loading) {
		rootView.findViewById(R.id.pay_progress_layout).setVisibility(loading ? View.VISIBLE : View.GONE);
		if (getView() == null) {
			return;
		}
		if (loading) {
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		} else {
			getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		}
	}

	/**
	 * Toggles six views, while iconView, statusView and dividerView keep their visibility.
	 */
	public final void setDetailsVisible(boolean visible) {
		if (visible) {
			titleView.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.VISIBLE);
			amountView.setVisibility(View.VISIBLE);
			noticeView.setVisibility(View.VISIBLE);
			detailView.setVisibility(View.VISIBLE);
			footerView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
			amountView.setVisibility(View.GONE);
			noticeView.setVisibility(View.GONE);
			detailView.setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
		}
	}

	@Override
	public final boolean onBackPressed() {
		DebugLog.logCallerTrace();

		// Cancels every request object before finishWithResult, which also cancels the timer.
		settlementService.cancel();
		cardService.cancel();
		paymentService.cancel();
		setLoading(false);
		finishWithResult();
		return true;
	}

	public final void cancelTimer() {
		if (timer2 != null) {
			timer2.cancel();
		}
	}

	/**
	 * getActivity() returns null once the fragment is detached, so this must run while attached.
	 * The result is sent with an empty intent.
	 */
	public final void finishWithResult() {
		cancelTimer();
		paymentService.cancel();

		Intent intent = new Intent();

		getActivity().setResult(SettingStatus.SET.getResult(), intent);
		getActivity().finish();
	}
}
