package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.account.state.WalletRepository
import app.callback.ClientCallbackHolder
import app.charge.ChargeScreen
import app.charge.ChargeViewModelImpl
import app.charge.DepositRepository
import app.deposit.DepositRepositoryImpl
import app.deposit.submit
import app.event.ValueBox
import app.ui.ApiErrorDialogHandler
import app.ui.KeyboardHandler
import app.ui.LoadingDialogHandler
import app.ui.ScreenEventHandler
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.TransactionsDepositRequest
import jp.caldato.core.android.data.network.TransactionsDepositResponse
import jp.caldato.core.android.model.BankAccount
import jp.caldato.core.android.model.FeeFreeDataList
import kotlinx.coroutines.launch

/*
 * The two bank account charge screens read their view models in groups: the account selection and
 * amount, loading, API errors, the deposit and the keyboard. BankAccountChargeFragment (the charge
 * activity) uses BankAccountChargeViewModel, InnerTabBankAccountChargeFragment (the charge tab)
 * InnerTabBankAccountChargeViewModel.
 */

/** The account's id in deposit requests. */
val BankAccount.accountId: Int get() = bankAccountSequence

/** The bank's icon. */
val BankAccount.iconUrl: String get() = bankIconImageUrl

/** Observes a one-shot event LiveData (the observer is normally an EventObserver). */
fun <T> LiveData<ValueBox<T>>.observeWith(owner: LifecycleOwner, observer: Observer<in ValueBox<T>>) =
    observe(owner, observer)

/** The account list, amount and selection of a charge form. */
class ChargeFormGroup(private val form: ChargeScreen) {
    @Suppress("UNCHECKED_CAST")
    fun bankAccountList(): LiveData<ValueBox<List<BankAccount>>> =
        form.bankAccountList as LiveData<ValueBox<List<BankAccount>>>

    /** The amount passed validation: the simple authentication opens. */
    @Suppress("UNCHECKED_CAST")
    fun webAuthRequired(): LiveData<ValueBox<Boolean>> =
        (form as ChargeViewModelImpl).errorMessage as LiveData<ValueBox<Boolean>>

    /** The amount as typed (may hold grouping commas). */
    @Suppress("UNCHECKED_CAST")
    fun chargeAmount(): LiveData<String?> = form.chargeValue as LiveData<String?>

    @Suppress("UNCHECKED_CAST")
    fun selectedBankAccount(): LiveData<BankAccount?> = form.selectedBankAccount as LiveData<BankAccount?>

    fun selectPosition(): Int = form.selectedAccountIndex

    // The same groups under the charge tab's names.
    val bankAccountListEvent: LiveData<ValueBox<List<BankAccount>>> get() = bankAccountList()
    val simpleAuthRequiredEvent: LiveData<ValueBox<Boolean>> get() = webAuthRequired()
    val chargeAmount: LiveData<String?> get() = chargeAmount()
    val selectedBankAccount: LiveData<BankAccount?> get() = selectedBankAccount()
    val selectedPosition: Int get() = selectPosition()
}

class LoadingGroup(private val handler: LoadingDialogHandler) {
    fun loading(): LiveData<Boolean> = ChargeEvents.isShowing(handler.loadingDialogState)
    val shouldShowLoading: LiveData<Boolean> get() = loading()
}

class ApiErrorGroup(private val handler: ApiErrorDialogHandler) {
    @Suppress("UNCHECKED_CAST")
    fun apiError(): LiveData<ValueBox<ApiException>> = handler.apiErrorState as LiveData<ValueBox<ApiException>>
    val apiExceptionEvent: LiveData<ValueBox<ApiException>> get() = apiError()
}

/** The deposit: its receipt, and a message about it to show in a dialog. */
class DepositGroup(private val repository: DepositRepository, private val messages: LiveData<ValueBox<String>>) {
    fun simpleDialogMessage(): LiveData<ValueBox<String>> = messages

    @Suppress("UNCHECKED_CAST")
    fun completed(): LiveData<ValueBox<TransactionsDepositResponse>> =
        repository.depositResult as LiveData<ValueBox<TransactionsDepositResponse>>

    val errorMessageEvent: LiveData<ValueBox<String>> get() = simpleDialogMessage()
    val depositCompletedEvent: LiveData<ValueBox<TransactionsDepositResponse>> get() = completed()
}

class KeyboardGroup(private val handler: KeyboardHandler) {
    fun paymentChargeStatus(): LiveData<Boolean> = ChargeEvents.isShowing(handler.keyboardState)
    val hideSoftwareKeyboard: LiveData<Boolean> get() = paymentChargeStatus()
}

// --- BankAccountChargeFragment (BankAccountChargeViewModel) ---

val BankAccountChargeViewModel.bankAccountDelegate: ChargeFormGroup get() = ChargeFormGroup(dialogHost)
val BankAccountChargeViewModel.loadingDelegate: LoadingGroup get() = LoadingGroup(loadingDialog)
val BankAccountChargeViewModel.apiErrorDelegate: ApiErrorGroup get() = ApiErrorGroup(apiErrorDialog)
val BankAccountChargeViewModel.chargeDelegate: DepositGroup get() = DepositGroup(chargeExecutor, depositMessage)
val BankAccountChargeViewModel.paymentChargeDelegate: KeyboardGroup get() = KeyboardGroup(keyboardHider)

