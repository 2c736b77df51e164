/*
 * Receives network and list-loading results for the membership card screen and writes them into
 * the fragment's views and fields; the int mode fixes which request an instance answers. Mode 0
 * fills the nearby-store header, 2 renders the life-mile total, 3 stores PaySetting and shows
 * payment status, 5 applies the SMS authentication setting, and the remaining modes only clear the
 * loading indicator. Mode 3 must succeed before mode 5's unlocked branch runs, because that branch
 * dereferences fragment.paySetting. Most paths end by stopping one or more Firebase Performance
 * traces held by the fragment.
 */
package app.membership.navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.view.View;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.model.LifeMile;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.model.veldaVel.AuthType;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.model.veldaVel.PaymentMethod;
import net.velnebex.passport.android.model.veldaVel.SMSAuthSetting;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;

import org.json.JSONObject;

import app.api.ItemListener;
import app.api.SyncCallback;
import app.api.LoadListener;
import app.api.PagedListLoader;
import app.barcode.ItemNavigationCallback;
import app.concurrent.NetUtilsKt;
import app.handler3.PassportUtils;
import app.listener.FragmentClickListener;
import app.url.UrlBuilder;
import links.LinkTouchHandler;

/**
 * One object serves four callback interfaces. onSuccess, onError2, onFailure2 and onFinish2 switch
 * on mode, while onLoadFailed, onStart, onSuccess2 and onValues behave the same in every mode.
 */
public final class MembershipCardListener implements ItemListener, SyncCallback, LoadListener, ItemNavigationCallback {

    public final int mode;
    public final MembershipCardFragment fragment;

