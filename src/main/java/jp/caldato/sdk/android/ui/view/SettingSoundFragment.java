/*
 * Shows the sound settings screen and keeps its payment-sound setting in step with stored
 * preferences. onCreateView obtains a SettingSoundViewModel from this fragment's ViewModelStore
 * and binds it to the inflated layout. onActivityCreated then loads PAYMENT_SOUND_ON into the view
 * model, starts SSE banner handling and configures the shared toolbar with this screen's title and
 * navigation icon. Toolbar, back-press and SDK-finishing behaviour comes from
 * CommonToolbarDisplayable, and notification handling comes from SSENotifiableShowingBanner. Each
 * override forwards to the matching DefaultImpls method with this fragment, except the title,
 * toolbar id and host-activity lookup, which are supplied here.
 */
package jp.caldato.sdk.android.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.core.android.data.preference.PreferenceKey;
import app.base.core.android.data.preference.ViewModelDependencies;
import app.base.sdk.android.StringResources;
import app.base.sdk.android.ViewIds;
import app.notification.model.SseNotificationDto;
import app.base.sdk.android.ui.viewmodel.SettingSoundViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto;
import jp.caldato.core.android.model.dto.PaymentNotificationDto;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingSoundBinding;
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable;
import jp.caldato.sdk.android.ui.view.widget.ToolbarType;

public final class SettingSoundFragment extends Fragment implements CommonToolbarDisplayable, SSENotifiableShowingBanner {
    /**
     * Assigned in onCreateView; onActivityCreated runs after it, so both the binding and the view
     * model exist when the stored preference is loaded.
     */
    public CaldaToFragmentSettingSoundBinding binding;
    /**
     * Obtained in onCreateView rather than onCreate; the provider returns the existing instance
     * when the view is recreated, so state already in the view model carries over.
     */
    public SettingSoundViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The preference read after this base call defaults to true when PAYMENT_SOUND_ON has
        // never been stored, so the payment sound starts enabled until the user turns it off.
        super.onActivityCreated(savedInstanceState);

        // Load the stored payment sound setting into the view model
        viewModel.paymentSoundEnabled.setValue(viewModel.preferences.getBoolean(PreferenceKey.PAYMENT_SOUND_ON, true));

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // SSE banner handling is registered against the view lifecycle, so it ends together with
        // this view.
        setupSSENotifiable(lifecycleOwner);
        // Only the title and navigation icon are supplied; type, subtitle and both back callbacks
        // are null and isBackEnabled is false. getTitle calls getString, which needs an attached
        // fragment, as it is during onActivityCreated.
        setUpToolbarParameter(getActivity(), getTitle(), null, null, getNavigationIconId(), null, false, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CaldaToFragmentSettingSoundBinding.inflate(inflater, container, false);

        // Keyed on this fragment's ViewModelStore, so a recreated view gets the same
        // SettingSoundViewModel; the factory is used only when none exists yet.
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                this.getViewModelStore(),
                new SettingSoundViewModel.SettingSoundViewModelFactory(new ViewModelDependencies(null, null, null, 7)));
        ViewModel viewModel = viewModelProvider.get(SettingSoundViewModel.class);
        this.viewModel = (SettingSoundViewModel) viewModel;

