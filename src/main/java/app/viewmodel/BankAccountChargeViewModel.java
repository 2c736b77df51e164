/*
 * Backs a bank account charge screen by forwarding every interface method it implements to one of
 * six injected delegates, while also holding a few LiveData of its own. ChargeScreen calls
 * (account list and selection, charge value, validation, submit state) go to dialogHost,
 * DepositRepository calls to chargeExecutor, and loading, API-error, error-message and keyboard
 * calls to their matching handlers. The only logic of its own is getTitle, which the constructor
 * derives from dialogState. The delegates are fixed at construction, so changing behaviour means
 * passing a different implementation in, not overriding a method here.
 */
package app.viewmodel;

import android.content.Context;

import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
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
import kotlin.coroutines.Continuation;
import app.event.ValueBox;
import app.ui.KeyboardHandler;
import app.ui.LoadingDialogHandler;
import app.ui.ApiErrorDialogHandler;

import kotlin.jvm.internal.Intrinsics;

public final class BankAccountChargeViewModel extends ViewModel implements LoadingDialogHandler, ApiErrorDialogHandler, KeyboardHandler, ChargeErrorHandler, ChargeScreen, DepositRepository {
    public final MutableLiveData<Object> resultState;
    public final Context context;
    public final ClientCallbackHolder chargeLoadUseCase;
    public final MutableLiveData<Object> amount;
    public final MutableLiveData<Object> amountState;
    public final LoadingDialogHandler loadingDialog;
    /**
     * Not final and not set in the constructor, so it is null until assigned from outside and
     * readers must allow for null.
     */
    public FeeFreeDataList feeFreeData;
    public final MutableLiveData<Object> dialogState;
    public final int layoutId;
    public final ApiErrorDialogHandler apiErrorDialog;
    public final ChargeErrorHandler errorMessageShower;
    /**
     * A Boolean object rather than a boolean, so besides true and false it can hold null, which is
     * its value until assigned.
     */
    public Boolean pendingFlag;
    public final KeyboardHandler keyboardHider;
    public final DepositRepository chargeExecutor;
    public final ChargeScreen dialogHost;

    @Override
    public final LiveData getChargeValueText() {
        return dialogHost.getChargeValueText();
    }

    @Override
    public final void selectBankAccount(BankAccount bankAccount) {
        // Null checks run here before forwarding, so a null argument throws in this class rather
        // than inside the delegate; addChargeAmount and the no-argument calls forward unchecked.
        Intrinsics.checkNotNullParameter(bankAccount, "bankAccount");
        dialogHost.selectBankAccount(bankAccount);
    }

    @Override
    public final void showApiError(ApiException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        apiErrorDialog.showApiError(e);
    }

    @Override
    public final void addChargeAmount(long amount) {
        // No range check is done here; the long goes straight to dialogHost.
        dialogHost.addChargeAmount(amount);
    }

    @Override
    public final Object submitDeposit(String accountId, TransactionsDepositRequest request, Context context, Continuation continuation) {
        // The Continuation is passed through unchanged, so suspending and resuming are handled
        // entirely by chargeExecutor and its returned Object is handed back as is.
        return chargeExecutor.submitDeposit(accountId, request, context, continuation);
    }

    @Override
    public final LiveData getDepositResult() {
        return chargeExecutor.getDepositResult();
    }

    @Override
    public final LiveData getErrorMessage() {
        return errorMessageShower.getErrorMessage();
    }

    @Override
    public final void clearChargeValue() {
        dialogHost.clearChargeValue();
    }

