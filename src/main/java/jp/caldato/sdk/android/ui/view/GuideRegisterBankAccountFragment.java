/*
 * Shows the bank-account registration guide. onCreateView inflates the binding, gets a
 * GuideRegisterBankAccountViewModel scoped to this fragment and observes its navigateEvent; a true
 * value navigates to fund transfer account registration. Two flags set at construction shape
 * onResume: isModal picks the logged screen name, and skipNextResume suppresses exactly one log.
 * Every SSE notification callback is forwarded to SSENotifiableShowingBanner.DefaultImpls with
 * this fragment.
 */
package jp.caldato.sdk.android.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import jp.caldato.core.android.event.EventObserver;
import analytics.AnalyticsTracker;
import app.logging.screen.AnalyticsEventParams;
import app.notification.model.SseNotificationDto;
import lib.shared.sdk.android.presentation.home.GuideRegisterBankAccountViewModel;

import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto;
import jp.caldato.core.android.model.dto.PaymentNotificationDto;
import jp.caldato.sdk.android.databinding.CaldaToFragmentGuideRegisterBankAccountBinding;
import jp.caldato.sdk.android.model.ScreenName;

public final class GuideRegisterBankAccountFragment extends Fragment implements SSENotifiableShowingBanner {

    public CaldaToFragmentGuideRegisterBankAccountBinding binding;
    /**
     * Chooses CHARGE_BANK_ACCOUNT_MODAL over CHARGE_BANK_ACCOUNT when onResume logs.
     */
    public boolean isModal;
    /**
     * One-shot flag: the first onResume clears it instead of logging. Constructed with true, the
     * first resume logs nothing and the second logs the screen.
     */
    public boolean skipNextResume;

    public GuideRegisterBankAccountViewModel viewModel;

    /**
     * With mask 3, both bits 1 and 2 are set, so isModal and skipNextResume both become false. The
     * fragment manager uses this no-arg constructor when it recreates the fragment, so flags
     * passed to the two-argument constructor are not restored then.
     */
    public GuideRegisterBankAccountFragment() {
        this(false, false, 3, null);
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
        FragmentActivity activity = getActivity();
        return (AppCompatActivity) (!(activity instanceof AppCompatActivity) ? null : activity);
    }

    @Override
    public void setupSSENotifiable(LifecycleOwner lifecycleOwner) {
        SSENotifiableShowingBanner.DefaultImpls.setupSSENotifiable(this, lifecycleOwner);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.skipNextResume) {
            this.skipNextResume = false;
        } else {
            AnalyticsTracker.instance.logEvent(new AnalyticsEventParams(this.isModal ? ScreenName.CHARGE_BANK_ACCOUNT_MODAL : ScreenName.CHARGE_BANK_ACCOUNT));
        }
    }

    @Override
    public Function2<View, SseNotificationDto, Unit> setSSENotificationBannerClickListener() {
        return SSENotifiableShowingBanner.DefaultImpls.setSSENotificationBannerClickListener(this);
    }

    public GuideRegisterBankAccountFragment(boolean isModal, boolean skipNextResume) {
        this.isModal = isModal;
        this.skipNextResume = skipNextResume;
    }

    /**
     * This and the other notification callbacks only forward to the shared banner implementation;
     * this fragment adds no handling of its own.
     */
    @Override
    public void paymentNotificationCompletedEvent(PaymentNotificationDto paymentNotificationDto) {
        SSENotifiableShowingBanner.DefaultImpls.paymentNotificationCompletedEvent(this, paymentNotificationDto);
    }

    @Override
    public void paymentNotificationErrorEvent() {
        SSENotifiableShowingBanner.DefaultImpls.paymentNotificationErrorEvent(this);
    }

    @Override
    public void paymentNotificationPaymentFailureEvent(PaymentNotificationDto paymentNotificationDto) {
        SSENotifiableShowingBanner.DefaultImpls.paymentNotificationPaymentFailureEvent(this, paymentNotificationDto);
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
    public void cashRegisterChargeNotificationCompletedEvent(CashRegisterChargeNotificationDto cashRegisterChargeNotificationDto) {
        SSENotifiableShowingBanner.DefaultImpls.cashRegisterChargeNotificationCompletedEvent(this, cashRegisterChargeNotificationDto);
    }

    @Override
    public void cashRegisterChargeNotificationErrorEvent() {
        SSENotifiableShowingBanner.DefaultImpls.cashRegisterChargeNotificationErrorEvent(this);
    }

    @Override
    public void cashRegisterChargeNotificationPaymentFailureEvent(CashRegisterChargeNotificationDto cashRegisterChargeNotificationDto) {
        SSENotifiableShowingBanner.DefaultImpls.cashRegisterChargeNotificationPaymentFailureEvent(this, cashRegisterChargeNotificationDto);
    }

    @Override
    public void cashRegisterChargeNotificationStartEvent() {
        SSENotifiableShowingBanner.DefaultImpls.cashRegisterChargeNotificationStartEvent(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view model lives in this fragment's store and survives view recreation. The binding
        // and the navigateEvent observer belong to the view lifecycle and are replaced on each
        // onCreateView.
        this.binding = CaldaToFragmentGuideRegisterBankAccountBinding.inflate(layoutInflater, viewGroup, false);
        this.viewModel = new ViewModelProvider(this).get(GuideRegisterBankAccountViewModel.class);
        this.binding.setViewModel(this.viewModel);
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.viewModel.navigateEvent.observe(getViewLifecycleOwner(), new EventObserver<>(new GuideRegisterBankAccountNavigateAction(this)));
        return this.binding.getRoot();
    }

    // Kotlin default-arguments constructor: each bit set in mask replaces that argument with false.
    public GuideRegisterBankAccountFragment(boolean isModal, boolean skipNextResume, int mask, DefaultConstructorMarker marker) {
        // Mask 1 forces isModal to false and keeps skipNextResume; mask 2 does the reverse; mask 0
        // keeps both arguments.
        this((mask & 1) != 0 ? false : isModal, (mask & 2) != 0 ? false : skipNextResume);
    }
}
