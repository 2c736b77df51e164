/*
 * Holds a payment receipt as immutable values: totals, order lines, payments and receipt-wide
 * discounts, each a nested data class. Every amount and count is a String, so callers parse or
 * format them.
 */
package jp.caldato.core.android.model

/**
 * Each of the four sections is nullable, so an absent section stays distinct from an empty list.
 */
public data class PaymentReceipt(
    val accountingInformation: AccountingInformation?,
    val orderInformations: List<OrderInformation>?,
    val paymentMethods: List<PaymentMethod>?,
    val overallDiscountPremiums: List<OverallDiscountPremium>?
) {
    /**
     * Only reducedPercentMessage may be null; every other total is a required string.
     */
    public data class AccountingInformation(
        val subtotalAmount: String,
        val productNumberSubtotal: String,
        val taxExclusiveAmount: String,
        val totalAmount: String,
        val salesTaxAmount: String,
        val standardPercent10TotalAmount: String,
        val standardPercent10SalesTaxAmount: String,
        val reducedPercent8TotalAmount: String,
        val reducedPercent8SalesTaxAmount: String,
        val taxExemptTotalAmount: String,
        val depositAmount: String,
        val changeAmount: String,
        val reducedPercentMessage: String?
    )

    /**
     * skuName, discountPremium and its amount may be null, while the discount count and total are
     * non-null.
     */
    public data class OrderInformation(
        val productName: String,
        val skuName: String?,
        val productUnitPrice: String,
        val productNumber: String,
        val productPrice: String,
        val discountPremium: String?,
        val individualDiscountPremiumAmount: String?,
        val individualDiscountPremiumNumber: String,
        val individualDiscountPremiumTotal: String
    )

    public data class PaymentMethod(
        val name: String,
        val amount: String
    )

    /**
     * Same shape as PaymentMethod, but a separate type, so the two lists cannot be mixed up.
     */
    public data class OverallDiscountPremium(
        val name: String,
        val amount: String
    )
}
