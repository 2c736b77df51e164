package app.viewmodel;

import android.content.Context;
import android.os.Bundle;

import app.account.state.WalletRepository;
import app.callback.ClientCallbackHolder;
import app.charge.ChargeErrorHandler;
import app.charge.ChargeViewModelImpl;
import app.charge.DepositRepository;
import app.velvaza.ui.MultiPurposeHolder;
import app.ui.ApiErrorDialogHandler;
import app.ui.KeyboardHandler;
import app.ui.LoadingDialogHandler;
import app.ui.ScreenEventHandler;

/**
 * Mode 0 builds a ChargeInputViewModel and any other mode builds a BankAccountChargeViewModel.
 * Each create call gets a fresh ChargeViewModelImpl.
 */
public final class ViewModelFactory3 extends androidx.lifecycle.b_2 {
    public final Context context;
    public final ClientCallbackHolder clientCallbackHolder;
    public final WalletRepository walletRepository;
    public final LoadingDialogHandler loadingDialog;
    public final ApiErrorDialogHandler apiExceptionDialog;
    public final ChargeErrorHandler errorMessageShower;
    public final KeyboardHandler keyboardHider;
    public final DepositRepository depositRepository;
    public final int mode;

    /**
     * Arguments are stored by position, not by parameter name. The fourth goes to loadingDialog,
     * the fifth to apiExceptionDialog and the sixth to errorMessageShower. The seventh goes to
     * keyboardHider and the eighth to depositRepository.
     */
    public ViewModelFactory3(Context context, ClientCallbackHolder transferRepository, WalletRepository errorDialogHandlerImpl, ScreenEventHandler loadingDialogHandlerImpl, ScreenEventHandler keyboardVisibilityManagerImpl, ScreenEventHandler chargeErrorHandler, ScreenEventHandler depositRepository, MultiPurposeHolder transferEventForwarder, z0.f_2 backStackEntry, int mode) {
        // A new empty Bundle is passed with the back-stack entry on every construction.
        super(backStackEntry, new Bundle());
        this.mode = mode;
        L5.k_2.g(context, "context");
        L5.k_2.g(backStackEntry, "owner");
        this.context = context;
        this.clientCallbackHolder = transferRepository;
        this.walletRepository = errorDialogHandlerImpl;
        this.loadingDialog = loadingDialogHandlerImpl;
        this.apiExceptionDialog = keyboardVisibilityManagerImpl;
        this.errorMessageShower = chargeErrorHandler;
        this.keyboardHider = depositRepository;
        this.depositRepository = transferEventForwarder;
    }

    @Override
    public final androidx.lifecycle.d0_2 create(String str, Class cls, androidx.lifecycle.V_2 savedStateHandle) {
        switch (this.mode) {
            case 0: {
                L5.k_2.g(cls, "modelClass");
                Context context = this.context;
                // The impl shares this call's savedStateHandle and the same error and keyboard
                // handlers as the view model around it.
                ChargeViewModelImpl chargeViewModelImpl = new ChargeViewModelImpl(context, savedStateHandle, this.errorMessageShower, this.keyboardHider);
                return new ChargeInputViewModel(context, this.clientCallbackHolder, this.walletRepository, savedStateHandle, this.loadingDialog, this.apiExceptionDialog, this.errorMessageShower, this.keyboardHider, this.depositRepository, chargeViewModelImpl);
            }
            // Every mode other than 0 lands here, negatives included.
            default: {
                L5.k_2.g(cls, "modelClass");
                Context context = this.context;
                ApiErrorDialogHandler apiExceptionDialog = this.apiExceptionDialog;
                DepositRepository depositRepository = this.depositRepository;
                ClientCallbackHolder clientCallbackHolder = this.clientCallbackHolder;
                WalletRepository walletRepository = this.walletRepository;
                return new BankAccountChargeViewModel(context, clientCallbackHolder, walletRepository, savedStateHandle, this.loadingDialog, apiExceptionDialog, this.errorMessageShower, this.keyboardHider, depositRepository, new ChargeViewModelImpl(context, savedStateHandle, this.errorMessageShower, this.keyboardHider));
            }
        }
    }
}
