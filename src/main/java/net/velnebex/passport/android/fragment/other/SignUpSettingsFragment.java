/*
 * Account linkage settings screen. It shows a barcode number and one toggle button per link type:
 * LINE, card, Google, Apple and phone. onStart fetches account info with a modal progress shown,
 * and onStop cancels that request, so every start triggers a fresh load. bindAccount paints the
 * toggles from an Account, setToggleState picks the text, colors and click listener for each slot,
 * and findToggleView maps the slot numbers to views. Unlink confirmations arrive through
 * onDialogResult and start the matching unlink request. LINE link results arrive through
 * onActivityResult or onResultReceived and are handled in handleLinkResult.
 */
package net.velnebex.passport.android.fragment.other;

import request.RequestFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiRequests;
import app.listener.FragmentClickListener;
import listeners.SettingsItemClickListener;
import app.login.ui.SignUpSettingsCallback;
import app.handler3.PassportUtils;
import app.api.SnsLoginRequest;
import app.net2.RequestParams;
import app.velvaza.ui.ItemClickListener;
import app.url.UrlBuilder;

import dialoglistener.SelectDialogCallback;

import repository.UnlinkResultListener;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.view.viewutil.AccountLinkType;

public class SignUpSettingsFragment extends MujiBaseFragment implements SelectDialogCallback {

    public ApiRequests apiRequests;
    public Account account;

    public View rootView;

    /**
     * Only slots 1, 3, 5, 7 and 8 map to views, so these numbers must stay in step with
     * findToggleView and the switch in setToggleState.
     */
    public static void bindAccount(SignUpSettingsFragment signUpSettingsFragment, Account account) {
        signUpSettingsFragment.setToggleState(1, account.isLineLinked());
        signUpSettingsFragment.setToggleState(3, account.isCardLinked());
        signUpSettingsFragment.setToggleState(5, account.isGoogleLinked());
        signUpSettingsFragment.setToggleState(7, account.isAppleLinked());
        signUpSettingsFragment.setToggleState(8, account.isPhoneLinked());
    }