    public MembershipCardListener(MembershipCardFragment _fragment, int _mode) {
        mode = _mode;
        fragment = _fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        switch (mode) {
            case 0: NetUtilsKt.logCallerTrace();
                // The previous list is emptied and then replaced by the loader's items. The count
                // picks the header: one shop shows its name, two or more show the select-shop
                // label, and zero hides the container.
                fragment.availableCouponList.clear();
                fragment.availableCouponList = fragment.locationRequest.getItems();
                if (fragment.availableCouponList.size() == 1) {
                    Shop shop = (Shop) fragment.availableCouponList.get(0);
                    fragment.titleText.setText(shop.getShopName());
                    fragment.loadingContainer.setVisibility(View.VISIBLE);
                } else if (fragment.availableCouponList.size() > 1) {
                    fragment.titleText.setText(R.string.label_select_shop);
                    fragment.loadingContainer.setVisibility(View.VISIBLE);
                } else {
                    fragment.loadingContainer.setVisibility(View.GONE);
                }
                fragment.nearbyStoreTrace.stop();
                break;
            case 2: NetUtilsKt.logCallerTrace();
                // Mode 2 builds one styled string: the mile count in body size, then the points
                // label in medium size.
                LifeMile lifeMile = new LifeMile(response);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int bigSize = fragment.getResources().getDimensionPixelSize(R.dimen.body_size);
                int smallSize = fragment.getResources().getDimensionPixelSize(R.dimen.medium_size);
                if (lifeMile.getLifeMile() != null) {
                    // Locale.JAPAN grouping inserts a comma every three digits, so 1234567 prints
                    // as 1,234,567; a null count shows label_no_item instead.
                    String lifeMileFormatted = String.format(Locale.JAPAN, "%,d", lifeMile.getLifeMile());
                    PassportUtils.appendSizedText(builder, lifeMileFormatted, bigSize, true);
                } else {
                    PassportUtils.appendSizedText(builder, fragment.getString(R.string.label_no_item), bigSize, true);
                }
                String ptsText = fragment.getString(R.string.levitas_settings_points);
                PassportUtils.appendSizedText(builder, ptsText, smallSize, true);
                fragment.payDescriptionText.setText(builder);
                break;
            case 3: NetUtilsKt.logCallerTrace();
                // Later code reads this field: mode 5 below and the click listener's SMS and PIN
                // paths all use fragment.paySetting.
                fragment.paySetting = new PaySetting(response);
                Trace loadingTrace = fragment.loadingCompleteTrace;
                // There are three outcomes. Prohibition shows a linked warning text in place of
                // the button. Limitation shows a disabled button with the restriction text.
                // Otherwise the CaldaTo user status is requested and handed to a
                // CaldaToStatusListener.
                if (fragment.paySetting.isPaymentProhibition()) {
                    fragment.payActionButton.setVisibility(8);
                    fragment.payStatusText.setVisibility(0);
                    String statusText = fragment.getString(R.string.alert_prohibition_messaging_warning_title);
                    String statusDesc = fragment.getString(R.string.alert_prohibition_messaging_warning_details);
                    int statusSize = (int) fragment.getResources().getDimension(R.dimen.medium_size);
                    int statusDescSize = (int) fragment.getResources().getDimension(R.dimen.small_size);
                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                    PassportUtils.appendSizedText(spanBuilder, statusText, statusSize, true);
                    PassportUtils.appendSizedText(spanBuilder, statusDesc, statusDescSize, false);


                    fragment.payStatusText.setText(spanBuilder);
                    String helpUrl = UrlBuilder.buildUrl(fragment.getContext().getString(R.string.pay_help_url), fragment.getContext().getString(R.string.payment_authentication_trouble_help_url), false);
                    Pattern helpUrlPattern = Pattern.compile(fragment.getString(R.string.message_pay_support));
                    // Text in payStatusText that matches the message_pay_support pattern becomes a
                    // link to helpUrl.
                    Linkify.addLinks(fragment.payStatusText, helpUrlPattern, helpUrl, null, new UrlTransformFilter(helpUrl));
                    LinkTouchHandler touchHandler = new LinkTouchHandler();
                    // The presenter is a mode-4 listener. Mode 4 has no branch of its own, and
                    // onValues forwards to navigateToItem in every mode.
                    touchHandler.presenter = new MembershipCardListener(fragment, 4);
                    fragment.payStatusText.setMovementMethod(touchHandler);
                    fragment.payStatusContainer.setVisibility(View.VISIBLE);
                    loadingTrace.stop();
                } else if (fragment.paySetting.isPaymentLimitation()) {
                    fragment.payStatusText.setVisibility(8);
                    fragment.payActionButton.setVisibility(0);
                    fragment.payActionButton.setEnabled(false);
                    String actionText = fragment.getString(R.string.alert_when_function_is_restricted_button);
                    String actionDesc = fragment.getString(R.string.alert_when_function_is_restricted_details);
                    int actionSize = (int) fragment.getResources().getDimension(R.dimen.medium_size);
                    int actionDescSize = (int) fragment.getResources().getDimension(R.dimen.small_size);
                    SpannableStringBuilder builder2 = new SpannableStringBuilder();
                    PassportUtils.appendSizedText(builder2, actionText, actionSize, true);
                    PassportUtils.appendSizedText(builder2, actionDesc, actionDescSize, false);


                    fragment.payActionButton.setText(builder2);
                    fragment.payStatusContainer.setVisibility(View.VISIBLE);
                    loadingTrace.stop();
                } else {
                    CaldaTo.getUserStatus(fragment, new CaldaToStatusListener(fragment, fragment.paySetting));
                }
                // For SMS authentication the loading trace stays open here and is stopped by mode
                // 5's callbacks instead. For other methods it is stopped now, on top of the stop
                // already made in the prohibition and limitation branches. getAuthMethod must not
                // be null.
                if (!fragment.paySetting.getAuthMethod().equals(AuthType.SMS)) {
                    loadingTrace.stop();
                }
                fragment.paySettingTrace.stop();
                break;
            case 5: NetUtilsKt.logCallerTrace();
                SMSAuthSetting smsAuthSetting = new SMSAuthSetting(response);
                if (smsAuthSetting.isSMSAuthLockStatus()) {
                    AuthType type = AuthType.SMS;
                    // Lock time is given in seconds and converted to milliseconds, so 90 becomes
                    // 90000.
                    MembershipCardFragment.startAuthCountdown(smsAuthSetting.getSMSAuthLockTimeLeft() * 1000, type, fragment);
                } else {
                    // With no lock, the button depends on the payment method. COIN_PLUS refreshes
                    // the CaldaTo status and checks payUuid. CREDIT and PREPAID always show the
                    // authentication button. Any other method leaves the views unchanged.
                    if (fragment.paySetting.getPaymentMethod().equals(PaymentMethod.COIN_PLUS)) {
                        MembershipCardFragment.updateCaldaToStatus(fragment);
                        // Only the money-transfer and prepaid statuses get the authentication
                        // button; any other payUuid hides the button and shows the registration
                        // icon instead.
                        if (!fragment.payUuid.equals(MembershipCardFragment.USER_STATUS_MONEY_TRANSFER) && !fragment.payUuid.equals(MembershipCardFragment.USER_STATUS_PREPAID)) {
                            fragment.payActionButton.setVisibility(8);
                            fragment.payRegisterIcon.setVisibility(0);
                            fragment.payRegisterIcon.setOnClickListener(new FragmentClickListener(this, 5));
                        } else {
                            MembershipCardFragment.showAuthButton(fragment);
                            fragment.payActionButton.setOnClickListener(fragment.storeClickListener);
                            // The flag copies the SMS authentication status; when it is true, the
                            // click listener's mode 1 starts payment directly instead of opening
                            // SMS entry.
                            fragment.isPaySettingLoading = smsAuthSetting.isSMSAuthStatus();
                        }
                    } else if (fragment.paySetting.getPaymentMethod().equals(PaymentMethod.CREDIT) ||
                            fragment.paySetting.getPaymentMethod().equals(PaymentMethod.PREPAID)) {
                        MembershipCardFragment.showAuthButton(fragment);
                        fragment.payActionButton.setOnClickListener(fragment.storeClickListener);
                        fragment.isPaySettingLoading = smsAuthSetting.isSMSAuthStatus();
                    }
                }
                // Both traces close whether or not the account is locked, which also closes the
                // loading trace that mode 3 left open for SMS users.
                fragment.loadingCompleteTrace.stop();
                fragment.smsAuthSettingTrace.stop();
                break;
            // Modes 1 and 4, and any other unlisted mode, share this branch: it hides the loading
            // indicator and closes the status-update trace.
            default: NetUtilsKt.logCallerTrace();
                String transferClassName = MembershipCardFragment.USER_STATUS_MONEY_TRANSFER;
                fragment.setLoadingVisible(false);
                fragment.updateStatusTrace.stop();
                break;
        }
    }

