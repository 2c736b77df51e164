package app.viewmodel;

import android.content.Context;

import java.util.List;

import androidx.lifecycle.C;
import androidx.lifecycle.E_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.V_2;
import androidx.lifecycle.ViewModel;

import jp.caldato.core.android.data.exception.ApiException;
import jp.caldato.core.android.data.network.TransactionsDepositRequest;
import jp.caldato.core.android.model.BankAccount;
import jp.caldato.core.android.model.FeeFreeDataList;

import app.account.state.WalletRepository;
import app.callback.ClientCallbackHolder;
import app.charge.ChargeErrorHandler;
import app.charge.ChargeScreen;
import app.charge.ChargeViewModelImpl;
import app.charge.DepositRepository;
import coroutines.Continuation2;
import app.event.ValueBox;
import ui.KeyboardHandler;
import ui.ShowLoadingDialog;
import ui.ShowSgcApiExceptionDialog;

import intrinsics.Intrinsics;

/**
 * Implements all six interfaces by delegation. Every override forwards to one injected
 * implementation, so the behaviour lives in those objects, and replacing a delegate changes this
 * screen.
 */
public final class BankAccountChargeViewModel extends ViewModel implements ShowLoadingDialog, ShowSgcApiExceptionDialog, KeyboardHandler, ChargeErrorHandler, ChargeScreen, DepositRepository {
    public final MutableLiveData resultState;
    public final Context context;
    public final ClientCallbackHolder chargeLoadUseCase;
    public final MutableLiveData amount;
    public final MutableLiveData amountState;
    public final ShowLoadingDialog loadingDialog;
    public FeeFreeDataList feeFreeData;
    public final MutableLiveData dialogState;
    public final int layoutId;
    public final ShowSgcApiExceptionDialog apiErrorDialog;
    public final ChargeErrorHandler errorMessageShower;
    /**
     * feeFreeData and pendingFlag start null, and the constructor sets neither.
     */
    public Boolean pendingFlag;
    public final KeyboardHandler keyboardHider;
    public final DepositRepository chargeExecutor;
    /**
     * Receives every ChargeScreen call. It is the screen argument, stored without a null check.
     */
    public final ChargeScreen dialogHost;

    @Override
    public final C getChargeValueText() {
        return dialogHost.getChargeValueText();
    }

    @Override
    public final void selectBankAccount(BankAccount bankAccount) {
        Intrinsics.checkParameterNotNull(bankAccount, "bankAccount");
        dialogHost.selectBankAccount(bankAccount);
    }

    /**
     * Here and in showErrorMessage, selectBankAccount and setBankAccounts, the null check throws
     * before delegating, so those delegates never get null through this class.
     */
    @Override
    public final void showError(ApiException e) {
        Intrinsics.checkParameterNotNull(e, "e");
        apiErrorDialog.showError(e);
    }

    @Override
    public final void addChargeAmount(long amount) {
        dialogHost.addChargeAmount(amount);
    }

    /**
     * The continuation is passed through unchanged, and the Object result comes straight from
     * chargeExecutor.
     */
    @Override
    public final Object submitDeposit(String accountId, TransactionsDepositRequest request, Context context, Continuation2 continuation) {
        return chargeExecutor.submitDeposit(accountId, request, context, continuation);
    }

    @Override
    public final C getDepositResult() {
        return chargeExecutor.getDepositResult();
    }

    @Override
    public final C getErrorMessage() {
        return errorMessageShower.getErrorMessage();
    }

    @Override
    public final void clearChargeValue() {
        dialogHost.clearChargeValue();
    }

    @Override
    public final void showErrorMessage(String message) {
        Intrinsics.checkParameterNotNull(message, "message");
        errorMessageShower.showErrorMessage(message);
    }

    @Override
    public final void setBankAccounts(List bankAccounts) {
        Intrinsics.checkParameterNotNull(bankAccounts, "bankAccounts");
        dialogHost.setBankAccounts(bankAccounts);
    }

