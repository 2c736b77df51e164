/*
 * Shows the outcome of a finished payment. onCreate reads the settlement id from the arguments,
 * decrypts the stored pay UUID into a GiftRepository and starts loading a completion sound.
 * onViewCreated, which runs later, widens margins on small screens, blocks input behind the
 * progress layout and requests the settlement result for that id, with the answer going to
 * paymentCallback. bindSettlementStatus turns a SettlementStatus into the date, amount and
 * payment-method texts. Back cancels the request and finishes the activity with the
 * SettingStatus.SET result, and onDestroy releases the sound pool.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.payment;

import app.dispatch.DispatchingHandler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import navigation.FragmentBackHandler;

import com.google.android.material.button.MaterialButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.veldaVel.SettlementStatus;
import net.velnebex.passport.android.SettingStatus;

import service.PayServiceLocator;

import app.client.AppHelper;

import app.passport.GiftRepository;

import app.url.UrlBuilder;

import app.net2.RequestParams;

import request.RequestFactory;

import app.handler3.PassportUtils;

import app.handler3.LocaleConstants;

import app.log.DebugLog;

import app.ui.ClickHandler;

public class PaymentCompleteFragment extends MujiBaseFragment implements FragmentBackHandler {

	public View rootView;

	public TextView dateView;
	public TextView settlementIdView;
	public TextView amountView;
	public TextView orderView;
	public TextView paymentTypeView;
	public TextView creditDetailView;
	public TextView prepaidDetailView;
	public MaterialButton doneButton;
	public SoundPool soundPool;
	/**
	 * Holds the id returned by soundPool.load, which SoundPool.play needs. Loading is
	 * asynchronous, so the sound is not ready the moment this id is set.
	 */
	public int soundId;
	public GiftRepository paymentService;
	/**
	 * Null when the fragment has no arguments and empty when the arguments lack the key. It is
	 * sent as-is in the settlement request.
	 */
	public String settlementId;
	public final DispatchingHandler paymentCallback = new DispatchingHandler(this, 16);

	/**
	 * A margin of 0 means keep the current one, so this cannot set a margin to exactly 0. Example:
	 * (view, 24, 0) on a view with right margin 8 gives left 24 and right 8, with top and bottom
	 * unchanged. The view's layout params must be MarginLayoutParams, or the cast throws
	 * ClassCastException.
	 */
	public static void setTextViewMargins(TextView textView, int left, int right) {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
		if (left == 0) {
			left = params.leftMargin;
		}
		if (right == 0) {
			right = params.rightMargin;
		}
		params.setMargins(left, params.topMargin, right, params.bottomMargin);
		textView.setLayoutParams(params);
	}

	@Override
	public final Integer getPrimaryCode() {
		return R.string.tracking_pay_payment_complete;
	}

	@Override
	public final void loadData() {
		hideHeaderViews();
		setHeaderTitle(getString(R.string.payment_complete_header));
	}

	@Override
	public final Integer getSecondaryCode() {
		return R.string.screen_pay_payment_complete;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_payment_complete, container, false);

		dateView = rootView.findViewById(R.id.payment_complete_date);
		settlementIdView = rootView.findViewById(R.id.payment_complete_settlement_id);
		amountView = rootView.findViewById(R.id.payment_complete_amount);
		orderView = rootView.findViewById(R.id.payment_complete_order);

		paymentTypeView = rootView.findViewById(R.id.payment_complete_type);
		creditDetailView = rootView.findViewById(R.id.payment_complete_credit_detail);
		prepaidDetailView = rootView.findViewById(R.id.payment_complete_prepaid_detail);

		doneButton = rootView.findViewById(R.id.payment_complete_done_button);

		return rootView;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Display fracturedDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		Point size = new Point();
		// getSize reports pixels, so the 500 test below is in pixels, not dp. A 480-pixel-wide
		// display takes the narrow branch and a 1080-pixel one does not.
		fracturedDisplay.getSize(size);

		// narrow screens get their own margins
		if (size.x < 500) {
			// The first four views get the margin on their left edge and the last three on their
			// right. The 0 argument keeps each view's other side as it is.
			int margin = (int) getResources().getDimension(R.dimen.passport_pay_complete_margin);
			setTextViewMargins(dateView, margin, 0);
			setTextViewMargins(settlementIdView, margin, 0);
			setTextViewMargins(creditDetailView, margin, 0);
			setTextViewMargins(orderView, margin, 0);
			setTextViewMargins(amountView, 0, margin);
			setTextViewMargins(prepaidDetailView, 0, margin);
			setTextViewMargins(paymentTypeView, 0, margin);
		}

		// Input stays blocked until setLoading(false) is called, which onBackPressed does.
		setLoading(true);

		GiftRepository service = paymentService;
		Context serviceContext = service.context;
		RequestParams params = RequestFactory.createParams(serviceContext);
		params.put("settlementId", settlementId);
		// The URL joins the domain and settlement-result path resources, and the response is
		// delivered to paymentCallback.
		service.request(UrlBuilder.build(serviceContext.getString(R.string.url_domain), serviceContext.getString(R.string.api_path_get_settlement_result)),
				paymentCallback, params, false);

		doneButton.setOnClickListener(new ClickHandler(this, 8));
	}

	public final void setDetailsVisible(final boolean visible) {
		if (visible) {
			creditDetailView.setVisibility(View.VISIBLE);
			prepaidDetailView.setVisibility(View.VISIBLE);
		} else {
			creditDetailView.setVisibility(View.GONE);
			prepaidDetailView.setVisibility(View.GONE);
		}
	}

	/**
	 * With a null status, only the amount (shown as "--") and the hidden details change, and the
	 * date view keeps its text.
	 */
	public static void bindSettlementStatus(PaymentCompleteFragment paymentCompleteFragment, final SettlementStatus status) {
		if (status == null) {
			paymentCompleteFragment.amountView.setText(paymentCompleteFragment.getString(R.string.payment_complete_amount_format, "--"));
			paymentCompleteFragment.setDetailsVisible(false);

		} else {
			String completionTime = status.getSettlementCompletionTime();
			if (!TextUtils.isEmpty(completionTime)) {
				try {
					// Server time is read as yyyyMMddHHmmss, which is 14 digits. Text that does
					// not parse logs a ParseException and leaves the date view as it was. The
					// output pattern takes no locale, so it uses the device default.
					SimpleDateFormat resFormat = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
					Date date = resFormat.parse(completionTime);

					SimpleDateFormat reqFormat = new SimpleDateFormat("yyyy年MM月dd日　HH時mm分");
					paymentCompleteFragment.dateView.setText(reqFormat.format(date));

				} catch (ParseException e) {
					DebugLog.error(e);
				}
			}

			String settlementAmount = status.getSettlementAmount();
			if (!TextUtils.isEmpty(settlementAmount)) {
				// %,d groups digits by the locale, so 1234567 becomes 1,234,567 where comma is the
				// separator. Text that is not an integer, or exceeds int range, throws
				// NumberFormatException, which is not caught here.
				int amountInt = Integer.parseInt(settlementAmount);
				String amount = String.format(LocaleConstants.LOCALE, "%,d", amountInt);
				paymentCompleteFragment.amountView.setText(paymentCompleteFragment.getString(R.string.payment_complete_amount_format, amount));
			} else {
				paymentCompleteFragment.amountView.setText(paymentCompleteFragment.getString(R.string.payment_complete_amount_format, "--"));
			}


			// Without a payment method, the type text is left unset and both detail views are
			// hidden.
			if (status.getPaymentMethod() == null) {
				paymentCompleteFragment.setDetailsVisible(false);
				return;
			}

			switch (status.getPaymentMethod()) {
				case PREPAID: {
					paymentCompleteFragment.paymentTypeView.setText(paymentCompleteFragment.getString(R.string.payment_type_prepaid));

					String prepaidBalance = status.getPrepaidBalance();
					if (!TextUtils.isEmpty(prepaidBalance)) {
						// The same grouping and NumberFormatException rule applies as for the
						// amount above.
						int prepaidInt = Integer.parseInt(prepaidBalance);
						String prepaidAmount = String.format(LocaleConstants.LOCALE, "%,d", prepaidInt);
						paymentCompleteFragment.prepaidDetailView.setText(paymentCompleteFragment.getString(R.string.payment_complete_prepaid_format, prepaidAmount));

					} else {
						paymentCompleteFragment.prepaidDetailView.setText(paymentCompleteFragment.getString(R.string.payment_complete_prepaid_format, "--"));
					}

					// setDetailsVisible also reveals the credit detail view, since it toggles both
					// views together.
					paymentCompleteFragment.setDetailsVisible(true);
				}
				break;
				case CREDIT: {
					paymentCompleteFragment.paymentTypeView.setText(paymentCompleteFragment.getString(R.string.payment_type_credit));
					paymentCompleteFragment.setDetailsVisible(false);
				}
				break;
				// Any other method changes neither the type text nor the detail visibility.
				default: {
				}
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			settlementId = bundle.getString("settlementId", "");
		}

		AppHelper appHelper = PayServiceLocator.getAppHelper();

		Context context = PassportUtils.getAppContext(getContext());
		String payUUID = "";
		if (context != null) {
			// A missing or empty stored value ends up as "", and decrypt is still called with it.
			// The same happens when no application context is available.
			payUUID = PreferenceManager.getDefaultSharedPreferences(context).getString("payUUID", "");
			if (payUUID == null || payUUID.equals("")) {
				payUUID = "";
			}
		}

		payUUID = appHelper.decrypt(payUUID);

		// Built here so that onViewCreated, which runs after onCreate, can send the request.
		paymentService = new GiftRepository(getContext(), payUUID);

		AudioAttributes audios = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();

		// One stream at most, so only one sound can play at a time. The attributes mark it as a UI
		// sonification sound.
		soundPool = new SoundPool.Builder()
				.setAudioAttributes(audios)
				.setMaxStreams(1)
				.build();
		soundId = soundPool.load(getContext(), R.raw.payment_complete_sound, 1);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Releasing frees the pool's native resources, and the pool cannot be used afterwards.
		if (soundPool != null) {
			soundPool.release();
		}
	}

	public final void setLoading(final boolean loading) {
		// rootView is read before the getView check, so this needs onCreateView to have run.
		// FLAG_NOT_TOUCHABLE makes the whole window ignore touches while loading.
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

	@Override
	public final boolean onBackPressed() {
		DebugLog.logCallerTrace();

		paymentService.cancel();
		setLoading(false);

	    Intent i = new Intent();
		getActivity().setResult(SettingStatus.SET.getResult(), i);
		getActivity().finish();

		return true;
	}

	@Override
	public final void showAlert(final String text) {
		AlertDialogFragment.createWithMessage(text).showDialog(getFragmentManager());
	}

}
