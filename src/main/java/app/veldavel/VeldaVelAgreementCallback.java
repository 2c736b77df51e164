/*
 * Receives the responses of the pay agreement flow for one VeldaVelAgreementFragment, with the
 * type choosing the success step. A success for a nonzero type prepares the pay UUID and sends it
 * to the agreement registration API, naming the fragment's checkListener as listener. It reads and
 * decrypts the stored UUID, or makes a new one when none is stored. A type 0 success saves the
 * encrypted UUID, the acceptance time and, when present, the terms-of-use version and apply date.
 * It then moves to authentication selection or to the help page, depending on the screen that came
 * before. Every failure path hides progress, re-enables back on the hosting ModalActivity and
 * shows an alert.
 */
package app.veldavel;

import app.api.PagedListLoader;
import app.api.ItemListener;
import app.api.LoadListener;
import app.api.SimpleRequest;
import app.client.AppHelper;
import net.velnebex.passport.android.R;
import request.RequestFactory;
import app.client.ApiClient;
import app.log.DebugLog;
import app.net2.RequestParams;
import app.auth2.AuthPrefs;
import service.PayServiceLocator;
import ui.bankaccount.PrefsUtil;
import app.url.UrlBuilder;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.model.GeneralItem;
import net.velnebex.passport.android.model.GeneralList;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationSelectionFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.VeldaVelAgreementFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PrepaidDescriptionFragment;
import net.velnebex.passport.android.view.fragment.webview.PrepaidManagementWebViewFragment;

import org.json.JSONObject;

public final class VeldaVelAgreementCallback implements LoadListener, ItemListener {
    public final int type;
    /**
     * Every handler casts this fragment's activity to ModalActivity, so the fragment must be
     * hosted there.
     */
    public final VeldaVelAgreementFragment fragment;

    public VeldaVelAgreementCallback(VeldaVelAgreementFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        DebugLog.logCallerTrace();
        VeldaVelAgreementFragment veldaVelAgreementFragment = this.fragment;
        // onFinish and onLoadFailed use alert code 400, while onFailure2 and the non-403 error use
        // 200. These alerts go to the agreement screen's target fragment, not to the screen
        // itself.
        VeldaVelAgreementFragment.setProgressVisible(veldaVelAgreementFragment, false);
        ((ModalActivity) veldaVelAgreementFragment.getActivity()).backEnabled = true;
        AlertDialogFragment.newInstance(400, veldaVelAgreementFragment.getTargetFragment(), veldaVelAgreementFragment.getResources().getString(R.string.api_error_message_failed)).showDialog(veldaVelAgreementFragment.getFragmentManager());
    }

