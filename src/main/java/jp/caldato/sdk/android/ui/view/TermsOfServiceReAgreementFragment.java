/*
 * Shows a list of terms-of-service documents for re-agreement, one at a time, each in a child
 * fragment. onCreate reads the navigation args, builds the view model from their list and
 * registers a back-press callback. onCreateView inflates the binding, and onActivityCreated then
 * uses both the binding and the view model to wire the observers. Each termsOfService event swaps
 * in a new child page. onAgreeCompleted either advances the view model's index or emits the finish
 * event, which closes the activity with a slide-down transition. Server-sent payment and
 * cash-register notifications are forwarded to the SSENotifiableShowingBanner default
 * implementations.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavArgsLazy;

import app.concurrent.NetUtilsKt;
import app.ui2.FinishSdkBackCallback;

import jp.caldato.core.android.event.EventObserver;
import app.event.ValueBox;
import jp.caldato.sdk.android.R;
import app.notification.model.SseNotificationDto;
import app.ui2.SdkFinisher;
import app.viewmodel.TermsOfServiceReAgreementViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto;
import jp.caldato.core.android.model.dto.PaymentNotificationDto;
import jp.caldato.core.android.model.dto.TermsOfServiceReAgreementDto;
import jp.caldato.sdk.android.databinding.CaldaToFragmentTermsOfServiceReAgreementBinding;

/**
 * Shows the terms of service that need to be agreed to again, one after another.
 */
