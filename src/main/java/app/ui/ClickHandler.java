/*
 * Dispatches a view click to one of many screen actions, chosen by the integer kind given at
 * construction, with target holding the object that action works on. Each case casts target to the
 * one type its kind expects, so the kind and object passed together must match or onClick throws
 * ClassCastException. Most cases close or navigate: dismissing a popup, finishing or backing out
 * of the host activity, replacing a fragment or opening a dialog, while kind 16 toggles a stamp
 * book between two tabs and may start a reload. Kinds with no case do nothing.
 */
package app.ui;

import app.api.ApiRequests;
import app.dispatch.DispatchingHandler;
import app.handler3.AdobeAnalyticsTracker;
import app.home.list.SearchAndGiftAdapter;
import app.velvaza.ui.ProductListAdapter;
import ui.CouponListener;
import common.ListChoiceResult;
import common.QueueItem;
import http.DeviceHelper;
import shopsearch.listeners.SearchResultType;
import ui.bankaccount.PrefsUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;


import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.SmsTelResetConfirmDialogFragment;
import net.velnebex.passport.android.SettingStatus;
import net.velnebex.passport.android.view.fragment.maintenance.MaintenanceFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PrepaidChargeCompleteFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PrepaidDescriptionFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.biometrics.RegisterBiometricsFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.payment.PaymentCompleteFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationResetCompleteFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationSettingsFragment;
import net.velnebex.passport.android.view.fragment.search.CategoryListFragment;
import net.velnebex.passport.android.view.fragment.search.FeatureListFragment;
import net.velnebex.passport.android.view.fragment.search.VoiceUiFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.StampBookFragment;
import net.velnebex.passport.android.view.fragment.webview.CreditCardManagementWebViewFragment;
import net.velnebex.passport.android.view.fragment.webview.ExistMailWebViewFragment;
import net.velnebex.passport.android.view.fragment.webview.VelvaZaRegisterWebViewFragment;
import net.velnebex.passport.android.view.fragment.webview.PaymentSettingsWebViewFragment;
import net.velnebex.passport.android.view.fragment.webview.PrepaidManagementWebViewFragment;
import net.velnebex.passport.android.view.viewutil.VoiceUIView;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the case in onClick.
     */
    public final int kind;
    /**
     * The popup, adapter, fragment or toolbar the chosen case acts on.
     */
    public final Object target;

    /**
     * The object comes first and the int second: tag becomes target and the int named target
     * becomes kind.
     */
    public ClickHandler(Object tag, int target) {
        this.kind = target;
        this.target = tag;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 1: dismisses the popup window passed as target.
            case 1:
                ((PopupWindow) obj).dismiss();
                return;
            // Kind 2: forwards the click, with the same view, to the listener the adapter holds in
            // spareValue.
            case 2:
                ((View.OnClickListener) ((ProductListAdapter) obj).spareValue).onClick(view);
                return;
            case 3:
                ((MaintenanceFragment) obj).copyCardNumber();
                return;
            // Kind 5: sets SettingStatus.SET's result code with an empty intent as the activity
            // result, then finishes the host activity; kind 8 does the same for the payment
            // complete screen.
            case 5:
                PrepaidChargeCompleteFragment prepaidChargeCompleteFragment = (PrepaidChargeCompleteFragment) obj;
                // getClass() here only fails fast with NullPointerException on a null target.
                prepaidChargeCompleteFragment.getClass();
                Intent intent = new Intent();
                prepaidChargeCompleteFragment.getActivity().setResult(SettingStatus.SET.getResult(), intent);
                prepaidChargeCompleteFragment.getActivity().finish();
                return;
            // Kind 6: shows the progress indicator and clears the modal flag before requesting
            // account info; the callback is the value of a QueueItem built around a
            // DispatchingHandler for this fragment.
            case 6:
                PrepaidDescriptionFragment prepaidDescriptionFragment = (PrepaidDescriptionFragment) obj;
                prepaidDescriptionFragment.getClass();
                QueueItem request = new QueueItem(new DispatchingHandler(prepaidDescriptionFragment, 9));
                prepaidDescriptionFragment.setProgressVisible(true);
                prepaidDescriptionFragment.setModalFlag(false);
                // The ApiRequests is built on the context held by the DeviceHelper singleton, not
                // the fragment's, and the second argument is false.
                new ApiRequests(DeviceHelper.instance.context).getAccountInfo((ListChoiceResult) request.value, false);
                return;
            // Kind 7: opens the system Settings screen with request code 1, so its result comes
            // back to this fragment under code 1.
            case 7:
                ((RegisterBiometricsFragment) obj).startActivityForResult(new Intent("android.settings.SETTINGS"), 1);
                return;
            case 8:
                PaymentCompleteFragment paymentCompleteFragment = (PaymentCompleteFragment) obj;
                paymentCompleteFragment.getClass();
                Intent intent2 = new Intent();
                paymentCompleteFragment.getActivity().setResult(SettingStatus.SET.getResult(), intent2);
                paymentCompleteFragment.getActivity().finish();
                return;
            // Kind 9: replaces the reset complete screen with a new SettlementSettingsFragment.
            case 9:
                ((SmsAuthenticationResetCompleteFragment) obj).replaceWithDrawerLocked(new SettlementSettingsFragment());
                return;
            // Kind 10: opens the reset confirmation dialog with this settings fragment as its
            // target and request code 0, so the dialog can report back to it.
            case 10:
                SmsAuthenticationSettingsFragment smsAuthenticationSettingsFragment = (SmsAuthenticationSettingsFragment) obj;
                smsAuthenticationSettingsFragment.getClass();
                SmsTelResetConfirmDialogFragment smsTelResetConfirmDialogFragment = new SmsTelResetConfirmDialogFragment();
                smsTelResetConfirmDialogFragment.setTargetFragment(smsAuthenticationSettingsFragment, 0);
                smsTelResetConfirmDialogFragment.showDialog(smsAuthenticationSettingsFragment.getFragmentManager());
                return;
            // Kind 11: while the search field has focus, the click only drops focus from the
            // search view; otherwise it acts as Back.
            case 11:
                CategoryListFragment categoryListFragment = (CategoryListFragment) obj;
                if (categoryListFragment.searchEditText2.isFocused()) {
                    categoryListFragment.searchView2.clearFocus();
                    return;
                } else {
                    categoryListFragment.getActivity().onBackPressed();
                    return;
                }
            // Kind 12: acts as Back only while the fragment is attached, since getActivity() is
            // null otherwise.
            case 12:
                if (((FeatureListFragment) obj).getActivity() != null) {
                    ((FeatureListFragment) obj).getActivity().onBackPressed();
                    return;
                }
                return;
            // Kind 13: builds the voice tips balloon with the tips string as its "text" argument;
            // it is not cancelable, so Back or an outside touch won't dismiss it, and it is
            // targeted at the host fragment.
            case 13:
                VoiceUIView voiceUIView = ((VoiceUiFragment) obj).voiceView2;
                voiceUIView.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("text", voiceUIView.getResources().getString(R.string.voice_tips_text));
                voiceUIView.tipsFragment = new VoiceUIView.VoiceUITipsBalloonFragment(false);
                voiceUIView.tipsFragment.setCancelable(false);
                voiceUIView.tipsFragment.setArguments(bundle);
                voiceUIView.tipsFragment.setTargetFragment(voiceUIView.hostFragment, 0);
                // Shown through the host fragment's manager under the tag
                // BaseBalloonDialogFragment.
                voiceUIView.tipsFragment.show(voiceUIView.hostFragment.getFragmentManager(), "BaseBalloonDialogFragment");
                return;
            case 14:
                // The coupon list's barcode row: back to the screen the coupons were opened from.
                ((CouponListener) ((SearchAndGiftAdapter) obj).listener).fragment.getActivity().onBackPressed();
                return;
            // Kind 15: same as kind 11 for shop search, plus a null check on the activity before
            // acting as Back.
            case 15:
                ShopSearchFragment shopSearchFragment = (ShopSearchFragment) obj;
                if (shopSearchFragment.searchEditText.isFocused()) {
                    shopSearchFragment.searchBar.clearFocus();
                    return;
                } else {
                    if (shopSearchFragment.getActivity() != null) {
                        shopSearchFragment.getActivity().onBackPressed();
                        return;
                    }
                    return;
                }
            // Kind 16: toggles the stamp book tab, from CheckIn to Prefectures and otherwise to
            // CheckIn; either way it swaps which button and arrow show, updates the count label
            // for the loaded page, logs a tracking action, then either only updates tab visibility
            // or starts a reload.
            case 16:
                StampBookFragment stampBookFragment = (StampBookFragment) obj;
                if (stampBookFragment.tabType.equals(SearchResultType.CheckIn)) {
                    stampBookFragment.tabType = SearchResultType.Prefectures;
                    // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE; INVISIBLE keeps the
                    // hidden views' layout space, so the tab row doesn't shift.
                    stampBookFragment.rootView.findViewById(R.id.btnCheckIn).setVisibility(4);
                    stampBookFragment.rootView.findViewById(R.id.checkArrow).setVisibility(0);
                    stampBookFragment.rootView.findViewById(R.id.btnPrefectures).setVisibility(0);
                    stampBookFragment.rootView.findViewById(R.id.prefArrow).setVisibility(4);
                    // Called with false here and with true in the CheckIn branch below.
                    stampBookFragment.updateCountLabel(stampBookFragment.loadedPage, false);
                    PrefsUtil.trackAction(AdobeAnalyticsTracker.create(stampBookFragment.getContext()), stampBookFragment.getActivity(), stampBookFragment.getString(R.string.track_stamp_book_previous));
                    // With loadingPrefectures set, no reload runs and only the tab visibility is
                    // updated.
                    if (stampBookFragment.loadingPrefectures) {
                        StampBookFragment.updateTabVisibility(stampBookFragment);
                        return;
                    }
                    // The loading indicator is shown only when the host is a ModalActivity; the
                    // refresh runs either way.
                    if (stampBookFragment.getActivity() != null && (stampBookFragment.getActivity() instanceof ModalActivity)) {
                        ((ModalActivity) stampBookFragment.getActivity()).setLoadingVisible(true);
                    }
                    stampBookFragment.prefectureLoader.refresh();
                    return;
                }
                // Mirror of the branch above for switching to CheckIn, with the visibilities
                // swapped and the next-page tracking string.
                stampBookFragment.tabType = SearchResultType.CheckIn;
                stampBookFragment.rootView.findViewById(R.id.btnCheckIn).setVisibility(0);
                stampBookFragment.rootView.findViewById(R.id.checkArrow).setVisibility(4);
                stampBookFragment.rootView.findViewById(R.id.btnPrefectures).setVisibility(4);
                stampBookFragment.rootView.findViewById(R.id.prefArrow).setVisibility(0);
                stampBookFragment.updateCountLabel(stampBookFragment.loadedPage, true);
                PrefsUtil.trackAction(AdobeAnalyticsTracker.create(stampBookFragment.getContext()), stampBookFragment.getActivity(), stampBookFragment.getString(R.string.track_stamp_book_next));
                // With loadingCheckIn set, only the visibility is updated and checkInLoader is not
                // refreshed.
                if (stampBookFragment.loadingCheckIn) {
                    StampBookFragment.updateTabVisibility(stampBookFragment);
                    return;
                }
                if (stampBookFragment.getActivity() != null && (stampBookFragment.getActivity() instanceof ModalActivity)) {
                    ((ModalActivity) stampBookFragment.getActivity()).setLoadingVisible(true);
                }
                stampBookFragment.checkInLoader.refresh();
                return;
            // Kinds 18, 19, 21 and 22 close their web view screens by finishing the host activity;
            // kind 20 backs out instead.
            case 18:
                ((CreditCardManagementWebViewFragment) obj).getActivity().finish();
                return;
            case 19:
                ((ExistMailWebViewFragment) obj).getActivity().finish();
                return;
            case 20:
                ((VelvaZaRegisterWebViewFragment) obj).getActivity().onBackPressed();
                return;
            case 21:
                ((PaymentSettingsWebViewFragment) obj).getActivity().finish();
                return;
            case 22:
                ((PrepaidManagementWebViewFragment) obj).getActivity().finish();
                return;
            // Kind 27: collapses the toolbar's expanded action view.
            case 27:
                ((Toolbar) obj).collapseActionView();
                return;
            default:
                // The other kinds were library widgets' own click handling (dialog, navigation
                // menu, calendar, date picker, alert buttons, action mode, text field end icons);
                // those widgets handle their clicks themselves.
                return;
        }
    }
}
