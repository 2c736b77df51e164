/*
 * Builds the bank account charge view models for a saved-state owner. The constructor stores the
 * shared context, repositories and screen handlers, and create chooses the view model type from
 * mode alone. Both branches pass the same collaborators in the same order, along with the
 * SavedStateHandle that AbstractSavedStateViewModelFactory supplies for the requested key.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Bundle;

import app.account.state.WalletRepository;
import app.callback.ClientCallbackHolder;
import app.charge.ChargeErrorHandler;
import app.charge.ChargeViewModelImpl;
import app.charge.DepositRepository;
import app.deposit.DepositRepositoryImpl;
import app.ui.ApiErrorDialogHandler;
import app.ui.KeyboardHandler;
import app.ui.LoadingDialogHandler;
import app.ui.ScreenEventHandler;

/**
 * Mode 0 builds a InnerTabBankAccountChargeViewModel (the inner-tab bank charge) and any other mode builds a BankAccountChargeViewModel.
 * Each create call gets a fresh ChargeViewModelImpl.
 */
public final class ViewModelFactory3 extends androidx.lifecycle.AbstractSavedStateViewModelFactory {
    public final Context context;
    public final ClientCallbackHolder clientCallbackHolder;
    public final WalletRepository walletRepository;
    public final LoadingDialogHandler loadingDialog;
    public final ApiErrorDialogHandler apiExceptionDialog;
    public final ChargeErrorHandler errorMessageShower;
    public final KeyboardHandler keyboardHider;
    public final DepositRepository depositRepository;
    public final int mode;

    public ViewModelFactory3(Context context, ClientCallbackHolder clientCallbackHolder, WalletRepository walletRepository, ScreenEventHandler loadingDialog, ScreenEventHandler apiExceptionDialog, ScreenEventHandler errorMessageShower, ScreenEventHandler keyboardHider, DepositRepositoryImpl depositRepository, androidx.savedstate.SavedStateRegistryOwner backStackEntry, int mode) {
        // Java requires super to come first, so the owner null check below runs only after the
        // base class has already used backStackEntry. The empty Bundle gives new view models no
        // default arguments in their SavedStateHandle.
        super(backStackEntry, new Bundle());
        this.mode = mode;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "owner");
        this.context = context;
        this.clientCallbackHolder = clientCallbackHolder;
        this.walletRepository = walletRepository;
        // Each ScreenEventHandler argument is stored under a different handler interface, so that
        // class must implement LoadingDialogHandler, ApiErrorDialogHandler, ChargeErrorHandler and
        // KeyboardHandler.
        this.loadingDialog = loadingDialog;
        this.apiExceptionDialog = apiExceptionDialog;
        this.errorMessageShower = errorMessageShower;
        this.keyboardHider = keyboardHider;
        this.depositRepository = depositRepository;
    }

    /**
     * The key str is ignored and modelClass is used only for its null check, so a request for any
     * class yields the type chosen by mode.
     */
    @Override
    public final androidx.lifecycle.ViewModel create(String str, Class cls, androidx.lifecycle.SavedStateHandle savedStateHandle) {
        switch (this.mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "modelClass");
                Context context = this.context;
                // The impl gets the same savedStateHandle and the same error and keyboard handlers
                // as the view model built next, so both hold one saved state object.
                ChargeViewModelImpl chargeViewModelImpl = new ChargeViewModelImpl(context, savedStateHandle, this.errorMessageShower, this.keyboardHider);
                return new InnerTabBankAccountChargeViewModel(context, this.clientCallbackHolder, this.walletRepository, savedStateHandle, this.loadingDialog, this.apiExceptionDialog, this.errorMessageShower, this.keyboardHider, this.depositRepository, chargeViewModelImpl);
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "modelClass");
                Context context = this.context;
                return new BankAccountChargeViewModel(context, this.clientCallbackHolder, this.walletRepository, savedStateHandle, this.loadingDialog, this.apiExceptionDialog, this.errorMessageShower, this.keyboardHider, this.depositRepository, new ChargeViewModelImpl(context, savedStateHandle, this.errorMessageShower, this.keyboardHider));
            }
        }
    }
}