public final class TermsOfServiceReAgreementFragment extends Fragment implements SSENotifiableShowingBanner, SdkFinisher {
    /**
     * Kotlin property metadata for the args delegate, filled by the static initializer with
     * exactly one entry.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Assigned in onCreateView; onActivityCreated dereferences it without a check, so it must run
     * after the view is inflated.
     */
    public CaldaToFragmentTermsOfServiceReAgreementBinding binding;
    /**
     * Parses TermsOfServiceReAgreementFragmentArgs from the arguments Bundle on the first getValue
     * call; a fragment without arguments makes that call throw.
     */
    public final NavArgsLazy<TermsOfServiceReAgreementFragmentArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(TermsOfServiceReAgreementFragmentArgs.class), new FragmentArgumentsProvider(this));
    /**
     * Assigned in onCreate from a provider backed by this fragment's ViewModelStore, so the same
     * instance is returned across configuration changes.
     */
    public TermsOfServiceReAgreementViewModel viewModel;

    /**
     * Runs the optional callback first, then launches the splash screen for this plain Activity.
     */
    public void finishSdk(Activity activity, Function0<Unit> zeroArgFunction) {
        if (zeroArgFunction != null) {
            zeroArgFunction.invoke();
        }
        NetUtilsKt.launchSplash(activity);
    }

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TermsOfServiceReAgreementFragment.class), "args", "getArgs()Ljp/caldato/sdk/android/ui/view/TermsOfServiceReAgreementFragmentArgs;"));
        delegatedProperties = properties;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        CaldaToFragmentTermsOfServiceReAgreementBinding caldaToFragmentTermsOfServiceReAgreementBinding = this.binding;
        caldaToFragmentTermsOfServiceReAgreementBinding.setLifecycleOwner(getViewLifecycleOwner());
        TermsOfServiceReAgreementViewModel termsOfServiceReAgreementViewModel = this.viewModel;
        // Observers use the view lifecycle owner, so they stop when the view is destroyed and are
        // registered again each time the view is recreated.
        termsOfServiceReAgreementViewModel.termsOfService.observe(getViewLifecycleOwner(), new EventObserver<>(new Function1<TermsOfServiceReAgreementDto, Unit>() {

            @Override
            public Unit invoke(TermsOfServiceReAgreementDto termsOfServiceReAgreementDto) {
                // A null document is ignored and nothing is shown for that event.
                if (termsOfServiceReAgreementDto != null) {
                    FragmentManager childFragmentManager = TermsOfServiceReAgreementFragment.this.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    // Each page is recorded on the child back stack, so popping that stack
                    // restores the previously shown terms page.
                    transaction.addToBackStack(null);
                    // Replaces whatever page currently occupies the child container with a new
                    // child fragment built from this document.
                    transaction.replace(R.id.terms_of_service_re_agreement_child_fragment, TermsOfServiceReAgreementChildFragment.Companion.newInstance(termsOfServiceReAgreementDto), null);
                    transaction.commit();
                }
                return Unit.INSTANCE;
            }
        }));
        termsOfServiceReAgreementViewModel.finishEvent.observe(getViewLifecycleOwner(), new EventObserver<>(new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean bool) {
                invoke(bool.booleanValue());
                return Unit.INSTANCE;
            }

            // The flag's value is not read, so any finish event closes the host activity.
            public final void invoke(boolean finished) {
                FragmentActivity activity = TermsOfServiceReAgreementFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                FragmentActivity activity2 = TermsOfServiceReAgreementFragment.this.getActivity();
                if (activity2 != null) {
                    // Dismiss animation: fade in the screen below while this one slides down
                    activity2.overridePendingTransition(android.R.anim.fade_in, R.anim.coin_plus_slide_to_bottom);
                }
            }
        }));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Subscribes to server-sent notification banners for as long as the view lifecycle lasts.
        setupSSENotifiable(viewLifecycleOwner);
    }

    @Override
    public void finishSdk(AppCompatActivity appCompatActivity, Function0<Unit> zeroArgFunction) {
        if (zeroArgFunction != null) {
            zeroArgFunction.invoke();
        }
        NetUtilsKt.launchSplash(appCompatActivity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arrays.asList wraps the args array in a fixed-size list, and that list is handed to the
        // view model factory.
        List<TermsOfServiceReAgreementDto> termsOfServices = java.util.Arrays.asList(((TermsOfServiceReAgreementFragmentArgs) this.args.getValue()).getTermsOfServices());
        ViewModelStore viewModelStore = getViewModelStore();
        // The factory is used only when the store has no instance yet; on recreation the existing
        // view model is returned and this list is not used.
        TermsOfServiceReAgreementViewModel.Factory factory = new TermsOfServiceReAgreementViewModel.Factory(termsOfServices);
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory);
        ViewModel lifecycleViewModel = viewModelProvider.get(TermsOfServiceReAgreementViewModel.class);
        this.viewModel = (TermsOfServiceReAgreementViewModel) lifecycleViewModel;
        // Binds a back-press callback to this fragment's lifecycle with no extra action, so
        // pressing back goes through FinishSdkBackCallback.
        setupBackPressedFinishSdkDispatcher((Fragment) this, (Function0<Unit>) null);
    }

    public void setupBackPressedFinishSdkDispatcher(AppCompatActivity appCompatActivity, Function0<Unit> zeroArgFunction) {
        // This overload binds the callback to the activity's lifecycle rather than to a
        // fragment's.
        appCompatActivity.getOnBackPressedDispatcher().addCallback(appCompatActivity, new FinishSdkBackCallback(this, appCompatActivity, zeroArgFunction, 0));
    }

    @Override
    public void finishSdk(Fragment fragment, Function0<Unit> zeroArgFunction) {
        // Leaves finishing entirely to NetUtilsKt.finishSdk for the fragment case, unlike the
        // activity overloads that launch the splash screen here.
        NetUtilsKt.finishSdk(fragment, zeroArgFunction);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        CaldaToFragmentTermsOfServiceReAgreementBinding binding = CaldaToFragmentTermsOfServiceReAgreementBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = binding;
        return binding.getRoot();
    }

    public void setupBackPressedFinishSdkDispatcher(Fragment fragment, Function0<Unit> zeroArgFunction) {
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment, new FinishSdkBackCallback(this, fragment, zeroArgFunction, 1));
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
        FragmentActivity activity = getActivity();
        // Returns null when the fragment is detached or when its host is not an AppCompatActivity.
        return (AppCompatActivity) (!(activity instanceof AppCompatActivity) ? null : activity);
    }

    public final TermsOfServiceReAgreementViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The notification handlers from here down forward to SSENotifiableShowingBanner's default
     * implementations, passing this fragment as the receiver.
     */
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

    /**
     * Moves on to the next terms of service, or signals the end once the last one is agreed to.
     */
    public final void onAgreeCompleted() {
        // A null current index counts as 0. Example with 3 documents: at index 1 the next value is
        // 2, which is below 3, so the index becomes 2. At index 2 the next value is 3, so the
        // finish event fires and the index is left at 2. With an empty list the first call
        // finishes at once.
        TermsOfServiceReAgreementViewModel termsOfServiceReAgreementViewModel = this.viewModel;
        Integer num = termsOfServiceReAgreementViewModel.currentIndex.getValue();
        if (num == null) {
            num = 0;
        }
        Integer valueOf = Integer.valueOf(num.intValue() + 1);
        if (valueOf.intValue() >= termsOfServiceReAgreementViewModel.termsOfServices.size()) {
            // The value is wrapped in a ValueBox before it is posted, because the finish observer
            // in onActivityCreated goes through EventObserver.
            termsOfServiceReAgreementViewModel.finishEventSource.setValue(new ValueBox<>(Boolean.TRUE));
        } else {
            // Advancing the index is what leads the view model to publish the next document,
            // though that step happens inside the view model.
            termsOfServiceReAgreementViewModel.currentIndex.setValue(valueOf);
        }
    }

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

    /**
     * Returns the default click handler that the notification banners use.
     */
    @Override
    public Function2<View, SseNotificationDto, Unit> setSSENotificationBannerClickListener() {
        return SSENotifiableShowingBanner.DefaultImpls.setSSENotificationBannerClickListener(this);
    }

    /**
     * Replacing the view model here bypasses the provider, so observers already registered in
     * onActivityCreated stay attached to the previous instance.
     */
    public final void setViewModel(TermsOfServiceReAgreementViewModel termsOfServiceReAgreementViewModel) {
        this.viewModel = termsOfServiceReAgreementViewModel;
    }

    @Override
    public void setupSSENotifiable(LifecycleOwner lifecycleOwner) {
        // Called from onActivityCreated with the view lifecycle owner, so the subscription ends
        // along with the view.
        SSENotifiableShowingBanner.DefaultImpls.setupSSENotifiable(this, lifecycleOwner);
    }
}