    @Override
    public final Integer getPrimaryCode() {
        return R.string.modal_hash_acc_cut_dialog_1_code;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.modal_tracking_account_linkage;
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.header_text_account_linkage));
        showBackButton();
    }

    @Override
    public final void onDialogDismissed() {
    }

    @Override
    public final void onDialogResult(final int requestCode) {
        // Each unlink code shows the modal progress and starts an SnsLoginRequest. The constructor
        // argument and listener code differ per service: card uses 1 with listener 3, LINE uses 0
        // with listener 5. Google and Apple both use 3, pass the service name to requestSnsLogin,
        // and use listeners 7 and 8. A request code matching none of these does nothing.
        if (AccountLinkType.UNLINK_DIALOG_CARD.getCode() == requestCode) {
            setModalProgress(true);
            SnsLoginRequest snsLoginRequest = new SnsLoginRequest(getActivity(), 1);
            snsLoginRequest.requestLogin(new UnlinkResultListener(this, 3));
        } else if (AccountLinkType.UNLINK_DIALOG_LINE.getCode() == requestCode) {
            setModalProgress(true);
            SnsLoginRequest snsLoginRequest2 = new SnsLoginRequest(getActivity(), 0);
            snsLoginRequest2.requestLogin(new UnlinkResultListener(this, 5));
        } else if (AccountLinkType.UNLINK_DIALOG_GOOGLE.getCode() == requestCode) {
            // Google and Apple unlinks are skipped while account is null. Card and LINE unlinks
            // run without that check.
            if (account != null) {
                setModalProgress(true);
                new SnsLoginRequest(getActivity(), 3).requestSnsLogin(new UnlinkResultListener(this, 7), "google", "");
            }
        } else if (AccountLinkType.UNLINK_DIALOG_APPLE.getCode() == requestCode && account != null) {
            setModalProgress(true);
            new SnsLoginRequest(getActivity(), 3).requestSnsLogin(new UnlinkResultListener(this, 8), "apple", "");
        }
    }

    /**
     * Only the LINK_LINE request is handled. RESULT_OK sends
     * the returned LINE user id with its hash and needs a non-null intent. Result 1 shows a hint
     * dialog with the migration URL. Other results are dropped.
     */
    public final void handleLinkResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == AccountLinkType.LINK_LINE.getCode()) {
            if (resultCode == Activity.RESULT_OK) {
                String userId = intent.getStringExtra("userId");
                FragmentActivity activity;
                // The same activity instance feeds the request, the request params and the
                // captured variable.
                SnsLoginRequest snsLoginRequest = new SnsLoginRequest(activity = getActivity(), 0);
                SignUpSettingsCallback callback = new SignUpSettingsCallback(this, 0);
                RequestParams params = RequestFactory.createParams(activity);
                params.put("lineuserId", userId);
                params.put("lineuserId_hash", PassportUtils.md5Hex("SALT_PLACEHOLDER" + userId));
                // The request is sent under its own action label, and callback code 0 receives the
                // response.
                snsLoginRequest.request(snsLoginRequest.getActionLabel(), callback, params, false);
            } else if (resultCode == 1) {
                // Result 1 opens a neutral-button dialog with request code 2. Its link is built
                // from the migration URL resource and tag, with false passed to UrlBuilder.build.
                ErrorDialogNeutralButtonFragment.newInstance(this, 2, getString(R.string.dialog_regist_hint_title), getString(R.string.dialog_regist_hint_message), UrlBuilder.build(getString(R.string.lineAppMigrateUrl), getString(R.string.lineAppMigrateTag), false)).showDialog(getFragmentManager());
            }
        }
    }

    public final void loadAccountInfo() {
        // A new ApiRequests replaces the field on every call, so onStop cancels the most recent
        // load. Callback code 1 receives the account info.
        apiRequests = new ApiRequests(getActivity());
        setModalProgress(true);
        apiRequests.getAccountInfo(new SignUpSettingsCallback(this, 1), false);
    }

    public final void setModalProgress(boolean visible) {
        // Progress is shown only when the host is a ModalActivity. In any other activity, or when
        // detached, the call does nothing.
        if (getActivity() != null && (getActivity() instanceof ModalActivity)) {
            ((ModalActivity) getActivity()).setLoadingVisible(visible);
        }
    }

    /**
     * A linked slot gets the "linked" label, the filled black background and an ItemClickListener
     * carrying the slot and code 8. An unlinked slot gets the stroked style and a
     * SettingsItemClickListener whose code is the slot's position in the list: 1→1, 3→2, 5→3, 7→4
     * and 8→5. For example, an unlinked Google slot 5 gets listener code 3.
     */
    public final void setToggleState(int slot, boolean linked) {
        Button button = (Button) findToggleView(slot);
        if (linked) {
            button.setText(getString(R.string.account_linked));
            button.setTextColor(getResources().getColor(R.color.textOnColor));
            button.setBackground(getResources().getDrawable(R.drawable.button_black_rounded));
        } else {
            button.setText(getString(R.string.account_not_linked));
            button.setTextColor(getResources().getColor(R.color.colorPrimary));
            button.setBackground(getResources().getDrawable(R.drawable.button_black_stroked_rounded));
        }
        // This lookup returns the same view that was styled above, so the styling and the listener
        // apply to one object.
        View view = findToggleView(slot);
        if (linked) {
            view.setOnClickListener(new ItemClickListener(slot, 8, this));
            return;
        }
        switch (slot) {
            case 1:
                view.setOnClickListener(new SettingsItemClickListener(this, 1));
                return;
            case 3:
                view.setOnClickListener(new SettingsItemClickListener(this, 2));
                return;
            case 5:
                view.setOnClickListener(new SettingsItemClickListener(this, 3));
                return;
            case 7:
                view.setOnClickListener(new SettingsItemClickListener(this, 4));
                return;
            case 8:
                view.setOnClickListener(new SettingsItemClickListener(this, 5));
                return;
        }
    }

    public final View findToggleView(int slot) {
        // Any other slot yields -1, which matches no view id, so findViewById returns null.
        int viewResource = slot == 1 ? R.id.fragment_set_line_link :
                slot == 3 ? R.id.fragment_set_card_link :
                        slot == 5 ? R.id.fragment_set_google_link :
                                slot == 7 ? R.id.fragment_set_apple_link :
                                        slot == 8 ? R.id.fragment_set_phone_link : -1;
        return rootView.findViewById(viewResource);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Activity results are forwarded with their real result code, so only RESULT_OK and 1 take
        // an action in handleLinkResult.
        handleLinkResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onResultReceived(int requestCode, Intent intent) {
        // Results that arrive this way are always treated as RESULT_OK, so a LINK_LINE code here
        // always takes the send path.
        handleLinkResult(requestCode, Activity.RESULT_OK, intent);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated against viewGroup but not attached, so the XML root's layout params apply.
        rootView = layoutInflater.inflate(R.layout.fragment_set_signup, viewGroup, false);

        rootView.findViewById(R.id.fragment_set_id).setOnClickListener(new FragmentClickListener(this, 12));

        // The number stays empty when there is no app context or no saved value, or when the saved
        // value is empty. It is then formatted into the barcodeNumber string.
        String barcodeNo = "";
        Context appContext = PassportUtils.getAppContext(getActivity());
        if (appContext != null) {
            String savedBarcodeNo = PreferenceManager.getDefaultSharedPreferences(appContext).getString("barcodeNo", "");
            if (savedBarcodeNo != null && !savedBarcodeNo.equals("")) {
                barcodeNo = savedBarcodeNo;
            }
        }
        ((TextView) rootView.findViewById(R.id.fragment_set_id_text)).setText(getString(R.string.barcodeNumber, barcodeNo));

        // The close button belongs to the activity's header, not to rootView, so its listener
        // (code 0) is set through the activity.
        getActivity().findViewById(R.id.header_close_button).setOnClickListener(new SettingsItemClickListener(this, 0));

        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reloading on every start keeps the toggles current when the user comes back from a
        // linking flow or an unlinking flow.
        loadAccountInfo();
    }

    @Override
    public final void onStop() {
        // apiRequests was assigned by loadAccountInfo in onStart, so it is set by the time onStop
        // runs.
        apiRequests.cancel();
        super.onStop();
    }
}
