/*
 * Presents a bank account charge screen by delegation: each interface method forwards to one
 * collaborator passed to the constructor. Amount and account state go to the ChargeViewModelImpl;
 * validation messages, API error dialogs, the loading dialog, the keyboard and deposit submission
 * each go to their own handler. The constructor also exposes several of those collaborators'
 * LiveData under further field names, so the screen observes the delegates' objects directly.
 * Parameters such as bankAccounts, bankAccount, message and e are null-checked and throw before
 * the delegate is reached. getPaymentAllowedBankAccounts unwraps the current ValueBox of the
 * account list for callers that need a plain list.
 */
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
import jp.caldato.core.android.data.network.TransactionsDepositResponse;
import jp.caldato.core.android.model.BankAccount;

public final class ChargeViewModel extends androidx.lifecycle.ViewModel implements LoadingDialogHandler, ApiErrorDialogHandler, KeyboardHandler, ChargeErrorHandler, ChargeScreen, DepositRepository {
    public final WalletRepository paymentLoadUseCase;
    public Boolean hasPendingResult;
    public final Context context;
    public final LoadingDialogHandler loadingDialog;
    public final ApiErrorDialogHandler apiExceptionDialog;
    public final ChargeErrorHandler errorMessageShower;
    public final KeyboardHandler keyboardHider;
    /**
     * A constant initializer, so it is already set when fontResId copies it further down.
     */
    public final int dialogLayoutId = 2131296256;
    public final androidx.lifecycle.MutableLiveData<Object> loadingState;
    public final DepositRepository bankAccountChargeExec;
    /**
     * Receives the ChargeViewModelImpl, which therefore implements ChargeScreen; amount, account,
     * result and submit-state calls all go to it.
     */
    public final ChargeScreen bankAccountsState;

    @Override
    public final androidx.lifecycle.MutableLiveData getChargeValue() {
        return bankAccountsState.getChargeValue();
    }

    @Override
    public final androidx.lifecycle.LiveData getChargeValueText() {
        return bankAccountsState.getChargeValueText();
    }

    @Override
    public final int getSelectedAccountIndex() {
        return bankAccountsState.getSelectedAccountIndex();
    }

    @Override
    public final androidx.lifecycle.LiveData getSelectedBankAccount() {
        return bankAccountsState.getSelectedBankAccount();
    }

    /**
     * Forwards the raw amount; no sign or overflow check happens here, so negative or very large
     * values reach the delegate as given.
     */
    @Override
    public final void addChargeAmount(long j) {
        bankAccountsState.addChargeAmount(j);
    }

    @Override
    public final void setBankAccounts(List list) {
        // A null list throws here before forwarding; an empty list is passed on unchanged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "bankAccounts");
        bankAccountsState.setBankAccounts(list);
    }

    @Override
    public final androidx.lifecycle.LiveData getBankAccountList() {
        return bankAccountsState.getBankAccountList();
    }

    @Override
    public final void clearChargeValue() {
        bankAccountsState.clearChargeValue();
    }

    @Override
    public final void selectBankAccount(BankAccount bankAccount) {
        // A null account throws here, so the delegate only ever sees a real BankAccount.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bankAccount, "bankAccount");
        bankAccountsState.selectBankAccount(bankAccount);
    }

    @Override
    public final void validateChargeInput() {
        bankAccountsState.validateChargeInput();
    }

    @Override
    public final androidx.lifecycle.LiveData getErrorMessage() {
        return errorMessageShower.getErrorMessage();
    }

    @Override
    public final void showErrorMessage(String str) {
        // A null message throws before reaching the error handler.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "message");
        errorMessageShower.showErrorMessage(str);
    }

    @Override
    public final androidx.lifecycle.LiveData getApiErrorState() {
        return apiExceptionDialog.getApiErrorState();
    }

    @Override
    public final void showApiError(ApiException apiException) {
        // A null exception throws before reaching the dialog handler.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiException, "e");
        apiExceptionDialog.showApiError(apiException);
    }

    @Override
    public final androidx.lifecycle.LiveData getLoadingDialogState() {
        return loadingDialog.getLoadingDialogState();
    }

    @Override
    public final void setLoading(boolean z) {
        loadingDialog.setLoading(z);
    }

    @Override
    public final androidx.lifecycle.LiveData getKeyboardState() {
        return keyboardHider.getKeyboardState();
    }

    @Override
    public final void hideKeyboard() {
        keyboardHider.hideKeyboard();
    }

    @Override
    public final Object submitDeposit(String str, TransactionsDepositRequest transactionsDepositRequest, Context context, kotlin.coroutines.Continuation continuation) {
        // The suspending call is passed through with its continuation untouched, so the return
        // value may be the coroutine-suspended marker rather than a result.
        return bankAccountChargeExec.submitDeposit(str, transactionsDepositRequest, context, continuation);
    }

    @Override
    public final androidx.lifecycle.LiveData getDepositStatus() {
        return bankAccountChargeExec.getDepositStatus();
    }

    @Override
    public final androidx.lifecycle.LiveData getDepositResult() {
        return bankAccountChargeExec.getDepositResult();
    }

