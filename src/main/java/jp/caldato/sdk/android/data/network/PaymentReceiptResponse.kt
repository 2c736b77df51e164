/*
 * Models a payment receipt's JSON body, which Gson maps onto these classes by their
 * @SerializedName keys. It holds a transaction id plus optional accounting totals, order lines,
 * payment methods and receipt-wide discounts. Every amount arrives as a String and is stored
 * unparsed, so callers must convert it themselves. A list or nested object whose key is absent
 * from the JSON becomes null, not an empty value.
 */
package jp.caldato.sdk.android.data.network

import com.google.gson.annotations.SerializedName

/**
 * Only transactionId is typed non-null. Gson fills fields reflectively and does not check Kotlin
 * nullability, so a response missing that key can still leave it null at runtime.
 */
data class PaymentReceiptResponse(

    @SerializedName("transactionId") val transactionId: String,

    @SerializedName("airregiAccountingInformation") val airregiAccountingInformation: AccountingInformation?,

    @SerializedName("airregiOrderInformations") val airregiOrderInformations: List<OrderInformation>?,

    @SerializedName("airregiPaymentMethods") val airregiPaymentMethods: List<PaymentMethod>?,

    @SerializedName("airregiOverallDiscountPremiums") val airregiOverallDiscountPremiums: List<OverallDiscountPremium>?
) {

    /**
     * Receipt-wide totals, including separate total and tax figures for the standard 10 and
     * reduced 8 percent rates and a tax-exempt total. The fields are var, so they can be
     * reassigned after parsing.
     */
    data class AccountingInformation(
        @SerializedName("airregiSubtotalAmount") var airregiSubtotalAmount: String?,
        @SerializedName("airregiProductNumberSubtotal") var airregiProductNumberSubtotal: String?,
        @SerializedName("airregiTaxExclusiveAmount") var airregiTaxExclusiveAmount: String?,
        @SerializedName("airregiTotalAmount") var airregiTotalAmount: String?,
        @SerializedName("airregiSalesTaxAmount") var airregiSalesTaxAmount: String?,
        @SerializedName("airregiStandardPercent10TotalAmount") var airregiStandardPercent10TotalAmount: String?,
        @SerializedName("airregiStandardPercent10SalesTaxAmount") var airregiStandardPercent10SalesTaxAmount: String?,
        @SerializedName("airregiReducedPercent8TotalAmount") var airregiReducedPercent8TotalAmount: String?,
        @SerializedName("airregiReducedPercent8SalesTaxAmount") var airregiReducedPercent8SalesTaxAmount: String?,
        @SerializedName("airregiTaxExemptTotalAmount") var airregiTaxExemptTotalAmount: String?,
        @SerializedName("airregiDepositAmount") var airregiDepositAmount: String?,
        @SerializedName("airregiChangeAmount") var airregiChangeAmount: String?,
        @SerializedName("reducedPercentProductMessage") var reducedPercentProductMessage: String?
    )

    /**
     * One order line, with per-item discount fields alongside the product price fields.
     */
    data class OrderInformation(
        @SerializedName("airregiProductName") var airregiProductName: String?,
        @SerializedName("airregiSkuName") var airregiSkuName: String?,
        @SerializedName("airregiProductUnitPrice") var airregiProductUnitPrice: String?,
        @SerializedName("airregiProductNumber") var airregiProductNumber: String?,
        @SerializedName("airregiProductPrice") var airregiProductPrice: String?,
        @SerializedName("airregiDiscountPremium") var airregiDiscountPremium: String?,
        @SerializedName("airregiIndividualDiscountPremiumAmount") var airregiIndividualDiscountPremiumAmount: String?,
        @SerializedName("airregiIndividualDiscountPremiumNumber") var airregiIndividualDiscountPremiumNumber: String?,
        @SerializedName("airregiIndividualDiscountPremiumTotal") var airregiIndividualDiscountPremiumTotal: String?
    )

    /**
     * One payment method and the amount paid with it; a receipt can list several.
     */
    data class PaymentMethod(
        @SerializedName("airregiPaymentMethodName") var airregiPaymentMethodName: String?,
        @SerializedName("airregiPaymentMethodAmount") var airregiPaymentMethodAmount: String?
    )

    /**
     * A discount on the whole receipt rather than on one order line.
     */
    data class OverallDiscountPremium(
        @SerializedName("airregiOverallDiscountPremiumName") var airregiOverallDiscountPremiumName: String?,
        @SerializedName("airregiOverallDiscountPremiumAmount") var airregiOverallDiscountPremiumAmount: String?
    )
}