    @Override
    public void onError2(int i) {
        VeldaVelAgreementFragment veldaVelAgreementFragment = this.fragment;
        VeldaVelAgreementFragment.setProgressVisible(veldaVelAgreementFragment, false);
        ((ModalActivity) veldaVelAgreementFragment.getActivity()).backEnabled = true;
        // Only 403 gets the titled forbidden dialog with its own button, attached to the agreement
        // screen itself. Every other code shares the generic failed message.
        if (i == 403) {
            DebugLog.logCallerTrace();
            AlertDialogFragment.newInstance(veldaVelAgreementFragment, 403, veldaVelAgreementFragment.getString(R.string.pay_agreement_forbidden_title), veldaVelAgreementFragment.getString(R.string.pay_agreement_forbidden_message), veldaVelAgreementFragment.getString(R.string.pay_agreement_forbidden_button), true).showDialog(veldaVelAgreementFragment.getFragmentManager());
        } else {
            DebugLog.logCallerTrace();
            AlertDialogFragment.newInstance(200, veldaVelAgreementFragment.getTargetFragment(), veldaVelAgreementFragment.getResources().getString(R.string.api_error_message_failed)).showDialog(veldaVelAgreementFragment.getFragmentManager());
        }
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        int i = this.type;
        VeldaVelAgreementFragment veldaVelAgreementFragment = this.fragment;
        // Other types load the stored pay UUID (or create one) and start the account check
        if (i != 0) {
            DebugLog.logCallerTrace();
            Context appContext = PassportUtils.getAppContext(veldaVelAgreementFragment.getContext());
            // No app context, no stored value, or an empty stored value all lead to a fresh UUID
            // below.
            String uuid = "";
            if (appContext != null) {
                String string = PreferenceManager.getDefaultSharedPreferences(appContext).getString("payUUID", "");
                if (string != null && !string.equals("")) {
                    uuid = string;
                }
            }
            veldaVelAgreementFragment.payUuid = uuid;
            if (TextUtils.isEmpty(uuid)) {
                // A new UUID takes the 36-character 8-4-4-4-12 hex form, upper-cased, and is kept
                // unencrypted on the fragment; only the type 0 branch encrypts it.
                veldaVelAgreementFragment.payUuid = UUID.randomUUID().toString().toUpperCase();
            } else {
                PayServiceLocator.getAppHelper();
                // A stored value is in encrypted form, so it is decrypted before the fragment uses
                // it.
                veldaVelAgreementFragment.payUuid = AppHelper.decrypt(veldaVelAgreementFragment.payUuid);
            }
            Context context = veldaVelAgreementFragment.getContext();
            String str = veldaVelAgreementFragment.payUuid;
            // Back is turned off while the registration request runs, and the failure handlers
            // turn it back on. The response goes to the fragment's checkListener, not to this
            // instance.
            ApiClient apiClient = new SimpleRequest(context, 0);
            VeldaVelAgreementFragment.setProgressVisible(veldaVelAgreementFragment, true);
            ((ModalActivity) veldaVelAgreementFragment.getActivity()).backEnabled = false;
            VeldaVelAgreementCallback veldaVelAgreementCallback = veldaVelAgreementFragment.checkListener;
            RequestParams create = RequestFactory.createParams(context);
            create.put("UUID", str);
            // The UUID is sent as the parameter "UUID" to the plain domain joined with the
            // agreement registration path.
            apiClient.request(UrlBuilder.build(context.getString(R.string.url_domain), context.getString(R.string.api_path_register_pay_agreement)), veldaVelAgreementCallback, create, false);
            return;
        }
        DebugLog.logCallerTrace();
        Context context = veldaVelAgreementFragment.getContext();
        PayServiceLocator.getAppHelper();
        // The UUID held on the fragment is encrypted before storing, the counterpart of the
        // decrypt step in the other branch.
        String encryptedUuid = AppHelper.encrypt(veldaVelAgreementFragment.payUuid);
        Context appContext = PassportUtils.getAppContext(context);
        if (appContext != null) {
            PrefsUtil.putString(appContext, "payUUID", encryptedUuid);
        }
        VeldaVelAgreementFragment.setProgressVisible(veldaVelAgreementFragment, false);
        ((ModalActivity) veldaVelAgreementFragment.getActivity()).backEnabled = true;
        // The acceptance time is stored as 14 digits, from year down to second, formatted with
        // LocaleConstants.LOCALE and saved encrypted under "payAcceptDate".
        String format = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE).format(new Date());
        AuthPrefs.putEncryptedPref(veldaVelAgreementFragment.getContext(), "payAcceptDate", format);
        GeneralList loadGeneralList = veldaVelAgreementFragment.generalListLoader.getTermsOfUse();
        if (loadGeneralList != null) {
            GeneralItem mujiVeldaVelItem = loadGeneralList.getMujiVeldaVelItem();
            // Both options must be non-empty, or neither terms-of-use value is saved. option1
            // becomes the version and option2 the apply date.
            if (mujiVeldaVelItem != null && !TextUtils.isEmpty(mujiVeldaVelItem.getOption1()) && !TextUtils.isEmpty(mujiVeldaVelItem.getOption2())) {
                AuthPrefs.putEncryptedPref(veldaVelAgreementFragment.getContext(), "mujiVeldaVelTermOfUseVersion", mujiVeldaVelItem.getOption1());
                AuthPrefs.putEncryptedPref(veldaVelAgreementFragment.getContext(), "mujiVeldaVelTermOfUseApplyDate", mujiVeldaVelItem.getOption2());
                AuthPrefs.getStringPref(veldaVelAgreementFragment.getContext(), "mujiVeldaVelTermOfUseVersion");
                AuthPrefs.getStringPref(veldaVelAgreementFragment.getContext(), "mujiVeldaVelTermOfUseApplyDate");
                DebugLog.logCallerTrace();
            }
        }
        // Unless the agreement was opened from PrepaidDescriptionFragment, a menu-tap action is
        // tracked with the settlement-settings page name. The flow then continues to
        // AuthenticationSelectionFragment under the tag "AuthenticationSelectionFragment".
        if (!PrepaidDescriptionFragment.class.getName().equals(veldaVelAgreementFragment.beforeFragment)) {
            ContextData contextData = new ContextData();
            contextData.setVariable19(veldaVelAgreementFragment.getString(R.string.page_settlement_settings));
            AdobeAnalyticsTracker.create(veldaVelAgreementFragment.getContext()).trackAction(veldaVelAgreementFragment.getString(R.string.action_menu_tap), contextData);
            veldaVelAgreementFragment.replaceFragmentWithTag(new AuthenticationSelectionFragment(), "AuthenticationSelectionFragment");
            return;
        }
        String buildUrl = UrlBuilder.buildUrl(veldaVelAgreementFragment.getContext().getString(R.string.url_domain_secure), veldaVelAgreementFragment.getContext().getString(R.string.web_path_pay_help), true);
        // Coming from the description screen, the help page opens in a browser when possible;
        // otherwise it opens in a ModalActivity started for a result with request code 100.
        if (PassportUtils.openBrowser(veldaVelAgreementFragment.getActivity(), buildUrl)) {
            return;
        }
        FragmentActivity activity = veldaVelAgreementFragment.getActivity();
        Intent intent = new Intent(activity, ModalActivity.class);
        intent.putExtra("fragmentClass", PrepaidManagementWebViewFragment.class);
        veldaVelAgreementFragment.startActivityForResult(intent, 100);
    }

    @Override
    public void onFailure2(String str) {
        DebugLog.logCallerTrace();
        VeldaVelAgreementFragment veldaVelAgreementFragment = this.fragment;
        VeldaVelAgreementFragment.setProgressVisible(veldaVelAgreementFragment, false);
        ((ModalActivity) veldaVelAgreementFragment.getActivity()).backEnabled = true;
        AlertDialogFragment.newInstance(200, veldaVelAgreementFragment.getTargetFragment(), veldaVelAgreementFragment.getResources().getString(R.string.api_error_message_failed)).showDialog(veldaVelAgreementFragment.getFragmentManager());
    }

    @Override
    public void onLoadFailed(PagedListLoader pagedListLoader) {
        DebugLog.logCallerTrace();
        VeldaVelAgreementFragment veldaVelAgreementFragment = this.fragment;
        VeldaVelAgreementFragment.setProgressVisible(veldaVelAgreementFragment, false);
        ((ModalActivity) veldaVelAgreementFragment.getActivity()).backEnabled = true;
        AlertDialogFragment.newInstance(400, veldaVelAgreementFragment.getTargetFragment(), veldaVelAgreementFragment.getResources().getString(R.string.api_error_message_failed)).showDialog(veldaVelAgreementFragment.getFragmentManager());
    }
}
