/*
 * Maps a payment receipt's JSON body onto Kotlin data classes for Gson: a transaction ID, a block
 * of accounting totals, and lists of order lines, payment methods and order-wide discount or
 * premium entries. Each @SerializedName key matches its property name, so a property can be
 * renamed without changing the wire format only if its annotation stays as it is. Every amount and
 * count is held as a String, so any arithmetic or numeric formatting has to parse it elsewhere.
 * The nested classes carry no logic and share no state.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

/**
 * All four sections other than transactionId are nullable, so a response that omits one gives null
 * rather than an empty list or object, and callers must check each before use.
 */
data class PaymentReceiptResponse(
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("airregiAccountingInformation")
    val airregiAccountingInformation: AccountingInformation?,
    @SerializedName("airregiOrderInformations")
    val airregiOrderInformations: List<OrderInformation>?,
    @SerializedName("airregiPaymentMethods")
    val airregiPaymentMethods: List<PaymentMethod>?,
    @SerializedName("airregiOverallDiscountPremiums")
    val airregiOverallDiscountPremiums: List<OverallDiscountPremium>?,
) {
    /**
     * The field names pair a total with its sales tax for each rate group, next to the tax-exempt
     * total, deposit and change; only reducedPercentProductMessage may be null.
     */
    data class AccountingInformation(
        @SerializedName("airregiSubtotalAmount")
        val airregiSubtotalAmount: String,
        @SerializedName("airregiProductNumberSubtotal")
        val airregiProductNumberSubtotal: String,
        @SerializedName("airregiTaxExclusiveAmount")
        val airregiTaxExclusiveAmount: String,
        @SerializedName("airregiTotalAmount")
        val airregiTotalAmount: String,
        @SerializedName("airregiSalesTaxAmount")
        val airregiSalesTaxAmount: String,
        @SerializedName("airregiStandardPercent10TotalAmount")
        val airregiStandardPercent10TotalAmount: String,
        @SerializedName("airregiStandardPercent10SalesTaxAmount")
        val airregiStandardPercent10SalesTaxAmount: String,
        @SerializedName("airregiReducedPercent8TotalAmount")
        val airregiReducedPercent8TotalAmount: String,
        @SerializedName("airregiReducedPercent8SalesTaxAmount")
        val airregiReducedPercent8SalesTaxAmount: String,
        @SerializedName("airregiTaxExemptTotalAmount")
        val airregiTaxExemptTotalAmount: String,
        @SerializedName("airregiDepositAmount")
        val airregiDepositAmount: String,
        @SerializedName("airregiChangeAmount")
        val airregiChangeAmount: String,
        @SerializedName("reducedPercentProductMessage")
        val reducedPercentProductMessage: String?,
    )

    /**
     * The SKU name and the discount or premium label and amount may be null, but the discount
     * count and total may not.
     */
    data class OrderInformation(
        @SerializedName("airregiProductName")
        val airregiProductName: String,
        @SerializedName("airregiSkuName")
        val airregiSkuName: String?,
        @SerializedName("airregiProductUnitPrice")
        val airregiProductUnitPrice: String,
        @SerializedName("airregiProductNumber")
        val airregiProductNumber: String,
        @SerializedName("airregiProductPrice")
        val airregiProductPrice: String,
        @SerializedName("airregiDiscountPremium")
        val airregiDiscountPremium: String?,
        @SerializedName("airregiIndividualDiscountPremiumAmount")
        val airregiIndividualDiscountPremiumAmount: String?,
        @SerializedName("airregiIndividualDiscountPremiumNumber")
        val airregiIndividualDiscountPremiumNumber: String,
        @SerializedName("airregiIndividualDiscountPremiumTotal")
        val airregiIndividualDiscountPremiumTotal: String,
    )

    /**
     * Each entry pairs a payment method name with the amount paid by it, as a string.
     */
    data class PaymentMethod(
        @SerializedName("airregiPaymentMethodName")
        val airregiPaymentMethodName: String,
        @SerializedName("airregiPaymentMethodAmount")
        val airregiPaymentMethodAmount: String,
    )

    /**
     * Holds a discount or premium for the whole order, unlike the per-line discount fields in
     * OrderInformation.
     */
    data class OverallDiscountPremium(
        @SerializedName("airregiOverallDiscountPremiumName")
        val airregiOverallDiscountPremiumName: String,
        @SerializedName("airregiOverallDiscountPremiumAmount")
        val airregiOverallDiscountPremiumAmount: String,
    )
}
