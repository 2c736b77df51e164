package app.viewmodel;

import android.content.Context;

import java.util.List;

import app.account.state.WalletRepository;
import app.charge.ChargeErrorHandler;
import app.charge.ChargeScreen;
import app.charge.ChargeViewModelImpl;
import app.charge.DepositRepository;
import app.event.ValueBox;
import app.ui.ApiErrorDialogHandler;
import app.ui.KeyboardHandler;
import app.ui.LoadingDialogHandler;
import jp.caldato.core.android.data.exception.ApiException;
import jp.caldato.core.android.data.network.TransactionsDepositRequest;
import jp.caldato.core.android.model.BankAccount;

/**
 * Implements six interfaces by handing every call to a collaborator from the constructor, so
 * behaviour lives in those collaborators. Charge and account state goes to bankAccountsState,
 * messages to errorMessageShower, dialogs to loadingDialog and apiExceptionDialog, keyboard to
 * keyboardHider, deposits to bankAccountChargeExec.
 */
public final class ChargeViewModel extends androidx.lifecycle.d0_2 implements LoadingDialogHandler, ApiErrorDialogHandler, KeyboardHandler, ChargeErrorHandler, ChargeScreen, DepositRepository {
    public final WalletRepository paymentLoadUseCase;
    public Boolean hasPendingResult;
    public final Context context;
    public final LoadingDialogHandler loadingDialog;
    public final ApiErrorDialogHandler apiExceptionDialog;
    public final ChargeErrorHandler errorMessageShower;
    public final KeyboardHandler keyboardHider;
    public final int dialogLayoutId = 2131296256;
    public final androidx.lifecycle.F_2 loadingState;
    public final DepositRepository bankAccountChargeExec;
    public final ChargeScreen bankAccountsState;

    /**
     * Charge amount, text, account list, selection and result all read from the single
     * bankAccountsState object, so they stay consistent with each other.
     */
    @Override
    public final androidx.lifecycle.E_2 getChargeValue() {
        return bankAccountsState.getChargeValue();
    }

    @Override
    public final androidx.lifecycle.C getChargeValueText() {
        return bankAccountsState.getChargeValueText();
    }

    @Override
    public final int getSelectedAccountIndex() {
        return bankAccountsState.getSelectedAccountIndex();
    }

    @Override
    public final androidx.lifecycle.C getSelectedBankAccount() {
        return bankAccountsState.getSelectedBankAccount();
    }

    @Override
    public final void addChargeAmount(long j) {
        bankAccountsState.addChargeAmount(j);
    }

    @Override
    public final void setBankAccounts(List list) {
        // The list is checked under the name "bankAccounts" before it reaches bankAccountsState.
        L5.k_2.g(list, "bankAccounts");
        bankAccountsState.setBankAccounts(list);
    }

    @Override
    public final androidx.lifecycle.C getBankAccountList() {
        return bankAccountsState.getBankAccountList();
    }

    @Override
    public final void clearChargeValue() {
        bankAccountsState.clearChargeValue();
    }

    @Override
    public final void selectBankAccount(BankAccount bankAccount) {
        L5.k_2.g(bankAccount, "bankAccount");
        bankAccountsState.selectBankAccount(bankAccount);
    }

    @Override
    public final void validateChargeInput() {
        bankAccountsState.validateChargeInput();
    }

    @Override
    public final androidx.lifecycle.C getErrorMessage() {
        return errorMessageShower.getErrorMessage();
    }

    @Override
    public final void showErrorMessage(String str) {
        L5.k_2.g(str, "message");
        errorMessageShower.showErrorMessage(str);
    }

    @Override
    public final androidx.lifecycle.C getApiErrorState() {
        return apiExceptionDialog.getApiErrorState();
    }

    @Override
    public final void showApiError(ApiException apiException) {
        L5.k_2.g(apiException, "e");
        apiExceptionDialog.showApiError(apiException);
    }

    @Override
    public final androidx.lifecycle.C getLoadingDialogState() {
        return loadingDialog.getLoadingDialogState();
    }

    @Override
    public final void setLoading(boolean z) {
        loadingDialog.setLoading(z);
    }

    @Override
    public final androidx.lifecycle.C getKeyboardState() {
        return keyboardHider.getKeyboardState();
    }

    @Override
    public final void hideKeyboard() {
        keyboardHider.hideKeyboard();
    }

    /**
     * Continuation-passing form: the caller's continuation goes through unchanged and the
     * delegate's return value is returned as is.
     */
    @Override
    public final Object submitDeposit(String str, TransactionsDepositRequest transactionsDepositRequest, Context context, B5.f_2 continuation) {
        return bankAccountChargeExec.submitDeposit(str, transactionsDepositRequest, context, continuation);
    }

    @Override
    public final androidx.lifecycle.C getDepositStatus() {
        return bankAccountChargeExec.getDepositStatus();
    }

    @Override
    public final androidx.lifecycle.C getDepositResult() {
        return bankAccountChargeExec.getDepositResult();
    }

    /**
     * Each handler is stored as given and never wrapped, so two view models built with the same
     * handlers share their state.
     */
    public ChargeViewModel(Context context, WalletRepository paymentChargeLoadScreenUseCase, WalletRepository bankAccountChargeExecUseCase, androidx.lifecycle.V_2 savedStateHandle, LoadingDialogHandler showLoadingDialogImpl, ApiErrorDialogHandler showSgcAPIExceptionDialogImpl, ChargeErrorHandler chargeShowErrorMessageImpl, KeyboardHandler hideSoftwareKeyboardImpl, DepositRepository bankAccountChargeExecImpl, ChargeViewModelImpl chargeError) {
        L5.k_2.g(context, "context");
        L5.k_2.g(paymentChargeLoadScreenUseCase, "paymentChargeLoadScreenUseCase");
        L5.k_2.g(bankAccountChargeExecUseCase, "bankAccountChargeExecUseCase");
        L5.k_2.g(showLoadingDialogImpl, "showLoadingDialogImpl");
        L5.k_2.g(showSgcAPIExceptionDialogImpl, "showSgcAPIExceptionDialogImpl");
        L5.k_2.g(chargeShowErrorMessageImpl, "chargeShowErrorMessageImpl");
        L5.k_2.g(hideSoftwareKeyboardImpl, "hideSoftwareKeyboardImpl");
        L5.k_2.g(bankAccountChargeExecImpl, "bankAccountChargeExecImpl");
        this.context = context;
        this.paymentLoadUseCase = paymentChargeLoadScreenUseCase;
        this.loadingDialog = showLoadingDialogImpl;
        this.apiExceptionDialog = showSgcAPIExceptionDialogImpl;
        this.errorMessageShower = chargeShowErrorMessageImpl;
        this.keyboardHider = hideSoftwareKeyboardImpl;
        this.bankAccountChargeExec = bankAccountChargeExecImpl;
        // The argument named chargeError is what backs every ChargeScreen call here, via
        // bankAccountsState.
        this.bankAccountsState = chargeError;
        // Starts as a boxed FALSE, never as null, so observers always get a box.
        this.loadingState = new androidx.lifecycle.F_2(new ValueBox(Boolean.FALSE));
    }

    @Override
    public final androidx.lifecycle.F_2 getResult() {
        return bankAccountsState.getResult();
    }
}
