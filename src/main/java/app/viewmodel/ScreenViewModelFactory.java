/*
 * Creates the charge screen ViewModels through the saved-state factory base class, so each one
 * gets a SavedStateHandle tied to the owner's saved-state registry. The constructor only stores
 * the shared context, repositories and screen handlers. create builds a new ChargeViewModelImpl
 * from the handle and two of those handlers, then passes it together with everything else to the
 * ViewModel class that type selects.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;
import app.account.state.WalletRepository;
import app.charge.ChargeErrorHandler;
import app.charge.ChargeViewModelImpl;
import app.charge.DepositRepository;
import app.deposit.DepositRepositoryImpl;
import app.ui.ApiErrorDialogHandler;
import app.ui.KeyboardHandler;
import app.ui.LoadingDialogHandler;
import app.ui.ScreenEventHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenViewModelFactory extends AbstractSavedStateViewModelFactory {

    // 0: PaymentChargeViewModel、それ以外: ChargeViewModel (the inner-tab payment charge, same arguments)
    public final int type;

    public final Context appContext;

    public final WalletRepository paymentChargeLoadScreenUseCase;
    public final WalletRepository bankAccountChargeExecUseCase;

    public final LoadingDialogHandler showLoadingDialogImpl;
    public final ApiErrorDialogHandler showSgcAPIExceptionDialogImpl;
    public final ChargeErrorHandler chargeShowErrorMessageImpl;
    public final KeyboardHandler hideSoftwareKeyboardImpl;
    public final DepositRepository bankAccountChargeExecImpl;

    public ScreenViewModelFactory(
            Context context,
            WalletRepository paymentChargeLoadScreenUseCase,
            WalletRepository bankAccountChargeExecUseCase,

            ScreenEventHandler showLoadingDialogImpl,
            ScreenEventHandler showSgcAPIExceptionDialogImpl,
            ScreenEventHandler chargeShowErrorMessageImpl,
            ScreenEventHandler hideSoftwareKeyboardImpl,
            DepositRepositoryImpl bankAccountChargeExecImpl,
            SavedStateRegistryOwner owner,
            int type) {
        // The empty Bundle serves as the default arguments, so a SavedStateHandle created when
        // nothing was saved starts out empty.
        super(owner, new Bundle());

        // Only context and owner are checked here. A null repository or handler shows up later,
        // when create passes it to a ViewModel constructor that checks it; PaymentChargeViewModel
        // checks all seven.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(owner, "owner");

        this.type = type;
        this.appContext = context;
        this.paymentChargeLoadScreenUseCase = paymentChargeLoadScreenUseCase;
        this.bankAccountChargeExecUseCase = bankAccountChargeExecUseCase;

        // The same ScreenEventHandler type is stored under four different interface types, so
        // ScreenEventHandler has to implement every one of them, and one object may serve as all
        // four handlers.
        this.showLoadingDialogImpl = showLoadingDialogImpl;
        this.showSgcAPIExceptionDialogImpl = showSgcAPIExceptionDialogImpl;
        this.chargeShowErrorMessageImpl = chargeShowErrorMessageImpl;
        this.hideSoftwareKeyboardImpl = hideSoftwareKeyboardImpl;
        this.bankAccountChargeExecImpl = bankAccountChargeExecImpl;
    }

    @Override
    public final ViewModel create(
            String key,
            Class modelClass,
            SavedStateHandle savedStateHandle) {
        // modelClass is checked but plays no part in the choice, and key is ignored, so type alone
        // decides which class is returned.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        // チャージ入力の状態を扱う実装
        final ChargeViewModelImpl useCase = new ChargeViewModelImpl(appContext, savedStateHandle,
                        chargeShowErrorMessageImpl, hideSoftwareKeyboardImpl);

        // Type 0 gives PaymentChargeViewModel, and every other value, including negatives, falls
        // to ChargeViewModel. Both get the same arguments, and a new
        // ChargeViewModelImpl is made per call, so two ViewModels from this factory never share
        // charge input state.
        switch (type) {
            case 0:
                return new PaymentChargeViewModel(
                        appContext,
                        paymentChargeLoadScreenUseCase,
                        bankAccountChargeExecUseCase,
                        savedStateHandle,
                        this.showLoadingDialogImpl,
                        this.showSgcAPIExceptionDialogImpl,
                        chargeShowErrorMessageImpl,
                        hideSoftwareKeyboardImpl,
                        bankAccountChargeExecImpl,
                        useCase);
            default:
                return new ChargeViewModel(
                        appContext,
                        paymentChargeLoadScreenUseCase,
                        bankAccountChargeExecUseCase,
                        savedStateHandle,
                        this.showLoadingDialogImpl,
                        this.showSgcAPIExceptionDialogImpl,
                        chargeShowErrorMessageImpl,
                        hideSoftwareKeyboardImpl,
                        bankAccountChargeExecImpl,
                        useCase);
        }
    }

}
