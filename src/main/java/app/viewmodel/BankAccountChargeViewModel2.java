package app.viewmodel;

import android.content.Context;

import java.util.List;

import androidx.lifecycle.C;
import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.account.state.WalletRepository;
import app.callback.ClientCallbackHolder;
import app.charge.ChargeErrorHandler;
import app.charge.ChargeScreen;
import app.charge.ChargeViewModelImpl;
import app.charge.DepositRepository;
import app.event.ValueBox;
import app.handler.ApiExceptionDialogHandler;
import app.handler.KeyboardHandler;
import app.handler.LoadingDialogHandler;
import jp.caldato.core.android.data.exception.ApiException;
import jp.caldato.core.android.data.network.TransactionsDepositRequest;
import jp.caldato.core.android.model.BankAccount;
import jp.caldato.core.android.model.FeeFreeDataList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards like PaymentChargeViewModel. Input and account selection go to useCase, UI work goes to
 * the handlers, and deposits go to bankAccountChargeExecImpl. It also keeps its own fee-free,
 * loading and error state.
 */
public final class BankAccountChargeViewModel2 extends ViewModel implements LoadingDialogHandler, ApiExceptionDialogHandler, KeyboardHandler, ChargeErrorHandler, ChargeScreen, DepositRepository {

    public final F_2 feeFreeState;
    public final F_2 isLoadingState;
    public Boolean isLoadingFlag;
    public final F_2 errorState;
    public FeeFreeDataList feeFreeDataList;

    public final Context context;
    public final ClientCallbackHolder bankAccountChargeLoadScreenUseCase;
    public final ChargeScreen useCase;

    public final LoadingDialogHandler showLoadingDialogImpl;
    public final ApiExceptionDialogHandler showSgcAPIExceptionDialogImpl;
    public final ChargeErrorHandler chargeShowErrorMessageImpl;
    public final KeyboardHandler hideSoftwareKeyboardImpl;
    public final DepositRepository bankAccountChargeExecImpl;

    public final int layoutId;

    public BankAccountChargeViewModel2(Context context, ClientCallbackHolder bankAccountChargeLoadScreenUseCase, WalletRepository bankAccountChargeExecUseCase, SavedStateHandle savedStateHandle,
                                  LoadingDialogHandler showLoadingDialogImpl,
                                  ApiExceptionDialogHandler showSgcAPIExceptionDialogImpl,
                                  ChargeErrorHandler chargeShowErrorMessageImpl,
                                  KeyboardHandler hideSoftwareKeyboardImpl,
                                  DepositRepository bankAccountChargeExecImpl,
                                  ChargeViewModelImpl useCase) {
        super();

        // useCase and savedStateHandle are the only constructor arguments not checked here.
        Intrinsics.g(context, "context");
        Intrinsics.g(bankAccountChargeLoadScreenUseCase, "bankAccountChargeLoadScreenUseCase");
        Intrinsics.g(bankAccountChargeExecUseCase, "bankAccountChargeExecUseCase");
        Intrinsics.g(showLoadingDialogImpl, "showLoadingDialogImpl");
        Intrinsics.g(showSgcAPIExceptionDialogImpl, "showSgcAPIExceptionDialogImpl");
        Intrinsics.g(chargeShowErrorMessageImpl, "chargeShowErrorMessageImpl");
        Intrinsics.g(hideSoftwareKeyboardImpl, "hideSoftwareKeyboardImpl");
        Intrinsics.g(bankAccountChargeExecImpl, "bankAccountChargeExecImpl");

        this.context = context;
        this.bankAccountChargeLoadScreenUseCase =bankAccountChargeLoadScreenUseCase;
        this.showLoadingDialogImpl = showLoadingDialogImpl;
        this.showSgcAPIExceptionDialogImpl = showSgcAPIExceptionDialogImpl;
        this.chargeShowErrorMessageImpl = chargeShowErrorMessageImpl;
        this.hideSoftwareKeyboardImpl = hideSoftwareKeyboardImpl;
        this.bankAccountChargeExecImpl = bankAccountChargeExecImpl;
        this.useCase = useCase;

        // feeFreeState is created with no initial argument, unlike the two flags below, which
        // start false in a ValueBox. feeFreeDataList stays null until it is assigned from outside.
        this.feeFreeState = new F_2();
        this.isLoadingState = new F_2(new ValueBox(false));
        this.errorState = new F_2(new ValueBox(false));
        this.layoutId = 2131296256;

    }

