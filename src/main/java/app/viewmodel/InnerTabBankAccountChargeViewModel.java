/*
 * Backs the bank account charge tab by forwarding each interface method it implements to one
 * injected delegate. Charge amount, account list and selection go to useCase, the loading dialog
 * to showLoadingDialogImpl, API error dialogs to showSgcAPIExceptionDialogImpl, inline error text
 * to chargeShowErrorMessageImpl, the soft keyboard to hideSoftwareKeyboardImpl, and deposit
 * submission and its results to bankAccountChargeExecImpl. Apart from null checks the forwarding
 * adds nothing, so the LiveData handed out are the delegates' own objects and their state is
 * shared with whoever else holds them. Its own state is a handful of LiveData fields and values
 * that the screen reads directly.
 */
package app.viewmodel;

import android.content.Context;

import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.account.state.WalletRepository;
import app.callback.ClientCallbackHolder;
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
import jp.caldato.core.android.model.FeeFreeDataList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class InnerTabBankAccountChargeViewModel extends ViewModel implements LoadingDialogHandler, ApiErrorDialogHandler, KeyboardHandler, ChargeErrorHandler, ChargeScreen, DepositRepository {

    /**
     * feeFreeState starts with no value, so observers see null until something sets it;
     * showHintState and finishState instead start holding ValueBox(false).
     */
    public final MutableLiveData<Object> feeFreeState;
    public final MutableLiveData<Object> showHintState;
    public Boolean finishAfterErrorFlag;
    public final MutableLiveData<Object> finishState;
    public FeeFreeDataList feeFreeDataList;

    public final Context context;
    public final ClientCallbackHolder bankAccountChargeLoadScreenUseCase;
    public final ChargeScreen useCase;

    public final LoadingDialogHandler showLoadingDialogImpl;
    public final ApiErrorDialogHandler showSgcAPIExceptionDialogImpl;
    public final ChargeErrorHandler chargeShowErrorMessageImpl;
    public final KeyboardHandler hideSoftwareKeyboardImpl;
    public final DepositRepository bankAccountChargeExecImpl;

    public final int layoutId;

    /**
     * Every argument except savedStateHandle and useCase goes through an Intrinsics null check,
     * which throws before any field is assigned. The WalletRepository argument is checked but not
     * stored; the field that shares its name is given useCase instead.
     */
    public InnerTabBankAccountChargeViewModel(Context context, ClientCallbackHolder bankAccountChargeLoadScreenUseCase, WalletRepository bankAccountChargeExecUseCase, SavedStateHandle savedStateHandle,
                                  LoadingDialogHandler showLoadingDialogImpl,
                                  ApiErrorDialogHandler showSgcAPIExceptionDialogImpl,
                                  ChargeErrorHandler chargeShowErrorMessageImpl,
                                  KeyboardHandler hideSoftwareKeyboardImpl,
                                  DepositRepository bankAccountChargeExecImpl,
                                  ChargeViewModelImpl useCase) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bankAccountChargeLoadScreenUseCase, "bankAccountChargeLoadScreenUseCase");
        Intrinsics.checkNotNullParameter(bankAccountChargeExecUseCase, "bankAccountChargeExecUseCase");
        Intrinsics.checkNotNullParameter(showLoadingDialogImpl, "showLoadingDialogImpl");
        Intrinsics.checkNotNullParameter(showSgcAPIExceptionDialogImpl, "showSgcAPIExceptionDialogImpl");
        Intrinsics.checkNotNullParameter(chargeShowErrorMessageImpl, "chargeShowErrorMessageImpl");
        Intrinsics.checkNotNullParameter(hideSoftwareKeyboardImpl, "hideSoftwareKeyboardImpl");
        Intrinsics.checkNotNullParameter(bankAccountChargeExecImpl, "bankAccountChargeExecImpl");

        this.context = context;
        this.bankAccountChargeLoadScreenUseCase =bankAccountChargeLoadScreenUseCase;
        this.showLoadingDialogImpl = showLoadingDialogImpl;
        this.showSgcAPIExceptionDialogImpl = showSgcAPIExceptionDialogImpl;
        this.chargeShowErrorMessageImpl = chargeShowErrorMessageImpl;
        this.hideSoftwareKeyboardImpl = hideSoftwareKeyboardImpl;
        this.bankAccountChargeExecImpl = bankAccountChargeExecImpl;
        this.useCase = useCase;

        this.feeFreeState = new MutableLiveData();
        this.showHintState = new MutableLiveData(new ValueBox(false));
        this.finishState = new MutableLiveData(new ValueBox(false));
        this.layoutId = 2131296256;
        // bankAccountChargeExecUseCase and useCase point at one object, so the binding sees the
        // same charge form state whichever name it reads.
        this.bankAccountChargeExecUseCase = useCase;

    }

    /**
     * Returns useCase's own MutableLiveData, so writes through it change the charge input directly.
     */
    @Override
    public MutableLiveData getChargeValue() {
         return useCase.getChargeValue();
    }

    @Override
    public int getSelectedAccountIndex() {
        return useCase.getSelectedAccountIndex();
    }

    @Override
    public LiveData getSelectedBankAccount() {
        return useCase.getSelectedBankAccount();
    }

    @Override
    public LiveData getApiErrorState() {
        return showSgcAPIExceptionDialogImpl.getApiErrorState();
    }

    @Override
    public void showApiError(ApiException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        showSgcAPIExceptionDialogImpl.showApiError(e);
    }

    @Override
    public void validateChargeInput() {
        useCase.validateChargeInput();
    }

    @Override
    public LiveData getLoadingDialogState() {
        return showLoadingDialogImpl.getLoadingDialogState();
    }

    /**
     * Loading goes to showLoadingDialogImpl.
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
    public LiveData getBankAccountList() {
        return useCase.getBankAccountList();
    }

    @Override
    public LiveData getKeyboardState() {
        return hideSoftwareKeyboardImpl.getKeyboardState();
    }

    @Override
    public MediatorLiveData getChargeSubmitState() {
        return useCase.getChargeSubmitState();
    }

    @Override
    public LiveData getDepositStatus() {
        return bankAccountChargeExecImpl.getDepositStatus();
    }

    /**
     * The Continuation parameter makes this the Java form of a Kotlin suspend function, so it must
     * be called from coroutine code; the returned Object is whatever bankAccountChargeExecImpl
     * returns, either the result or the coroutine-suspended marker.
     */
    @Override
    public Object submitDeposit(String str, TransactionsDepositRequest transactionsDepositRequest, Context context, Continuation continuation) {
        return bankAccountChargeExecImpl.submitDeposit(str, transactionsDepositRequest, context, continuation);
    }

    @Override
    public LiveData getDepositResult() {
        return bankAccountChargeExecImpl.getDepositResult();
    }

    @Override
    public LiveData getChargeValueText() {
        return useCase.getChargeValueText();
    }

    @Override
    public LiveData getErrorMessage() {
        return chargeShowErrorMessageImpl.getErrorMessage();
    }

    @Override
    public void showErrorMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        chargeShowErrorMessageImpl.showErrorMessage(message);
    }

    /**
     * A null bankAccount is rejected by the Intrinsics check before useCase is reached, and the
     * same applies to showApiError and showErrorMessage above.
     */
    @Override
    public void selectBankAccount(BankAccount bankAccount) {
        Intrinsics.checkNotNullParameter(bankAccount, "bankAccount");
        useCase.selectBankAccount(bankAccount);
    }

    /**
     * addChargeAmount and clearChargeValue take no null check because a primitive long cannot be
     * null and clearChargeValue has no parameter; both go straight to useCase.
     */
    @Override
    public void addChargeAmount(long amount) {   useCase.addChargeAmount(amount);    }

    @Override
    public void clearChargeValue() {    useCase.clearChargeValue(); }

    /**
     * The raw List is only checked for null here, and the type of its elements is left to useCase.
     */
    @Override
    public void setBankAccounts(List bankAccounts) {
        Intrinsics.checkNotNullParameter(bankAccounts, "bankAccounts");
        useCase.setBankAccounts(bankAccounts);
    }

    // --- For the bank account charge screens (see BankAccountChargeScreens.kt). ---

    /** A message about the deposit to show in a dialog. */
    public final MutableLiveData<ValueBox<String>> depositMessage = new MutableLiveData<>();

    /** The charge form (amount, accounts, selection), as the binding names it. */
    public final ChargeScreen bankAccountChargeExecUseCase;
}
