/*
 * Shows the cash register charge appeal screen. onCreate gets a CashRegisterViewModel from the
 * fragment's own ViewModelStore. onCreateView inflates the data-binding layout and hands it that
 * model. onActivityCreated ties the binding to the view lifecycle, starts SSE banner handling and
 * observes three LiveData streams, each routed through an EventObserver to an action holding this
 * fragment: close the host activity, open a web page, or restart at the splash screen. onResume
 * logs the screen view and records the announcement as displayed.
 */
package jp.caldato.sdk.android.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.storage.SecurePreferences;
import app.storage.StorageKey;
import jp.caldato.core.android.event.EventObserver;
import analytics.AnalyticsTracker;
import app.logging.screen.AnalyticsEventParams;
import app.notification.model.SseNotificationDto;
import app.viewmodel.CashRegisterViewModel;
import app.viewmodel.MultiViewModelFactory;

import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto;
import jp.caldato.core.android.model.dto.PaymentNotificationDto;
import jp.caldato.sdk.android.databinding.CaldaToFragmentAppealCashRegisterChargeBinding;
import jp.caldato.sdk.android.model.ScreenName;

public final class AppealCashRegisterChargeFragment extends Fragment implements SSENotifiableShowingBanner {

    /**
     * Set in onCreateView and read without a null check in onActivityCreated, which relies on the
     * fragment lifecycle running onCreateView first.
     */
    public CaldaToFragmentAppealCashRegisterChargeBinding binding;
    public CashRegisterViewModel viewModel;

    @Override
    public AppCompatActivity getAppCompatActivity() {
        // Returns null when the fragment is detached and getActivity is null, since instanceof is
        // false for null. It also returns null when the host is a FragmentActivity that is not an
        // AppCompatActivity.
        FragmentActivity activity = getActivity();
        return (AppCompatActivity) (!(activity instanceof AppCompatActivity) ? null : activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CaldaToFragmentAppealCashRegisterChargeBinding binding = CaldaToFragmentAppealCashRegisterChargeBinding.inflate(
                inflater,
                container,
                false);
        this.binding = binding;
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewDataBinding binding = this.binding;
        // Binding-driven updates stop when the view is destroyed, even while the fragment itself
        // survives on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        setupSSENotifiable(viewLifecycleOwner);
        // Each action's invoke casts what it receives to Boolean, so whatever EventObserver
        // delivers from these streams must be a Boolean. All three observers use the view
        // lifecycle owner and are dropped with the view.
        CashRegisterViewModel viewModel = this.viewModel;
        ((LiveData) viewModel.enabledFlagLive).observe(getViewLifecycleOwner(),
                new EventObserver<>(new AppealCashRegisterCloseAction(this)));
        ((LiveData) viewModel.merchantNameLive).observe(getViewLifecycleOwner(),
                new EventObserver<>(new AppealCashRegisterOpenFaqAction(this)));
        ((LiveData) viewModel.visibleLive).observe(getViewLifecycleOwner(),
                new EventObserver<>(new AppealCashRegisterOpenHomeAction(this)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the provider uses this fragment's own ViewModelStore, a stored
        // CashRegisterViewModel is reused when the fragment is recreated. The factory, with its
        // fresh SecurePreferences, only builds one when none exists yet.
        MultiViewModelFactory factory = new MultiViewModelFactory(new SecurePreferences(), 0);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModel model = new ViewModelProvider(viewModelStore, factory).get(CashRegisterViewModel.class);
        viewModel = (CashRegisterViewModel) model;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so each return to the screen logs the view again and rewrites
        // the displayed flag as true.
        AnalyticsTracker.instance.logEvent(new AnalyticsEventParams(ScreenName.APPEAL_CASH_REGISTER_CHARGE_HOME));
        viewModel.repository.writeBoolean(StorageKey.CASH_REGISTER_CHARGE_ANNOUNCE_DISPLAYED, true);
    }

    /**
     * The SSE callbacks below hold no logic of their own. Each passes this fragment to the
     * matching DefaultImpls method, so banner behaviour changes belong there.
     */
    @Override
    public void cashRegisterChargeNotificationCompletedEvent(CashRegisterChargeNotificationDto dto) {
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
    public void setupSSENotifiable(LifecycleOwner lifecycleOwner) {
        SSENotifiableShowingBanner.DefaultImpls.setupSSENotifiable(this, lifecycleOwner);
    }
}
