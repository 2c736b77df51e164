package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.PaymentReceipt
import jp.caldato.core.android.model.Transaction
import repository.CustomerRepository

/**
 * The payment detail screen (PaymentDetailFragment): the payment's transaction row, then its
 * receipt (order lines, tax, payment methods).
 */
class PaymentDetailViewModel(
    private val repository: CustomerRepository = CustomerRepository()
) : ViewModel() {

    private val showing = MutableLiveData(false)
    private val exception = MutableLiveData<ValueBox<ApiException>>()
    private val transactionData = MutableLiveData<Transaction?>()
    private val receipt = MutableLiveData<PaymentReceipt?>()

    /** True while the transaction or the receipt loads. */
    val isShowing: LiveData<Boolean> = showing
    val apiException: LiveData<ValueBox<ApiException>> = exception
    val transaction: LiveData<Transaction?> = transactionData
    val paymentDetail: LiveData<PaymentReceipt?> = receipt

    /**
     * Uses the transaction handed over from the history list, or fetches it by id (the screen
     * opened from a payment notification), then fetches its receipt.
     */
    suspend fun loadPaymentDetail(transaction: Transaction?, transactionId: String?) {
        showing.value = true
        try {
            val target = transaction
                ?: transactionId?.let { repository.getTransactionHistoryById(it)?.transactions?.firstOrNull() }
                ?: return
            transactionData.value = target
            receipt.value = repository.getPaymentReceipt(target.transactionId)
        } catch (e: ApiException) {
            exception.value = ValueBox(e)
        } finally {
            showing.value = false
        }
    }
}