    @Override
    public final void showErrorMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        errorMessageShower.showErrorMessage(message);
    }

    @Override
    public final void setBankAccounts(List bankAccounts) {
        Intrinsics.checkNotNullParameter(bankAccounts, "bankAccounts");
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
    public final LiveData getSelectedBankAccount() {
        return dialogHost.getSelectedBankAccount();
    }

    /**
     * Each getter follows the interface it belongs to, so getApiErrorState reads the API-error delegate
     * and getKeyboardState reads the keyboard delegate.
     */
    @Override
    public final LiveData getApiErrorState() {
        return apiErrorDialog.getApiErrorState();
    }

    @Override
    public final void validateChargeInput() {
        dialogHost.validateChargeInput();
    }

    @Override
    public final LiveData getLoadingDialogState() {
        return loadingDialog.getLoadingDialogState();
    }

    @Override
    public final void hideKeyboard() {
        keyboardHider.hideKeyboard();
    }

    @Override
    public final LiveData getBankAccountList() {
        return dialogHost.getBankAccountList();
    }

    @Override
    public final LiveData getKeyboardState() {
        return keyboardHider.getKeyboardState();
    }

    @Override
    public final MediatorLiveData getChargeSubmitState() {
        // Returns a MediatorLiveData rather than plain LiveData, and it is the delegate's own
        // instance, so anything added to it affects dialogHost too.
        return dialogHost.getChargeSubmitState();
    }

    @Override
    public final LiveData getDepositStatus() {
        return chargeExecutor.getDepositStatus();
    }

    public BankAccountChargeViewModel(Context context, ClientCallbackHolder bankAccountChargeLoadScreenUseCase, WalletRepository bankAccountChargeExecUseCase, SavedStateHandle uiState, LoadingDialogHandler showLoadingDialogImpl, ApiErrorDialogHandler showSgcAPIExceptionDialogImpl, ChargeErrorHandler chargeShowErrorMessageImpl, KeyboardHandler hideSoftwareKeyboardImpl, DepositRepository bankAccountChargeExecImpl, ChargeViewModelImpl screen) {
        super();
        // The collaborators are checked in parameter order and a null one throws; uiState and
        // screen are not checked here.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bankAccountChargeLoadScreenUseCase, "bankAccountChargeLoadScreenUseCase");
        Intrinsics.checkNotNullParameter(bankAccountChargeExecUseCase, "bankAccountChargeExecUseCase");
        Intrinsics.checkNotNullParameter(showLoadingDialogImpl, "showLoadingDialogImpl");
        Intrinsics.checkNotNullParameter(showSgcAPIExceptionDialogImpl, "showSgcAPIExceptionDialogImpl");
        Intrinsics.checkNotNullParameter(chargeShowErrorMessageImpl, "chargeShowErrorMessageImpl");
        Intrinsics.checkNotNullParameter(hideSoftwareKeyboardImpl, "hideSoftwareKeyboardImpl");
        Intrinsics.checkNotNullParameter(bankAccountChargeExecImpl, "bankAccountChargeExecImpl");
        // amount and dialogState start with ValueBox(false), amountState holds an explicit null
        // and resultState has no value, so an observer of resultState gets nothing until it is
        // first set.
        this.resultState = new MutableLiveData();
        this.amount = new MutableLiveData(new ValueBox(false));
        this.amountState = new MutableLiveData(null);
        this.dialogState = new MutableLiveData(new ValueBox(false));
        // Same constant as ChargeHintViewModel.layoutId.
        this.layoutId = 2131296256;
        this.context = context;
        this.chargeLoadUseCase = bankAccountChargeLoadScreenUseCase;
        this.loadingDialog = showLoadingDialogImpl;
        this.apiErrorDialog = showSgcAPIExceptionDialogImpl;
        this.errorMessageShower = chargeShowErrorMessageImpl;
        this.keyboardHider = hideSoftwareKeyboardImpl;
        this.chargeExecutor = bankAccountChargeExecImpl;
        this.dialogHost = screen;
        // Transformations.map makes this follow every dialogState change while observed:
        // ValueBox(true) maps to true, while ValueBox(false), a ValueBox holding null, or any
        // non-ValueBox value maps to false; with the initial ValueBox(false) it first yields
        // false.
        this.getTitle = androidx.lifecycle.Transformations.map(this.dialogState, state -> state instanceof ValueBox && Boolean.TRUE.equals(((ValueBox<?>) state).value));
    }

    // --- For the bank account charge screens (see BankAccountChargeScreens.kt). ---

    /** A message about the deposit to show in a dialog. */
    public final MutableLiveData<ValueBox<String>> depositMessage = new MutableLiveData<>();

    /** The fee-free hint link shows when the load said the hint applies (dialogState). */
    public final LiveData<Boolean> getTitle;

    /** The amount's typeface (the same font as layoutId). */
    public final int getStatus = 2131296256;
}
