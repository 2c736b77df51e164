/*
 * Receives results of the payment requests and drives the fragment's screen from them, with kind
 * choosing which request an instance handles. Kind 1 and kinds 2 to 4 each set one of two shared
 * fragment flags, stopped and paused, and hide loading only when the other flag is already set, so
 * the indicator clears once both sides finish. On success, kind 3 branches on the payment method,
 * kind 4 shows the prepaid balance, kind 2 renders the settlement barcode and starts its expiry
 * timer, and any other kind checks whether the settlement is complete.
 */
package app.payment2;

import app.barcode.BarcodeBitmaps;
import com.google.zxing.EncodeHintType;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.client.ApiClient;
import app.api.LoadListener;
import app.concurrent.NetUtilsKt;
import http.DeviceHelper;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;
import app.net2.RequestParams;
import request.RequestFactory;
import timer.ExpiryCountDownTimer;
import app.url.UrlBuilder;

import java.util.HashMap;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.model.veldaVel.SettlementStatus;
import net.velnebex.passport.android.model.veldaVel.SettlementToken;
import net.velnebex.passport.android.view.fragment.veldaVel.payment.PaymentCompleteFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.payment.PaymentFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentCallback implements LoadListener {
    /**
     * Selects the branch in every callback; values other than 1 to 4 fall to the default branch.
     */
    public final int kind;
    /**
     * Fragment whose flags, views and timers every callback reads and writes.
     */
    public final PaymentFragment fragment;

    public PaymentCallback(PaymentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kind 1 completes only the stopped side. Kinds 2 to 4 hide details, complete the paused side
     * and show the settlement error alert. Any other kind only logs.
     */
    @Override // app.api.LoadListener
    public void onError2(int code) {
        int kind = this.kind;
        PaymentFragment paymentFragment = this.fragment;
        switch (kind) {
            case 1:
                NetUtilsKt.logCallerTrace();
                paymentFragment.stopped = true;
                if (paymentFragment.paused) {
                    paymentFragment.setLoading(false);
                }
                break;
            case 2:
                NetUtilsKt.logCallerTrace();
                paymentFragment.setDetailsVisible(false);
                paymentFragment.paused = true;
                if (paymentFragment.stopped) {
                    paymentFragment.setLoading(false);
                }
                paymentFragment.showAlert(DeviceHelper.getString(R.string.settlement_error_msg));
                break;
            case 3:
                NetUtilsKt.logCallerTrace();
                paymentFragment.setDetailsVisible(false);
                paymentFragment.paused = true;
                if (paymentFragment.stopped) {
                    paymentFragment.setLoading(false);
                }
                paymentFragment.showAlert(DeviceHelper.getString(R.string.settlement_error_msg));
                break;
            case 4:
                NetUtilsKt.logCallerTrace();
                paymentFragment.setDetailsVisible(false);
                paymentFragment.paused = true;
                if (paymentFragment.stopped) {
                    paymentFragment.setLoading(false);
                }
                paymentFragment.showAlert(DeviceHelper.getString(R.string.settlement_error_msg));
                break;
            default:
                NetUtilsKt.logCallerTrace();
                break;
        }
    }

    /**
     * Same branches as onError2; the message is never read.
     */
    @Override // app.api.LoadListener
    public void onFailure2(String message) {
        int kind = this.kind;
        PaymentFragment paymentFragment = this.fragment;
        switch (kind) {
            case 1:
                NetUtilsKt.logCallerTrace();
                paymentFragment.stopped = true;
                if (paymentFragment.paused) {
                    paymentFragment.setLoading(false);
                }
                break;
            case 2:
                NetUtilsKt.logCallerTrace();
                paymentFragment.setDetailsVisible(false);
                paymentFragment.paused = true;
                if (paymentFragment.stopped) {
                    paymentFragment.setLoading(false);
                }
                paymentFragment.showAlert(DeviceHelper.getString(R.string.settlement_error_msg));
                break;
            case 3:
                NetUtilsKt.logCallerTrace();
                paymentFragment.setDetailsVisible(false);
                paymentFragment.paused = true;
                if (paymentFragment.stopped) {
                    paymentFragment.setLoading(false);
                }
                paymentFragment.showAlert(DeviceHelper.getString(R.string.settlement_error_msg));
                break;
            case 4:
                NetUtilsKt.logCallerTrace();
                paymentFragment.setDetailsVisible(false);
                paymentFragment.paused = true;
                if (paymentFragment.stopped) {
                    paymentFragment.setLoading(false);
                }
                paymentFragment.showAlert(DeviceHelper.getString(R.string.settlement_error_msg));
                break;
            default:
                NetUtilsKt.logCallerTrace();
                break;
        }
    }

    /**
     * Kinds 3 and 4 can lead to startSettlement, and kind 2 arms the expiry timer.
     */
    @Override // app.api.LoadListener
    public void onSuccess(JSONObject response) {
        int kind = this.kind;
        PaymentFragment paymentFragment = this.fragment;
        switch (kind) {
            // Kind 1 treats success like its failure: it only completes the stopped side of the
            // loading handshake.
            case 1:
                NetUtilsKt.logCallerTrace();
                paymentFragment.stopped = true;
                if (paymentFragment.paused) {
                    paymentFragment.setLoading(false);
                }
                break;
            case 2:
                NetUtilsKt.logCallerTrace();
                // Paused is set before the token is checked, so an empty settlement id still lets
                // loading clear once stopped is set.
                paymentFragment.paused = true;
                if (paymentFragment.stopped) {
                    paymentFragment.setLoading(false);
                }
                SettlementToken settlementToken = new SettlementToken();
                settlementToken.updateFromJson(response);
                String settlementId = settlementToken.getSettlementId();
                paymentFragment.payUuid = settlementId;
                // An empty or null id hides the details and returns before any barcode, text or
                // timer is set up.
                if (TextUtils.isEmpty(settlementId)) {
                    paymentFragment.setDetailsVisible(false);
                    return;
                }
                String barcodeText = paymentFragment.payUuid;
                int dimensionPixelSize = paymentFragment.getResources().getDimensionPixelSize(R.dimen.payment_size_1d_barcode);
                HashMap map = new HashMap();
                // The margin hint of 0 asks the ZXing encoder for no quiet-zone margin around the
                // bars.
                map.put(EncodeHintType.MARGIN, 0);
                Bitmap barcodeBitmap = BarcodeBitmaps.code128(barcodeText, 0, dimensionPixelSize, map);
                String codeText = paymentFragment.payUuid;
                StringBuilder builder = new StringBuilder();
                int index = 0;
                // Group the code into blocks of four characters for display
                while (index < codeText.length()) {
                    builder.append(codeText.charAt(index));
                    index++;
                    // A space follows every fourth character except the last, so ABCDEFGHIJ
                    // becomes ABCD EFGH IJ, and an 8-character id ends without a trailing space.
                    if (index % 4 == 0 && index != codeText.length()) {
                        builder.append(" ");
                    }
                }
                NetUtilsKt.logCallerTrace();
                String string = builder.toString();
                // The grouped id is shown in a typeface loaded from a font file in the activity's
                // assets.
                Typeface typeface = Typeface.createFromAsset(paymentFragment.getActivity().getAssets(), "MUJI FONT Light.otf");
                paymentFragment.statusView.setTypeface(typeface);
                paymentFragment.statusView.setText(string);
                if (paymentFragment.iconView != null) {
                    paymentFragment.dividerView.setVisibility(0);
                }
                int dimensionPixelSize2 = paymentFragment.getResources().getDimensionPixelSize(R.dimen.payment_width_1d_barcode);
                int dimensionPixelSize3 = paymentFragment.getResources().getDimensionPixelSize(R.dimen.action_button_side_margin);
                int screenWidth = PassportUtils.getScreenSize(paymentFragment.getContext()).x;
                int sideMargins = dimensionPixelSize3 * 2;
                // Shrinks the barcode view when the barcode plus both side margins would not fit.
                // With a 1000 px screen, a 960 px barcode and 32 px margins, 1024 exceeds 1000, so
                // the width becomes 1000 - 64 = 936.
                if (screenWidth < dimensionPixelSize2 + sideMargins) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) paymentFragment.iconView.getLayoutParams();
                    ((ViewGroup.LayoutParams) marginLayoutParams).width = screenWidth - sideMargins;
                    paymentFragment.iconView.setLayoutParams(marginLayoutParams);
                }
                paymentFragment.iconView.setImageBitmap(barcodeBitmap);
                paymentFragment.contentLayout.setVisibility(0);
                // The token's time left is multiplied by 1000 before it reaches the timer, so 300
                // becomes 300000.
                long expirationTimeLeft = settlementToken.getExpirationTimeLeft() * 1000;
                // cancelTimer is called before timer2 is reassigned, while the old timer is still
                // reachable through that field.
                paymentFragment.cancelTimer();
                paymentFragment.timer2 = new ExpiryCountDownTimer(paymentFragment, expirationTimeLeft, 2);
                paymentFragment.timer2.start();
                paymentFragment.keepScreenOn();
                break;
            case 3:
                NetUtilsKt.logCallerTrace();
                PaySetting paySetting = new PaySetting(response);
                // A response without a payment method hides the details, shows the settings error
                // alert with its title and completes the paused side.
                if (paySetting.getPaymentMethod() == null) {
                    paymentFragment.setDetailsVisible(false);
                    paymentFragment.showAlertWithTitle(paymentFragment.getString(R.string.setting_alert_title), paymentFragment.getString(R.string.settings_get_error_msg));
                    paymentFragment.paused = true;
                    if (paymentFragment.stopped) {
                        paymentFragment.setLoading(false);
                    }
                } else {
                    switch (paySetting.getPaymentMethod()) {
                        // PREPAID turns loading on and requests the prepaid balance with
                        // pauseListener; this branch leaves paused unset.
                        case PREPAID:
                            paymentFragment.setLoading(true);
                            ApiClient apiClient = paymentFragment.cardService;
                            PaymentCallback listener = paymentFragment.pauseListener;
                            Context context = apiClient.context;
                            RequestParams headers = RequestFactory.createParams(context);
                            apiClient.request(UrlBuilder.build(context.getString(R.string.url_domain), context.getString(R.string.api_path_get_prepaid_balance)), listener, headers, false);
                            break;
                        // CREDIT labels the amount view with the prepaid and credit names and
                        // starts the settlement directly.
                        case CREDIT:
                            paymentFragment.amountView.setText(paymentFragment.getString(R.string.prepaid_name) + paymentFragment.getString(R.string.credit_name));
                            paymentFragment.amountView.setVisibility(0);
                            PaymentFragment.startSettlement(paymentFragment);
                            break;
                        // COIN_PLUS finishes the activity; any other method leaves both flags and
                        // the loading state unchanged.
                        case COIN_PLUS:
                            paymentFragment.getActivity().finish();
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 4:
                NetUtilsKt.logCallerTrace();
                try {
                    // Formats prepaidBalance with grouping separators in LocaleConstants.LOCALE,
                    // so 12345 becomes 12,345 where that locale groups with commas.
                    Object[] formatArgs = {String.format(LocaleConstants.LOCALE, "%,d", Integer.valueOf(response.getInt("prepaidBalance")))};
                    paymentFragment.amountView.setText(paymentFragment.getString(R.string.prepaid_name) + paymentFragment.getString(R.string.prepaid_amount, formatArgs));
                    paymentFragment.amountView.setVisibility(0);
                    PaymentFragment.startSettlement(paymentFragment);
                    break;
                } catch (JSONException exception) {
                    NetUtilsKt.logException(exception);
                    paymentFragment.paused = true;
                    if (paymentFragment.stopped) {
                        paymentFragment.setLoading(false);
                    }
                    paymentFragment.setDetailsVisible(false);
                    paymentFragment.showAlert(DeviceHelper.getString(R.string.settlement_error_msg));
                    break;
                }
            // Any other kind reads the settlement status. Only "complete" stops the timer and
            // payment service and opens the completion screen; any other status leaves the screen
            // as it is.
            default:
                NetUtilsKt.logCallerTrace();
                if (new SettlementStatus(response).getSettlementStatus().equals("complete")) {
                    paymentFragment.cancelTimer();
                    paymentFragment.paymentService.cancel();
                    PaymentCompleteFragment paymentCompleteFragment = new PaymentCompleteFragment();
                    Bundle bundle = new Bundle();
                    // The completion screen gets the id that the kind 2 success branch saved as
                    // payUuid.
                    bundle.putString("settlementId", paymentFragment.payUuid);
                    paymentCompleteFragment.setArguments(bundle);
                    paymentFragment.replaceWithDrawerLocked(paymentCompleteFragment);
                    break;
                }
                break;
        }
    }
}