    /**
     * Eight parameters, from context through bankAccountChargeExecImpl, are null-checked up front,
     * so a missing one fails here rather than on first use. savedStateHandle and chargeError are
     * not checked, and chargeError is dereferenced below.
     */
    public ChargeViewModel(Context context, WalletRepository paymentChargeLoadScreenUseCase, WalletRepository bankAccountChargeExecUseCase, androidx.lifecycle.SavedStateHandle savedStateHandle, LoadingDialogHandler showLoadingDialogImpl, ApiErrorDialogHandler showSgcAPIExceptionDialogImpl, ChargeErrorHandler chargeShowErrorMessageImpl, KeyboardHandler hideSoftwareKeyboardImpl, DepositRepository bankAccountChargeExecImpl, ChargeViewModelImpl chargeError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentChargeLoadScreenUseCase, "paymentChargeLoadScreenUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bankAccountChargeExecUseCase, "bankAccountChargeExecUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showLoadingDialogImpl, "showLoadingDialogImpl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showSgcAPIExceptionDialogImpl, "showSgcAPIExceptionDialogImpl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chargeShowErrorMessageImpl, "chargeShowErrorMessageImpl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hideSoftwareKeyboardImpl, "hideSoftwareKeyboardImpl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bankAccountChargeExecImpl, "bankAccountChargeExecImpl");
        this.context = context;
        this.paymentLoadUseCase = paymentChargeLoadScreenUseCase;
        this.loadingDialog = showLoadingDialogImpl;
        this.apiExceptionDialog = showSgcAPIExceptionDialogImpl;
        this.errorMessageShower = chargeShowErrorMessageImpl;
        this.keyboardHider = hideSoftwareKeyboardImpl;
        this.bankAccountChargeExec = bankAccountChargeExecImpl;
        this.bankAccountsState = chargeError;
        this.loadingState = new androidx.lifecycle.MutableLiveData(new ValueBox(Boolean.FALSE));
        // The names InnerTabPaymentChargeFragment and its binding read.
        this.errorState = chargeShowErrorMessageImpl;
        // Reads the impl's errorMessage field directly, not through getErrorMessage, which
        // forwards to the separate error handler instead.
        this.showWebAuthEvent = (androidx.lifecycle.LiveData) chargeError.errorMessage;
        this.paymentResult = (androidx.lifecycle.LiveData) bankAccountChargeExecImpl.getDepositResult();
        // loadingEvents and hideSoftwareKeyboardLiveData are ChargeEvents.isShowing views over the
        // handlers' state LiveData, each fetched once here.
        this.loadingEvents = ChargeEvents.isShowing(showLoadingDialogImpl.getLoadingDialogState());
        this.apiErrorEvents = (androidx.lifecycle.LiveData) showSgcAPIExceptionDialogImpl.getApiErrorState();
        // The same account list LiveData that getBankAccountList returns and
        // getPaymentAllowedBankAccounts reads.
        this.paymentAllowedBankAccountsLiveData = (androidx.lifecycle.LiveData) chargeError.getBankAccountList();
        this.hideSoftwareKeyboardLiveData = ChargeEvents.isShowing(hideSoftwareKeyboardImpl.getKeyboardState());
    }

    @Override
    public final androidx.lifecycle.MutableLiveData getResult() {
        return bankAccountsState.getResult();
    }

    // --- InnerTabPaymentChargeFragment and its binding read these names; the
    // actions are in PaymentChargeActions.kt. ---

    /** The typeface of the screen's icon text. */
    public final int fontResId = dialogLayoutId;
    /** Shows the amount's validation message. */
    public final ChargeErrorHandler errorState;
    /** Set when an error makes the screen unusable: closing the error dialog then closes it. */
    public Boolean sessionResetFlag = Boolean.FALSE;
    /**
     * Starts with no value, so observers receive nothing until a reset is posted;
     * sessionResetResultEvent is this same object under a read-only type.
     */
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> sessionResetEvent = new androidx.lifecycle.MutableLiveData<>();
    /** The screen closes when the session reset succeeded. */
    public final androidx.lifecycle.LiveData<ValueBox<Boolean>> sessionResetResultEvent = sessionResetEvent;
    /** A message to show in a dialog. */
    public final androidx.lifecycle.MutableLiveData<ValueBox<String>> errorMessageEvents = new androidx.lifecycle.MutableLiveData<>();
    /** The amount is valid: the simple authentication opens before the deposit is sent. */
    public final androidx.lifecycle.LiveData<ValueBox<Boolean>> showWebAuthEvent;
    /** The deposit's receipt: on to the charge complete screen. */
    public final androidx.lifecycle.LiveData<ValueBox<TransactionsDepositResponse>> paymentResult;
    public final androidx.lifecycle.LiveData<Boolean> loadingEvents;
    public final androidx.lifecycle.LiveData<ValueBox<ApiException>> apiErrorEvents;
    public final androidx.lifecycle.LiveData<ValueBox<List<BankAccount>>> paymentAllowedBankAccountsLiveData;
    public final androidx.lifecycle.LiveData<Boolean> hideSoftwareKeyboardLiveData;

    /**
     * Goes through selectBankAccount, so a null account throws there.
     */
    public final void setSelectedChargeBankAccount(BankAccount bankAccount) {
        selectBankAccount(bankAccount);
    }

    /**
     * The index reported by the ChargeViewModelImpl, unchanged.
     */
    public final int getSelectedBankAccountPosition() {
        return getSelectedAccountIndex();
    }

    /** The accounts loaded so far (null before the first load). */
    @SuppressWarnings("unchecked")
    public final List<BankAccount> getPaymentAllowedBankAccounts() {
        // getValue gives the latest box or null. The cast to List is unchecked, so the element
        // type is not verified here, and a box whose content is null also yields null.
        ValueBox box = (ValueBox) getBankAccountList().getValue();
        return box == null ? null : (List<BankAccount>) box.value;
    }

    @Override
    public final androidx.lifecycle.MediatorLiveData getChargeSubmitState() {
        return bankAccountsState.getChargeSubmitState();
    }
}
