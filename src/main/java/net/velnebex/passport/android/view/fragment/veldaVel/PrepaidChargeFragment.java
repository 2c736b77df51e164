/*
 * Shows a prepaid-charge barcode screen and closes it when its time limit runs out. onViewCreated
 * shows a touch-blocking overlay, requests the charge code with paymentListener, and starts
 * ExpiryCountDownTimer for the lifetime in milliseconds. The static showContent and showAmount
 * fill in the fragment's views: font, title, barcode image sized to the screen, and amount.
 * closeWithResult, the back press and onDetach each cancel the timer and the client; the first two
 * also set the SET result and finish the activity.
 */
package net.velnebex.passport.android.view.fragment.veldaVel;

import timer.ExpiryCountDownTimer;

import app.veldavel.PrepaidChargeCallback;

import app.handler3.PassportUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import navigation.FragmentBackHandler;

import app.url.UrlBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.SettingStatus;

import app.concurrent.NetUtilsKt;

import app.api.ApiRequests;

import request.RequestFactory;

import app.net2.RequestParams;

public class PrepaidChargeFragment extends MujiBaseFragment implements FragmentBackHandler {
    public ApiRequests paymentClient;
    public View rootView;
    public ImageView imageView;
    public View placeholderView;
    public TextView titleView;
    /**
     * Null until onViewCreated runs, so onDetach and closeWithResult check it before cancelling.
     */
    public ExpiryCountDownTimer countdownTimer;
    public TextView amountView;
    public ConstraintLayout contentLayout;

    /**
     * The three callbacks share one class and differ only by the index 0, 1 or 2; paymentListener
     * is the one passed to the charge-code request.
     */
    public final PrepaidChargeCallback paymentListener = new PrepaidChargeCallback(this, 0);
    public final PrepaidChargeCallback expiryListener = new PrepaidChargeCallback(this, 1);
    public final PrepaidChargeCallback closeListener = new PrepaidChargeCallback(this, 2);

    /**
     * このFragmentを閉じるよう指示する。
     */
    @Override
    public final boolean onBackPressed() {

        NetUtilsKt.logCallerTrace();

        paymentClient.cancel();

        // Clears the touch block before closing so the window is not left untouchable.
        setProgressVisible(false);

        closeWithResult();

        return true;
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.passport_pay_prepaid_charge_header));
        showBackButton();
    }

    @Override
    public final void showAlert(String message) {
        AlertDialogFragment.newInstance(message).show(getFragmentManager());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_prepaid_charge_barcode, viewGroup, false);
        contentLayout = rootView.findViewById(R.id.content_layout);
        placeholderView = rootView.findViewById(R.id.placeholder);
        imageView = rootView.findViewById(R.id.barcode_image);
        titleView = rootView.findViewById(R.id.barcode_title);
        amountView = rootView.findViewById(R.id.prepaid_charge_amount);
        return rootView;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        paymentClient = new ApiRequests(getContext());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setProgressVisible(true);
        Context context = paymentClient.context;
        RequestParams params = RequestFactory.createParams(context);
        paymentClient.request(UrlBuilder.build(context.getString(R.string.url_domain), context.getString(R.string.api_path_get_prepaid_charge_code)), paymentListener, params, false);

        // 有効期限の算出
        Calendar calendar = Calendar.getInstance();
        // The lifetime resource counts minutes; for example 10 puts the expiry ten minutes after
        // now.
        calendar.add(Calendar.MINUTE, getResources().getInteger(R.integer.passport_prepaid_link_lifetime));
        Date expiryDate = calendar.getTime();
        // Formatting to whole seconds and parsing back drops the milliseconds; both formatters use
        // the default locale and time zone, so the round trip is consistent.
        SimpleDateFormat expiryFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String expiryDateString = expiryFormat.format(expiryDate);

        // Stays 0 when parsing fails or the expiry is not after now, so the timer starts with zero
        // length.
        long countDownInterval = 0;

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date expiration = formatter.parse(expiryDateString);
            Date currentDate = new Date();
            long currentTimestamp = currentDate.getTime();
            long expirationTimestamp = expiration.getTime();

            // Example: now is 12:00:00.750 and the lifetime is 10, so the expiry parses to
            // 12:10:00.000 and the interval is 599,250 ms rather than 600,000.
            if (expirationTimestamp > currentTimestamp) {
                countDownInterval = expirationTimestamp - currentTimestamp;
            }

        } catch (ParseException pe) {
            NetUtilsKt.logException(pe);
        }

        // The timer receives this fragment and the interval in milliseconds.
        countdownTimer = new ExpiryCountDownTimer(this, countDownInterval);
        countdownTimer.start();
    }

    public final void setProgressVisible(boolean visible) {
        // rootView must already be inflated; only the window-flag step is skipped when getView()
        // is null.
        rootView.findViewById(R.id.progress_bar_layout).setVisibility(((visible) ? View.VISIBLE : View.GONE));
        if (getView() == null) {
            return;
        }
        if (visible) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (countdownTimer != null) {
            // Cancelling on detach stops the timer from firing for a fragment that is no longer
            // attached.
            countdownTimer.cancel();
        }
        paymentClient.cancel();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Posts the base class's task to its handler each time the fragment pauses.
        handler.post(brightnessResetTask);
    }

    /**
     * Cancels the timer and the request before finishing, so neither reaches this fragment after
     * the activity closes.
     */
    public final void closeWithResult() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        paymentClient.cancel();

        Intent intent = new Intent();
        getActivity().setResult(SettingStatus.SET.getResult(), intent);
        getActivity().finish();
    }

    public static void showContent(PrepaidChargeFragment fragment, Bitmap bitmap, String titleText) {
        // This font file must exist in the app's assets, or createFromAsset throws.
        String path = "MUJI FONT Light.otf";
        Typeface customFont = Typeface.createFromAsset(fragment.getActivity().getAssets(), path);
        fragment.titleView.setTypeface(customFont);
        fragment.titleView.setText(titleText);

        // With a null bitmap the placeholder is shown and setImageBitmap below clears the image;
        // the placeholder is never hidden again here.
        if (bitmap == null) {
            // PlaceholderのImageが表示されるようにする
            fragment.placeholderView.setVisibility(View.VISIBLE);
        }
        // barcode画像の幅調整（画像幅<デバイス幅-(マージン幅*2)となるようにする）
        int imageWidth = fragment.getResources().getDimensionPixelSize(R.dimen.passport_pay_charge_image_size);
        int sideMargin = fragment.getResources().getDimensionPixelSize(R.dimen.passport_pay_barcode_side_margin);
        int realDeviceScreenWidth = PassportUtils.getScreenSize(fragment.getContext()).x;
        // Example: image 300px, margin 24px, screen 320px; 320 < 348, so the width becomes 272px.
        // On a 400px screen the layout width is left unchanged.
        if (realDeviceScreenWidth < imageWidth + sideMargin * 2) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fragment.imageView.getLayoutParams();
            layoutParams.width = realDeviceScreenWidth - sideMargin * 2;
            fragment.imageView.setLayoutParams(layoutParams);
        }
        // barcode画像の表示
        fragment.imageView.setImageBitmap(bitmap);


        // The content layout becomes visible only after the title, image and size are set.
        fragment.contentLayout.setVisibility(View.VISIBLE);
    }

    public static void showAmount(PrepaidChargeFragment fragment, String amount) {
        // The amount is placed into the format resource as given, without reformatting.
        fragment.amountView.setText(fragment.getString(R.string.passport_pay_prepaid_charge_amount_text, amount));
        fragment.amountView.setVisibility(View.VISIBLE);
    }

}