    @Override
    public final void setLoading(boolean value) {
        loadingDialog.setLoading(value);
    }

    @Override
    public final MutableLiveData getChargeValue() {
        return dialogHost.getChargeValue();
    }

    @Override
    public final int getSelectedAccountIndex() {
        return dialogHost.getSelectedAccountIndex();
    }

    @Override
    public final C getSelectedBankAccount() {
        return dialogHost.getSelectedBankAccount();
    }

    /**
     * Each getter follows the interface it belongs to, so getTitle reads the API-error delegate
     * and getStatus reads the keyboard delegate.
     */
    @Override
    public final C getTitle() {
        return apiErrorDialog.getTitle();
    }

    @Override
    public final void validateChargeInput() {
        dialogHost.validateChargeInput();
    }

    @Override
    public final C getLoadingState() {
        return loadingDialog.getLoadingState();
    }

    @Override
    public final void hideSoftwareKeyboard() {
        keyboardHider.hideSoftwareKeyboard();
    }

    @Override
    public final C getBankAccountList() {
        return dialogHost.getBankAccountList();
    }

    @Override
    public final C getStatus() {
        return keyboardHider.getStatus();
    }

    @Override
    public final E_2 getChargeSubmitState() {
        return dialogHost.getChargeSubmitState();
    }

    @Override
    public final C getDepositStatus() {
        return chargeExecutor.getDepositStatus();
    }

    /**
     * Eight parameters are null-checked before any field is assigned, and a null one throws.
     * uiState and screen are not checked.
     */
    public BankAccountChargeViewModel(Context context, ClientCallbackHolder bankAccountChargeLoadScreenUseCase, WalletRepository bankAccountChargeExecUseCase, V_2 uiState, ShowLoadingDialog showLoadingDialogImpl, ShowSgcApiExceptionDialog showSgcAPIExceptionDialogImpl, ChargeErrorHandler chargeShowErrorMessageImpl, KeyboardHandler hideSoftwareKeyboardImpl, DepositRepository bankAccountChargeExecImpl, ChargeViewModelImpl screen) {
        super();
        Intrinsics.checkParameterNotNull(context, "context");
        Intrinsics.checkParameterNotNull(bankAccountChargeLoadScreenUseCase, "bankAccountChargeLoadScreenUseCase");
        Intrinsics.checkParameterNotNull(bankAccountChargeExecUseCase, "bankAccountChargeExecUseCase");
        Intrinsics.checkParameterNotNull(showLoadingDialogImpl, "showLoadingDialogImpl");
        Intrinsics.checkParameterNotNull(showSgcAPIExceptionDialogImpl, "showSgcAPIExceptionDialogImpl");
        Intrinsics.checkParameterNotNull(chargeShowErrorMessageImpl, "chargeShowErrorMessageImpl");
        Intrinsics.checkParameterNotNull(hideSoftwareKeyboardImpl, "hideSoftwareKeyboardImpl");
        Intrinsics.checkParameterNotNull(bankAccountChargeExecImpl, "bankAccountChargeExecImpl");
        // amount and dialogState start as ValueBox(false), amountState holds an explicit null, and
        // resultState has no value until first set.
        this.resultState = new MutableLiveData();
        this.amount = new MutableLiveData(new ValueBox(false));
        this.amountState = new MutableLiveData(null);
        this.dialogState = new MutableLiveData(new ValueBox(false));
        // Same constant as ContextViewModel2.layoutId.
        this.layoutId = 2131296256;
        this.context = context;
        this.chargeLoadUseCase = bankAccountChargeLoadScreenUseCase;
        this.loadingDialog = showLoadingDialogImpl;
        this.apiErrorDialog = showSgcAPIExceptionDialogImpl;
        this.errorMessageShower = chargeShowErrorMessageImpl;
        this.keyboardHider = hideSoftwareKeyboardImpl;
        this.chargeExecutor = bankAccountChargeExecImpl;
        this.dialogHost = screen;
    }
}