        // Uses the field, not the local ViewModel variable of the same name, so the binding
        // receives the typed SettingSoundViewModel.
        binding.setViewModel(this.viewModel);
        // With the view lifecycle owner set, the layout's LiveData bindings update, so the value
        // written in onActivityCreated reaches the layout without further calls.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void cashRegisterChargeNotificationCompletedEvent(CashRegisterChargeNotificationDto dto) {
        // Forwards to the shared banner implementation with this fragment as the receiver; the
        // other notification callbacks in this class do the same.
        SSENotifiableShowingBanner.DefaultImpls.cashRegisterChargeNotificationCompletedEvent(this, dto);
    }

    @Override
    public void cashRegisterChargeNotificationErrorEvent() {
        SSENotifiableShowingBanner.DefaultImpls.cashRegisterChargeNotificationErrorEvent(this);
    }
    
    @Override
    public void cashRegisterChargeNotificationPaymentFailureEvent(CashRegisterChargeNotificationDto dto) {
        SSENotifiableShowingBanner.DefaultImpls.cashRegisterChargeNotificationPaymentFailureEvent(this, dto);
    }

    @Override
    public void cashRegisterChargeNotificationStartEvent() {
        SSENotifiableShowingBanner.DefaultImpls.cashRegisterChargeNotificationStartEvent(this);
    }

    @Override
    public void finishSdk(Activity activity, Function0<Unit> onFinish) {
        // The three finishSdk overloads differ only in the host type; each passes that host and
        // onFinish to the shared implementation unchanged.
        CommonToolbarDisplayable.DefaultImpls.finishSdk(this, activity, onFinish);
    }

    @Override
    public void finishSdk(Fragment fragment, Function0<Unit> onFinish) {
        CommonToolbarDisplayable.DefaultImpls.finishSdk(this, fragment, onFinish);
    }

    @Override
    public void finishSdk(AppCompatActivity appCompatActivity, Function0<Unit> onFinish) {
        CommonToolbarDisplayable.DefaultImpls.finishSdk(this, appCompatActivity, onFinish);
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
        FragmentActivity activity = getActivity();
        // Null when the fragment is detached or the host is not an AppCompatActivity, which avoids
        // a ClassCastException.
        return (AppCompatActivity) (activity instanceof AppCompatActivity ? activity : null);
    }

    @Override
    public Integer getNavigationIconId() {
        return CommonToolbarDisplayable.DefaultImpls.getNavigationIconId(this);
    }

    @Override public String getSubtitle() {
        return CommonToolbarDisplayable.DefaultImpls.getSubtitle(this);
    }

    @Override public String getTitle() {
        // Resolved from string resources on each call, so it follows the current configuration,
        // and it requires the fragment to be attached.
        return getString(StringResources.coin_plus_settings_sound_setting);
    }

    @Override
    public int getToolbarId() {
        // The view id this fragment reports to CommonToolbarDisplayable as its toolbar.
        return ViewIds.setting_toolbar;
    }

    @Override public ToolbarType getType() {
        return CommonToolbarDisplayable.DefaultImpls.getType(this);
    }

    @Override
    public void paymentNotificationCompletedEvent(PaymentNotificationDto dto) {
        SSENotifiableShowingBanner.DefaultImpls.paymentNotificationCompletedEvent(this, dto);
    }

    @Override
    public void paymentNotificationErrorEvent() {
        SSENotifiableShowingBanner.DefaultImpls.paymentNotificationErrorEvent(this);
    }

    @Override
    public void paymentNotificationPaymentFailureEvent(PaymentNotificationDto dto) {
        SSENotifiableShowingBanner.DefaultImpls.paymentNotificationPaymentFailureEvent(this, dto);
    }

    @Override
    public void paymentNotificationStartEvent() {
        SSENotifiableShowingBanner.DefaultImpls.paymentNotificationStartEvent(this);
    }

    @Override
    public void paymentNotificationStop() {
        SSENotifiableShowingBanner.DefaultImpls.paymentNotificationStop(this);
    }

    @Override
    public Function2<View, SseNotificationDto, Unit> setSSENotificationBannerClickListener() {
        return SSENotifiableShowingBanner.DefaultImpls.setSSENotificationBannerClickListener(this);
    }

    @Override
    public void setUpToolbarParameter(FragmentActivity activity, String title, ToolbarType type, String subtitle,
                                        Integer navigationIconId, Function0<Unit> onBackClick,
                                        boolean isBackEnabled, Function0<Unit> onBackPressed) {
        // Every argument is forwarded unchanged, with this fragment as the receiver, so the nulls
        // passed from onActivityCreated reach the shared implementation as they are.
        CommonToolbarDisplayable.DefaultImpls.setUpToolbarParameter(this, activity, title, type, subtitle, navigationIconId, onBackClick, isBackEnabled, onBackPressed);
    }

    @Override
    public void setupBackPressedFinishSdkDispatcher(Fragment fragment, Function0<Unit> onFinish) {
        // Two overloads, for a fragment host or an AppCompatActivity host; each forwards onFinish
        // unchanged.
        CommonToolbarDisplayable.DefaultImpls.setupBackPressedFinishSdkDispatcher(this, fragment, onFinish);
    }

    @Override
    public void setupBackPressedFinishSdkDispatcher(AppCompatActivity appCompatActivity, Function0<Unit> onFinish) {
        CommonToolbarDisplayable.DefaultImpls.setupBackPressedFinishSdkDispatcher(this, appCompatActivity, onFinish);
    }

    @Override
    public void setupSSENotifiable(LifecycleOwner lifecycleOwner) {
        SSENotifiableShowingBanner.DefaultImpls.setupSSENotifiable(this, lifecycleOwner);
    }
}