    /**
     * Returns useCase's own F_2, so writes through it change the charge input directly.
     */
    @Override
    public F_2 getChargeValue() {
         return useCase.getChargeValue();
    }

    @Override
    public int getSelectedAccountIndex() {
        return useCase.getSelectedAccountIndex();
    }

    @Override
    public C getSelectedBankAccount() {
        return useCase.getSelectedBankAccount();
    }

    @Override
    public C getApiErrorState() {
        return showSgcAPIExceptionDialogImpl.getApiErrorState();
    }

    @Override
    public void showApiError(ApiException e) {
        Intrinsics.g(e, "e");
        showSgcAPIExceptionDialogImpl.showApiError(e);
    }

    @Override
    public void validateChargeInput() {
        useCase.validateChargeInput();
    }

    @Override
    public C getLoadingDialogState() {
        return showLoadingDialogImpl.getLoadingDialogState();
    }

    /**
     * Loading goes to showLoadingDialogImpl. isLoadingState is not changed here.
     */
    @Override
    public void setLoading(boolean z) {
        showLoadingDialogImpl.setLoading(z);
    }

    @Override
    public void hideKeyboard() {
        hideSoftwareKeyboardImpl.hideKeyboard();
    }

    @Override
    public C getBankAccountList() {
        return useCase.getBankAccountList();
    }

    @Override
    public C getKeyboardState() {
        return hideSoftwareKeyboardImpl.getKeyboardState();
    }

    @Override
    public E_2 getChargeSubmitState() {
        return useCase.getChargeSubmitState();
    }

    @Override
    public C getDepositStatus() {
        return bankAccountChargeExecImpl.getDepositStatus();
    }

    /**
     * Follows the Kotlin suspend convention. The continuation passes through unchanged, and the
     * return value is the delegate's result or its suspension marker.
     */
    @Override
    public Object submitDeposit(String str, TransactionsDepositRequest transactionsDepositRequest, Context context, Continuation continuation) {
        return bankAccountChargeExecImpl.submitDeposit(str, transactionsDepositRequest, context, continuation);
    }

    @Override
    public C getDepositResult() {
        return bankAccountChargeExecImpl.getDepositResult();
    }

    @Override
    public C getChargeValueText() {
        return useCase.getChargeValueText();
    }

    @Override
    public C getErrorMessage() {
        return chargeShowErrorMessageImpl.getErrorMessage();
    }

    @Override
    public void showErrorMessage(String message) {
        Intrinsics.g(message, "message");
        chargeShowErrorMessageImpl.showErrorMessage(message);
    }

    @Override
    public void selectBankAccount(BankAccount bankAccount) {
        Intrinsics.g(bankAccount, "bankAccount");
        useCase.selectBankAccount(bankAccount);
    }

    /**
     * amount goes through unchanged, so any range or overflow rule belongs to useCase.
     */
    @Override
    public void addChargeAmount(long amount) {   useCase.addChargeAmount(amount);    }

    @Override
    public void clearChargeValue() {    useCase.clearChargeValue(); }

    /**
     * The list is checked here and then handed to useCase as is.
     */
    @Override
    public void setBankAccounts(List bankAccounts) {
        Intrinsics.g(bankAccounts, "bankAccounts");
        useCase.setBankAccounts(bankAccounts);
    }
}
