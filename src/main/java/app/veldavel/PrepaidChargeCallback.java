/*
 * Handles three kinds of prepaid-charge responses for one PrepaidChargeFragment, chosen by type.
 * Type 0 takes the prepaid ID, draws it as a Code 128 barcode with a spaced text form, and at once
 * asks for the balance, naming the fragment's expiryListener as listener. Type 1 shows the balance
 * with digit grouping, or "--" on any failure, and keeps the screen on. Other types read a charge
 * status; once the charge is complete with no completion page given, they stop the countdown and
 * the client's requests and move to the completion screen. Errors raise an alert for types 0 and 1
 * but are only logged for the rest.
 */
package app.veldavel;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import app.api.ApiRequests;
import app.api.LoadListener;
import com.google.zxing.EncodeHintType;
import http.DeviceHelper;
import app.barcode.BarcodeBitmaps;
import net.velnebex.passport.android.R;
import request.RequestFactory;
import app.log.DebugLog;
import app.net2.RequestParams;
import app.url.UrlBuilder;
import app.handler3.LocaleConstants;

import java.util.HashMap;
import java.util.Locale;

import net.velnebex.passport.android.model.veldaVel.PrepaidChargeStatus;
import net.velnebex.passport.android.view.fragment.veldaVel.PrepaidChargeCompleteFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PrepaidChargeFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrepaidChargeCallback implements LoadListener {
    /**
     * 0 for the ID response, 1 for the balance response, anything else for the status response;
     * the same value drives all three handlers.
     */
    public final int type;
    public final PrepaidChargeFragment fragment;

    public PrepaidChargeCallback(PrepaidChargeFragment prepaidChargeFragment, int i) {
        this.type = i;
        this.fragment = prepaidChargeFragment;
    }

    @Override
    public final void onError2(int i) {
        PrepaidChargeFragment prepaidChargeFragment = this.fragment;
        switch (this.type) {
            case 0:
                DebugLog.logCallerTrace();
                prepaidChargeFragment.setProgressVisible(false);
                prepaidChargeFragment.showAlert(DeviceHelper.getString(R.string.error_message_communication));
                return;
            case 1:
                DebugLog.logCallerTrace();
                prepaidChargeFragment.setProgressVisible(false);
                prepaidChargeFragment.showAlert(DeviceHelper.getString(R.string.error_message_communication));
                // A failed balance load puts the "--" placeholder where the amount goes, so no
                // number is shown.
                PrepaidChargeFragment.showAmount(prepaidChargeFragment, "--");
                return;
            default:
                DebugLog.logCallerTrace();
                return;
        }
    }

    @Override
    public final void onFailure2(String str) {
        int i = this.type;
        PrepaidChargeFragment prepaidChargeFragment = this.fragment;
        switch (i) {
            case 0:
                DebugLog.logCallerTrace();
                prepaidChargeFragment.setProgressVisible(false);
                prepaidChargeFragment.showAlert(DeviceHelper.getString(R.string.error_message_communication));
                return;
            case 1:
                DebugLog.logCallerTrace();
                prepaidChargeFragment.setProgressVisible(false);
                prepaidChargeFragment.showAlert(DeviceHelper.getString(R.string.error_message_communication));
                PrepaidChargeFragment.showAmount(prepaidChargeFragment, "--");
                return;
            default:
                // For status responses a failure is only logged: no alert, no progress change, and
                // the countdown keeps running.
                DebugLog.logCallerTrace();
                return;
        }
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        int i = this.type;
        PrepaidChargeFragment prepaidChargeFragment = this.fragment;
        switch (i) {
            case 0:
                DebugLog.logCallerTrace();
                prepaidChargeFragment.setProgressVisible(false);
                try {
                    String string = jSONObject.getString("prepaidID");
                    // An empty ID draws nothing and starts no balance request, leaving progress
                    // hidden with no alert. A missing key makes getString throw, which is caught
                    // below.
                    if (!TextUtils.isEmpty(string)) {
                        int dimensionPixelSize = prepaidChargeFragment.getResources().getDimensionPixelSize(R.dimen.passport_pay_charge_barcode_height);
                        HashMap hashMap = new HashMap();
                        // A margin of 0 asks ZXing for no quiet zone around the bars; the bar
                        // height comes from the dimension resource.
                        hashMap.put(EncodeHintType.MARGIN, 0);
                        Bitmap encode = BarcodeBitmaps.code128(string, 0, dimensionPixelSize, hashMap);
                        // Split the ID into groups of four characters
                        StringBuilder sb = new StringBuilder();
                        for (int index = 0; index < string.length(); index++) {
                            sb.append(string.charAt(index));
                            int count = index + 1;
                            // The count != length test prevents a trailing space: "12345678" gives
                            // "1234 5678", and "123456" gives "1234 56".
                            if (count % 4 == 0 && count != string.length()) {
                                sb.append(" ");
                            }
                        }
                        String formattedId = sb.toString();
                        DebugLog.logCallerTrace();
                        PrepaidChargeFragment.showContent(prepaidChargeFragment, encode, formattedId);
                        // Progress is shown again because the balance request starts right away;
                        // its answer goes to the fragment's expiryListener rather than to this
                        // object.
                        prepaidChargeFragment.setProgressVisible(true);
                        ApiRequests apiRequests = prepaidChargeFragment.paymentClient;
                        PrepaidChargeCallback prepaidChargeCallback = prepaidChargeFragment.expiryListener;
                        Context context = apiRequests.context;
                        RequestParams create = RequestFactory.createParams(context);
                        // The parameters come from RequestFactory for the client's own context,
                        // and the URL joins the plain domain with the balance path.
                        apiRequests.request(UrlBuilder.build(context.getString(R.string.url_domain), context.getString(R.string.api_path_get_prepaid_balance)), prepaidChargeCallback, create, false);
                    }
                } catch (JSONException e) {
                    DebugLog.logException(e);
                    prepaidChargeFragment.showAlert(DeviceHelper.getString(R.string.error_message_communication));
                }
                return;
            case 1:
                DebugLog.logCallerTrace();
                prepaidChargeFragment.setProgressVisible(false);
                try {
                    Object[] args = new Object[1];
                    int balance = jSONObject.getInt("prepaidBalance");
                    Locale locale = LocaleConstants.LOCALE;
                    args[0] = Integer.valueOf(balance);
                    // "%,d" inserts the locale's grouping separator, so 1234567 prints as
                    // 1,234,567 where that separator is a comma.
                    PrepaidChargeFragment.showAmount(prepaidChargeFragment, String.format(locale, "%,d", args));
                    prepaidChargeFragment.keepScreenOn();
                    return;
                } catch (JSONException e) {
                    DebugLog.logException(e);
                    prepaidChargeFragment.showAlert(DeviceHelper.getString(R.string.error_message_communication));
                    PrepaidChargeFragment.showAmount(prepaidChargeFragment, "--");
                    return;
                }
            default:
                PrepaidChargeStatus prepaidChargeStatus = new PrepaidChargeStatus(jSONObject);
                // A status other than "complete", or a complete status that carries a completion
                // page view, leaves the screen as it is.
                if ("complete".equals(prepaidChargeStatus.getChargeStatus()) && prepaidChargeStatus.getCompletionPageView() == null) {
                    int tradeType = prepaidChargeStatus.getTradeType();
                    CountDownTimer countDownTimer = prepaidChargeFragment.countdownTimer;
                    if (countDownTimer != null) {
                        // The timer may be null, hence the check; the timer and the client's
                        // requests are both stopped before the screen is replaced.
                        countDownTimer.cancel();
                    }
                    prepaidChargeFragment.paymentClient.cancel();
                    PrepaidChargeCompleteFragment prepaidChargeCompleteFragment = new PrepaidChargeCompleteFragment();
                    Bundle bundle = new Bundle();
                    // The trade type from the status travels to the completion screen as its
                    // "tradeType" argument.
                    bundle.putInt("tradeType", tradeType);
                    prepaidChargeCompleteFragment.setArguments(bundle);
                    prepaidChargeFragment.replaceWithDrawerLocked(prepaidChargeCompleteFragment);
                    return;
                }
                return;
        }
    }
}