/** The balance shown in the toolbar's subtitle (RefreshListCoroutine). */
@Suppress("UNCHECKED_CAST")
val BankAccountChargeViewModel.subtitle: LiveData<String?> get() = amountState as LiveData<String?>

/** The screen closes. */
@Suppress("UNCHECKED_CAST")
val BankAccountChargeViewModel.finishEvent: MutableLiveData<ValueBox<Boolean>>
    get() = resultState as MutableLiveData<ValueBox<Boolean>>

/** The fee-free hint link was tapped: the hint opens. */
@Suppress("UNCHECKED_CAST")
val BankAccountChargeViewModel.navigateToHint: LiveData<ValueBox<Boolean>>
    get() = amount as LiveData<ValueBox<Boolean>>

val BankAccountChargeViewModel.feeFreeDataList: FeeFreeDataList? get() = feeFreeData

/** Set after a load error: the screen closes once the error dialog is closed. */
var BankAccountChargeViewModel.shouldFinishOnDialogClose: Boolean?
    get() = pendingFlag
    set(value) {
        pendingFlag = value
    }

/** Loads the balance and the accounts again. */
suspend fun BankAccountChargeViewModel.refreshBankAccounts() = RefreshListCoroutine()

/** Sends the deposit with the simple authentication's token. */
suspend fun BankAccountChargeViewModel.chargeWithAuthToken(authenticationToken: String, bankAccountId: Int, amount: Long) =
    submitDepositRequest(authenticationToken, bankAccountId, amount)

/**
 * BankAccountChargeViewModel's factory under the names the charge activity screen passes its parts
 * with: the load use case, the deposit's token store, the four screen handlers (loading, API error,
 * error message, keyboard) and the deposit interactor.
 */
class BankAccountChargeViewModelFactory(
    context: android.content.Context,
    paymentApiClient: ClientCallbackHolder,
    paymentTokenStore: WalletRepository,
    paymentChargeRequestBuilder: ScreenEventHandler,
    paymentChargeSettings: ScreenEventHandler,
    paymentChargeRepository: ScreenEventHandler,
    paymentChargeMapper: ScreenEventHandler,
    paymentChargeInteractor: DepositRepositoryImpl,
    owner: SavedStateRegistryOwner
) : ViewModelProvider.Factory {
    private val factory = ViewModelFactory3(
        context, paymentApiClient, paymentTokenStore, paymentChargeRequestBuilder, paymentChargeSettings,
        paymentChargeRepository, paymentChargeMapper, paymentChargeInteractor, owner, 1
    )

    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(modelClass)
}

// --- InnerTabBankAccountChargeFragment (InnerTabBankAccountChargeViewModel) ---

val InnerTabBankAccountChargeViewModel.bankAccountInput: ChargeFormGroup get() = ChargeFormGroup(useCase)
val InnerTabBankAccountChargeViewModel.loadingHandler: LoadingGroup get() = LoadingGroup(showLoadingDialogImpl)
val InnerTabBankAccountChargeViewModel.apiErrorHandler: ApiErrorGroup get() = ApiErrorGroup(showSgcAPIExceptionDialogImpl)
val InnerTabBankAccountChargeViewModel.depositHandler: DepositGroup get() = DepositGroup(bankAccountChargeExecImpl, depositMessage)
val InnerTabBankAccountChargeViewModel.keyboardHandler: KeyboardGroup get() = KeyboardGroup(hideSoftwareKeyboardImpl)

/** The tab closes. */
@Suppress("UNCHECKED_CAST")
val InnerTabBankAccountChargeViewModel.finishEvent: MutableLiveData<ValueBox<Boolean>>
    get() = finishState as MutableLiveData<ValueBox<Boolean>>

/** The fee-free hint link was tapped: the hint opens. */
@Suppress("UNCHECKED_CAST")
val InnerTabBankAccountChargeViewModel.showHintEvent: LiveData<ValueBox<Boolean>>
    get() = showHintState as LiveData<ValueBox<Boolean>>

/** Set after a load error: the tab closes once the error dialog is closed. */
var InnerTabBankAccountChargeViewModel.shouldFinishAfterError: Boolean?
    get() = finishAfterErrorFlag
    set(value) {
        finishAfterErrorFlag = value
    }

/** Loads the accounts (and the fee-free hint). */
fun InnerTabBankAccountChargeViewModel.fetchBankAccounts() {
    viewModelScope.launch { reloadItems() }
}

/** Sends the deposit with the simple authentication's token. */
fun InnerTabBankAccountChargeViewModel.executeCharge(token: String, bankAccountId: Int, amount: Long) {
    viewModelScope.launch {
        setLoading(true)
        try {
            bankAccountChargeExecImpl.submit(token, TransactionsDepositRequest(bankAccountId, amount), context)
        } finally {
            setLoading(false)
        }
    }
}
