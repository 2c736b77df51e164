/*
 * Shows the home promote-registration screen and connects it to the host activity. onCreate
 * obtains a HomePromoteViewModel from this fragment's ViewModelStore, and onCreateView inflates
 * the data-binding layout and hands it that view model. onActivityCreated then wires the binding,
 * the SSE notification banner and two view-model events to the host activity. The finish event
 * closes the host, while the restart event launches SplashActivity with HomeArgs(true) and then
 * closes the host. Each resume records in the view model's preferences that the screen has been
 * displayed.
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
import jp.caldato.core.android.event.EventObserver;
import app.notification.model.SseNotificationDto;
import app.base.sdk.android.ui.viewmodel.HomePromoteViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto;
import jp.caldato.core.android.model.dto.PaymentNotificationDto;
import jp.caldato.sdk.android.databinding.CaldaToFragmentHomePromoteRegistrationBinding;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.SplashActivity;

public final class HomePromoteRegistrationFragment extends Fragment implements SSENotifiableShowingBanner {
    /**
     * Assigned in onCreateView and null before it, so onActivityCreated depends on the view having
     * been created first.
     */
    public CaldaToFragmentHomePromoteRegistrationBinding binding;
    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onCreateView, so the binding
     * receives a non-null view model there.
     */
    public HomePromoteViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With the view lifecycle owner set, LiveData-bound expressions in the layout update while
        // the view lives and stop when the view is destroyed, not when the fragment is.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // SSE banner handling is registered against the view lifecycle, so it belongs to this view
        // instance rather than to the fragment.
        setupSSENotifiable(lifecycleOwner);

        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and are not stacked up when the view is recreated.
        viewModel.finishEvent.observe(getViewLifecycleOwner(), new EventObserver<>(o -> {
            Activity activity = this.getActivity();
            // getActivity() returns null once the fragment is detached, and the event is then
            // dropped without effect.
            if (activity != null) {
                activity.finish();
            }
            // Unit.INSTANCE is returned because the lambda fills a Kotlin function type that
            // expects a Unit result.
            return Unit.INSTANCE;
        }));

        viewModel.restartEvent.observe(getViewLifecycleOwner(), new EventObserver<>(o -> {
            Activity activity = this.getActivity();
            if (activity != null) {
                final SplashActivity.Companion companion = SplashActivity.Companion;
                // The splash activity is started before this activity is finished, so the back
                // stack does not return to this screen.
                activity.startActivity(companion.createIntent(activity, new HomeArgs(true)));
                activity.finish();
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keyed on this fragment's ViewModelStore, so the same HomePromoteViewModel instance is
        // returned across configuration changes; the factory is used only when no instance exists
        // yet.
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                getViewModelStore(),
                new HomePromoteViewModel.HomePromoteViewModelFactory(new ViewModelDependencies(null, null, null, 7)));
        ViewModel viewModel = viewModelProvider.get(HomePromoteViewModel.class);
        this.viewModel = (HomePromoteViewModel) viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the flag is set even if the screen is shown
        // only briefly; this fragment never writes false.
        viewModel.preferences.putBoolean(PreferenceKey.PROMOTE_REGISTRATION_DISPLAYED, true);
    }

    @Override
    public void cashRegisterChargeNotificationCompletedEvent(CashRegisterChargeNotificationDto dto) {
        // Forwards to the shared banner implementation with this fragment as the receiver; every
        // notification callback below follows the same pattern.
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
    public AppCompatActivity getAppCompatActivity() {
        FragmentActivity activity = getActivity();
        // Returns null when the fragment is detached or the host is a FragmentActivity that is not
        // an AppCompatActivity, instead of throwing a ClassCastException.
        return (AppCompatActivity) (activity instanceof AppCompatActivity ? activity : null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = CaldaToFragmentHomePromoteRegistrationBinding.inflate(inflater, container, false);

        binding.setViewModel(viewModel);

        return binding.getRoot();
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