    @Override
    public void onError2(int statusCode) {
        switch (mode) {
            case 2: NetUtilsKt.logCallerTrace();
                // On error the life-mile line falls back to the value cached in payApi; a null
                // cache or a null count shows label_no_item.
                LifeMile lifeMile = fragment.payApi.getLifeMile();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int bigSize = fragment.getResources().getDimensionPixelSize(R.dimen.body_size);
                int smallSize = fragment.getResources().getDimensionPixelSize(R.dimen.medium_size);
                if (lifeMile != null && lifeMile.getLifeMile() != null) {
                    String lifeMileFormatted = String.format(Locale.JAPAN, "%,d", lifeMile.getLifeMile());
                    PassportUtils.appendSizedText(builder, lifeMileFormatted, bigSize, true);
                } else {
                    PassportUtils.appendSizedText(builder, fragment.getString(R.string.label_no_item), bigSize, true);
                }
                String ptsText = fragment.getString(R.string.levitas_settings_points);
                PassportUtils.appendSizedText(builder, ptsText, smallSize, true);
                fragment.payDescriptionText.setText(builder);
                break;
            case 3: MembershipCardFragment membership = this.fragment;
                // A 403 shows a dialog whose button carries the logout label and marks the pay
                // setting as not configured. commit writes the preference synchronously, so the
                // flag is saved before this method returns.
                if (statusCode == 403) {
                    NetUtilsKt.logCallerTrace();
                    AlertDialogFragment dialog = AlertDialogFragment.newInstance(membership, 403,
                            membership.getString(R.string.message_pay_in_motion_cannot_apply),
                            membership.getString(R.string.message_pay_in_motion_password_notice),
                            membership.getString(R.string.member_setting_logout), true);
                    dialog.showDialog(membership.getFragmentManager());
                    NetUtilsKt.logCallerTrace();
                    // The preference is written only when an application context is available.
                    Context appContext = PassportUtils.getAppContext(membership.getContext());
                    if (appContext != null) {
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
                        edit.putBoolean("isPaySettingConfigured", false);
                        edit.commit();
                    }
                } else {
                    NetUtilsKt.logCallerTrace();
                }
                // For any status code, the pay status block is hidden and both traces close.
                membership.payStatusContainer.setVisibility(View.GONE);
                membership.loadingCompleteTrace.stop();
                membership.paySettingTrace.stop();
                break;
            case 5: NetUtilsKt.logCallerTrace();
                fragment.payStatusContainer.setVisibility(View.GONE);
                fragment.loadingCompleteTrace.stop();
                fragment.smsAuthSettingTrace.stop();
                break;
            // Mode 0 has no case here, so a nearby-store error also lands in this branch and stops
            // updateStatusTrace rather than nearbyStoreTrace.
            default: NetUtilsKt.logCallerTrace();
                String transferClassName = MembershipCardFragment.USER_STATUS_MONEY_TRANSFER;
                fragment.setLoadingVisible(false);
                fragment.updateStatusTrace.stop();
                break;
        }
    }

