/*
 * Closed set of row kinds for the payment detail list: because the class is sealed, a when over
 * these rows can be exhaustive without an else branch. Data rows carry the receipt part they show,
 * while object rows carry nothing.
 */
package app.handler4

import jp.caldato.core.android.model.PaymentReceipt
import jp.caldato.core.android.model.Transaction

/** One row of the payment detail list (PaymentDetailAdapter builds them from a transaction and its receipt). */
sealed class PaymentDetailItem

data class TransactionItem(val transaction: Transaction) : PaymentDetailItem()

object OrderHeaderItem : PaymentDetailItem()

data class OrderItem(val orderInformation: PaymentReceipt.OrderInformation) : PaymentDetailItem()

data class ReducedMessageItem(val message: String) : PaymentDetailItem()

/**
 * overallDiscountPremiums is nullable, so a null list and an empty one can both reach this row.
 */
data class SubtotalItem(
    val accountingInformation: PaymentReceipt.AccountingInformation,
    val overallDiscountPremiums: List<PaymentReceipt.OverallDiscountPremium>?
) : PaymentDetailItem()

data class TaxItem(val accountingInformation: PaymentReceipt.AccountingInformation) : PaymentDetailItem()

data class TotalItem(val accountingInformation: PaymentReceipt.AccountingInformation) : PaymentDetailItem()

data class PaymentItem(
    val accountingInformation: PaymentReceipt.AccountingInformation,
    val paymentMethods: List<PaymentReceipt.PaymentMethod>?
) : PaymentDetailItem()

/**
 * This is a singleton, so every expand row is the same instance and compares equal.
 */
object ExpandItem : PaymentDetailItem()
