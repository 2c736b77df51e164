package app.ui;

import actionmode.ActionModeHandle;
import app.api.ApiRequests;
import app.dispatch.DispatchingHandler;
import app.handler3.AdobeAnalyticsTracker;
import app.home.list.MultiTypeAdapter2;
import app.login.ui.ScreenListener;
import app.velvaza.ui.ProductListAdapter;
import common.ListChoiceResult;
import common.QueueItem;
import dialogs.TouchOutsideDialog;
import endicons.ClearTextIconAction;
import endicons.DropdownIconAction;
import endicons.IconAction;
import http.DeviceHelper;
import menus.MenuEntry;
import navigation.NavigationItemView;
import navigation.NavigationMenuView;
import shopsearch.listeners.SearchResultType;
import ui.bankaccount.DialogController;
import ui.bankaccount.PrefsUtil;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialDatePicker;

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

/**
 * One listener serves many screens. The kind selects both the action and the type the target is
 * cast to, so a mismatched pair throws a ClassCastException only when clicked.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The int passed as target becomes the kind, and tag becomes the target object.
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
            case 0:
                ((ScreenListener) ((ItemAdapter) obj).listener).fragment.goBack();
                return;
            case 1:
                ((PopupWindow) obj).dismiss();
                return;
            case 2:
                ((View.OnClickListener) ((ProductListAdapter) obj).spareValue).onClick(view);
                return;
            case 3:
                ((MaintenanceFragment) obj).goBack();
                return;
            case 4:
                TouchOutsideDialog dialog = (TouchOutsideDialog) obj;
                // Only a cancelable dialog that is showing reacts. The theme's
                // windowCloseOnTouchOutside is read once and cached, and it defaults to true when
                // unset.
                if (dialog.cancelable && dialog.isShowing()) {
                    if (!dialog.closeOnTouchOutsideResolved) {
                        TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        dialog.closeOnTouchOutsideResolved = true;
                    }
                    if (dialog.closeOnTouchOutside) {
                        dialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                PrepaidChargeCompleteFragment prepaidChargeCompleteFragment = (PrepaidChargeCompleteFragment) obj;
                prepaidChargeCompleteFragment.getClass();
                Intent intent = new Intent();
                // The result is set before finish so the calling activity receives it.
                prepaidChargeCompleteFragment.getActivity().setResult(SettingStatus.SET.getResult(), intent);
                prepaidChargeCompleteFragment.getActivity().finish();
                return;
            case 6:
                PrepaidDescriptionFragment prepaidDescriptionFragment = (PrepaidDescriptionFragment) obj;
                prepaidDescriptionFragment.getClass();
                // The spinner is shown and the modal flag cleared before the request starts. The
                // account info response comes back through the dispatching handler built with 9.
                QueueItem request = new QueueItem(new DispatchingHandler(prepaidDescriptionFragment, 9));
                prepaidDescriptionFragment.setProgressVisible(true);
                prepaidDescriptionFragment.setModalFlag(false);
                new ApiRequests(DeviceHelper.instance.context).getAccountInfo((ListChoiceResult) request.value, false);
                return;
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
            case 9:
                ((SmsAuthenticationResetCompleteFragment) obj).replaceWithDrawerLocked(new SettlementSettingsFragment());
                return;
            case 10:
                SmsAuthenticationSettingsFragment smsAuthenticationSettingsFragment = (SmsAuthenticationSettingsFragment) obj;
                smsAuthenticationSettingsFragment.getClass();
                SmsTelResetConfirmDialogFragment smsTelResetConfirmDialogFragment = new SmsTelResetConfirmDialogFragment();
                smsTelResetConfirmDialogFragment.setTargetFragment(smsAuthenticationSettingsFragment, 0);
                smsTelResetConfirmDialogFragment.showDialog(smsAuthenticationSettingsFragment.getFragmentManager());
                return;
            case 11:
                CategoryListFragment categoryListFragment = (CategoryListFragment) obj;
                // While the search field has focus, a tap only clears focus, and a later tap goes
                // back.
                if (categoryListFragment.searchEditText2.isFocused()) {
                    categoryListFragment.searchView2.clearFocus();
                    return;
                } else {
                    categoryListFragment.getActivity().onBackPressed();
                    return;
                }
            case 12:
                // A detached fragment has no activity, so the click is ignored.
                if (((FeatureListFragment) obj).getActivity() != null) {
                    ((FeatureListFragment) obj).getActivity().onBackPressed();
                    return;
                }
                return;
            case 13:
                VoiceUIView voiceUIView = ((VoiceUiFragment) obj).voiceView2;
                voiceUIView.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("text", voiceUIView.getResources().getString(2131953657));
                // The balloon cannot be cancelled by the user and reports back to the host
                // fragment as its target.
                voiceUIView.tipsFragment = new VoiceUIView.VoiceUITipsBalloonFragment(false);
                voiceUIView.tipsFragment.setCancelable(false);
                voiceUIView.tipsFragment.setArguments(bundle);
                voiceUIView.tipsFragment.setTargetFragment(voiceUIView.hostFragment, 0);
                voiceUIView.tipsFragment.show(voiceUIView.hostFragment.getFragmentManager(), "BaseBalloonDialogFragment");
                return;
            case 14:
                ((ScreenListener) ((MultiTypeAdapter2) obj).listener).fragment.goBack();
                return;
            case 15:
                ShopSearchFragment shopSearchFragment = (ShopSearchFragment) obj;
                if (shopSearchFragment.searchEditText3.isFocused()) {
                    shopSearchFragment.searchView4.clearFocus();
                    return;
                } else {
                    if (shopSearchFragment.getActivity() != null) {
                        shopSearchFragment.getActivity().onBackPressed();
                        return;
                    }
                    return;
                }
            case 16:
                StampBookFragment stampBookFragment = (StampBookFragment) obj;
                // Toggles between the two tabs. Visibility 0 is VISIBLE and 4 is INVISIBLE, which
                // keeps the hidden buttons' layout space. When that tab's loading flag is already
                // set, only the tab visibility is refreshed. Otherwise progress is shown, only
                // inside a ModalActivity, and the loader starts.
                if (stampBookFragment.tabType.equals(SearchResultType.CheckIn)) {
                    stampBookFragment.tabType = SearchResultType.Prefectures;
                    stampBookFragment.rootView.findViewById(R.id.btnCheckIn).setVisibility(4);
                    stampBookFragment.rootView.findViewById(R.id.checkArrow).setVisibility(0);
                    stampBookFragment.rootView.findViewById(R.id.btnPrefectures).setVisibility(0);
                    stampBookFragment.rootView.findViewById(R.id.prefArrow).setVisibility(4);
                    stampBookFragment.updateCountLabel(stampBookFragment.loadedPage, false);
                    PrefsUtil.trackAction(AdobeAnalyticsTracker.create(stampBookFragment.getContext()), stampBookFragment.getActivity(), stampBookFragment.getString(2131953230));
                    if (stampBookFragment.loadingPrefectures) {
                        StampBookFragment.updateTabVisibility(stampBookFragment);
                        return;
                    }
                    if (stampBookFragment.getActivity() != null && (stampBookFragment.getActivity() instanceof ModalActivity)) {
                        ((ModalActivity) stampBookFragment.getActivity()).showProgress(true);
                    }
                    stampBookFragment.prefectureLoader.load();
                    return;
                }
                stampBookFragment.tabType = SearchResultType.CheckIn;
                stampBookFragment.rootView.findViewById(R.id.btnCheckIn).setVisibility(0);
                stampBookFragment.rootView.findViewById(R.id.checkArrow).setVisibility(4);
                stampBookFragment.rootView.findViewById(R.id.btnPrefectures).setVisibility(4);
                stampBookFragment.rootView.findViewById(R.id.prefArrow).setVisibility(0);
                stampBookFragment.updateCountLabel(stampBookFragment.loadedPage, true);
                PrefsUtil.trackAction(AdobeAnalyticsTracker.create(stampBookFragment.getContext()), stampBookFragment.getActivity(), stampBookFragment.getString(2131953229));
                if (stampBookFragment.loadingCheckIn) {
                    StampBookFragment.updateTabVisibility(stampBookFragment);
                    return;
                }
                if (stampBookFragment.getActivity() != null && (stampBookFragment.getActivity() instanceof ModalActivity)) {
                    ((ModalActivity) stampBookFragment.getActivity()).showProgress(true);
                }
                stampBookFragment.checkInLoader.load();
                return;
            case 17:
                MenuEntry itemData = ((NavigationItemView) view).getItemData();
                NavigationMenuView menuView = (NavigationMenuView) obj;
                // Flag 0 is passed. When the menu does not handle the item itself, the entry is
                // marked checked here.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                    return;
                }
                return;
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
            case 23:
                MaterialCalendar materialCalendar = (MaterialCalendar) obj;
                MaterialCalendar.CalendarSelector current = materialCalendar.calendarSelector;
                MaterialCalendar.CalendarSelector year = MaterialCalendar.CalendarSelector.YEAR;
                // Switches between YEAR and DAY only. Any other selector is left unchanged.
                if (current == year) {
                    materialCalendar.setSelector(MaterialCalendar.CalendarSelector.DAY);
                    return;
                } else {
                    if (current == MaterialCalendar.CalendarSelector.DAY) {
                        materialCalendar.setSelector(year);
                        return;
                    }
                    return;
                }
            case 24:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) obj;
                Button button = materialDatePicker.Z;
                materialDatePicker.getClass();
                throw null;
            case 25:
                DialogController controller = (DialogController) obj;
                Message obtain;
                Message source;
                // Only the clicked button's stored message is sent, and only if it exists. A copy
                // is sent so the stored message stays usable for later clicks. Message 1 with the
                // dialog is then posted on every click.
                if (view == controller.positiveButton && (source = controller.positiveMessage) != null) {
                    obtain = Message.obtain(source);
                } else if (view == controller.negativeButton && (source = controller.negativeMessage) != null) {
                    obtain = Message.obtain(source);
                } else if (view == controller.neutralButton && (source = controller.neutralMessage) != null) {
                    obtain = Message.obtain(source);
                } else {
                    obtain = null;
                }
                if (obtain != null) {
                    obtain.sendToTarget();
                }
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 26:
                ((ActionModeHandle) obj).finish();
                return;
            case 27:
                ((Toolbar) obj).collapseActionView();
                return;
            case 28:
                IconAction clearTextAction = (ClearTextIconAction) obj;
                Editable text = clearTextAction.textInputLayout.getEditText().getText();
                // getText can return null, so clearing is skipped then. The end icon is refreshed
                // either way.
                if (text != null) {
                    text.clear();
                }
                clearTextAction.textInputLayout.k(clearTextAction.textInputLayout.F0, clearTextAction.textInputLayout.H0);
                return;
            default:
                // Covers kind 29 and every unlisted value, so any unknown kind is cast to
                // DropdownIconAction.
                DropdownIconAction dropdownAction = (DropdownIconAction) obj;
                DropdownIconAction.toggleDropdown(dropdownAction, (AutoCompleteTextView) dropdownAction.textInputLayout.getEditText());
                return;
        }
    }
}