    @Override
    public void onFailure2(String response) {
        switch (mode) {
            case 2: NetUtilsKt.logCallerTrace();
                LifeMile lifeMile = fragment.payApi.getLifeMile();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int bigSize = fragment.getResources().getDimensionPixelSize(R.dimen.body_size);
                int smallSize = fragment.getResources().getDimensionPixelSize(R.dimen.medium_size);
                if (lifeMile != null && lifeMile.getLifeMile() != null) {
                    String lifeMileFormatted = String.format(Locale.JAPAN, "%,d", lifeMile.getLifeMile());
                    PassportUtils.appendSizedText(builder, lifeMileFormatted, bigSize, true);
                } else {
                    PassportUtils.appendSizedText(builder, fragment.getString(R.string.label_no_item), bigSize, true);
                }
                String ptsText = fragment.getString(R.string.levitas_settings_points);
                PassportUtils.appendSizedText(builder, ptsText, smallSize, true);
                fragment.payDescriptionText.setText(builder);
                break;
            case 3: NetUtilsKt.logCallerTrace();
                // Unlike onError2, a failure in mode 3 keeps the status block visible and shows a
                // disabled button carrying the pay-access error text.
                fragment.payStatusText.setVisibility(View.GONE);
                fragment.payRegisterIcon.setVisibility(View.GONE);
                fragment.payActionButton.setVisibility(View.VISIBLE);
                fragment.payActionButton.setEnabled(false);
                String errorText = fragment.getString(R.string.label_error_pay_access);
                int errorSize = (int) fragment.getResources().getDimension(R.dimen.medium_size);
                SpannableStringBuilder builder2 = new SpannableStringBuilder();
                PassportUtils.appendSizedText(builder2, errorText, errorSize, true);
                fragment.payActionButton.setText(builder2);
                fragment.payStatusContainer.setVisibility(View.VISIBLE);
                fragment.loadingCompleteTrace.stop();
                fragment.paySettingTrace.stop();
                break;
            case 5: NetUtilsKt.logCallerTrace();
                fragment.payStatusContainer.setVisibility(8);
                fragment.loadingCompleteTrace.stop();
                fragment.smsAuthSettingTrace.stop();
                break;
            default: NetUtilsKt.logCallerTrace();
                String transferClassName = MembershipCardFragment.USER_STATUS_MONEY_TRANSFER;
                fragment.setLoadingVisible(false);
                fragment.updateStatusTrace.stop();
                break;
        }
    }


    /** The nearby-store list request ended without a list. */
    @Override
    public void onFinish() {
        // Delegates to onFinish2 so both finish callbacks share one switch: mode 0 hides the store
        // container, and any other mode updates the coupon badge.
        onFinish2();
    }

    @Override
    public void onLoadFailed(PagedListLoader loader) {
        // Runs in every mode: a failed page load hides the store container and closes the
        // nearby-store trace.
        NetUtilsKt.logCallerTrace();
        fragment.loadingContainer.setVisibility(View.GONE);
        fragment.nearbyStoreTrace.stop();
    }

    @Override
    public void onStart() {
        // onStart and onSuccess2 do the same work in every mode: refresh the coupon badge and stop
        // the gift-list trace.
        NetUtilsKt.logCallerTrace();
        MembershipCardFragment.updateCouponBadge(fragment);
        fragment.giftListTrace.stop();
    }

    @Override
    public void onValues(String url, String uuid, String type) {
        // Forwards the navigation request unchanged, whatever the mode.
        fragment.navigateToItem(url, uuid, type);
    }

    @Override
    public void onFinish2() {
        switch (mode) {
            case 0: NetUtilsKt.logCallerTrace();
                fragment.loadingContainer.setVisibility(View.GONE);
                fragment.nearbyStoreTrace.stop();
                break;
            default: NetUtilsKt.logCallerTrace();
                MembershipCardFragment.updateCouponBadge(fragment);
                fragment.giftListTrace.stop();
                break;
        }
    }

    @Override
    public void onSuccess2(ArrayList items) {
        NetUtilsKt.logCallerTrace();
        MembershipCardFragment.updateCouponBadge(fragment);
        fragment.giftListTrace.stop();
    }
}
