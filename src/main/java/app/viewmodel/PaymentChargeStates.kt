package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.charge.ChargeScreen
import app.charge.ChargeViewModelImpl
import app.charge.DepositRepository
import app.event.ValueBox
import app.ui.ApiErrorDialogHandler
import app.ui.KeyboardHandler
import app.ui.LoadingDialogHandler
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.TransactionsDepositResponse
import jp.caldato.core.android.model.BankAccount

/** Plain views of the charge screens' one-shot handler states. */
object ChargeEvents {
    /** A handler's boxed flag (loading, hide keyboard) as a plain Boolean. */
    @JvmStatic
    fun isShowing(state: LiveData<*>): LiveData<Boolean> =
        state.map { (it as? ValueBox<*>)?.value == true }
}

/**
 * The groups of state the payment charge screen (PaymentChargeFragment) reads from its
 * PaymentChargeViewModel: the account selection and amount, loading, API errors, the deposit and
 * the keyboard.
 */
class PaymentChargeStates private constructor() {

    class BankAccountSelection(
        private val viewModel: PaymentChargeViewModel,
        private val form: ChargeScreen
    ) {
        /** The accounts that can charge, as a one-shot event once loaded. */
        @Suppress("UNCHECKED_CAST")
        val list: LiveData<ValueBox<List<BankAccount>>>
            get() = form.bankAccountList as LiveData<ValueBox<List<BankAccount>>>

        /** The amount passed validation: the simple authentication opens. */
        @Suppress("UNCHECKED_CAST")
        val requireSimpleAuth: LiveData<ValueBox<Boolean>>
            get() = (form as ChargeViewModelImpl).errorMessage as LiveData<ValueBox<Boolean>>

        val currentSelectedPosition: Int get() = viewModel.selectedAccountIndex

        /** The amount as typed (may hold grouping commas). */
        @Suppress("UNCHECKED_CAST")
        val depositAmountText: LiveData<String?> get() = form.chargeValue as LiveData<String?>

        @Suppress("UNCHECKED_CAST")
        val selectedBankAccount: LiveData<BankAccount?> get() = form.selectedBankAccount as LiveData<BankAccount?>
    }

    class Loading(handler: LoadingDialogHandler) {
        val showLoadingDialog: LiveData<Boolean> = ChargeEvents.isShowing(handler.loadingDialogState)
    }

    class Errors(handler: ApiErrorDialogHandler) {
        @Suppress("UNCHECKED_CAST")
        val apiException: LiveData<ValueBox<ApiException>> =
            handler.apiErrorState as LiveData<ValueBox<ApiException>>
    }

    class Deposit(repository: DepositRepository) {
        /** A message about the deposit to show in a dialog. */
        val dialogDisplayRequest = MutableLiveData<ValueBox<String>>()

        /** The deposit's receipt: on to the charge complete screen. */
        @Suppress("UNCHECKED_CAST")
        val depositCompleted: LiveData<ValueBox<TransactionsDepositResponse>> =
            repository.depositResult as LiveData<ValueBox<TransactionsDepositResponse>>
    }

    class Keyboard(handler: KeyboardHandler) {
        val statusHideKeyboard: LiveData<Boolean> = ChargeEvents.isShowing(handler.keyboardState)
    }
}
