/*
 * Converts a PaymentReceiptResponse into the PaymentReceipt model. The accounting block and the
 * three lists (order lines, payment methods, overall discounts) are each optional: a null source
 * stays null in the result rather than becoming empty, and a present list is mapped element by
 * element in order. Each model object is built by passing the response getters positionally, so
 * argument order must match the model constructors.
 */
package jp.caldato.core.android.data.network;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.caldato.core.android.model.PaymentReceipt;

import kotlin.collections.CollectionsKt;

public final class PaymentReceiptResponseKt {
   public static final PaymentReceipt toPaymentReceipt(PaymentReceiptResponse $this$toPaymentReceipt) {
      Intrinsics.checkNotNullParameter($this$toPaymentReceipt, "$this$toPaymentReceipt");
      // A null accounting block yields a null model field; when present, its thirteen values are
      // copied in the order the PaymentReceipt.AccountingInformation constructor expects.
      PaymentReceiptResponse.AccountingInformation it = $this$toPaymentReceipt.getAirregiAccountingInformation();
      PaymentReceipt.AccountingInformation convertedAccountingInformation;
      if (it != null) {
         convertedAccountingInformation = new PaymentReceipt.AccountingInformation(it.getAirregiSubtotalAmount(), it.getAirregiProductNumberSubtotal(), it.getAirregiTaxExclusiveAmount(), it.getAirregiTotalAmount(), it.getAirregiSalesTaxAmount(), it.getAirregiStandardPercent10TotalAmount(), it.getAirregiStandardPercent10SalesTaxAmount(), it.getAirregiReducedPercent8TotalAmount(), it.getAirregiReducedPercent8SalesTaxAmount(), it.getAirregiTaxExemptTotalAmount(), it.getAirregiDepositAmount(), it.getAirregiChangeAmount(), it.getReducedPercentProductMessage());
      } else {
         convertedAccountingInformation = null;
      }

      PaymentReceipt.AccountingInformation accountingInformation = convertedAccountingInformation;
      // Starts as null so an absent order list stays null, while an empty list from the response
      // becomes an empty ArrayList.
      List orderInformations = null;
      Iterable source = $this$toPaymentReceipt.getAirregiOrderInformations();
      Collection destination;
      PaymentReceipt.OrderInformation convertedOrderInformation;
      if (source != null) {
         destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));

         Iterator orderIterator;
         // The add sits in the loop's update clause, so each converted order line is appended
         // after the body runs and before hasNext is checked again.
         for(orderIterator = source.iterator(); orderIterator.hasNext(); destination.add(convertedOrderInformation)) {
            Object item = orderIterator.next();
            PaymentReceiptResponse.OrderInformation orderInformation = (PaymentReceiptResponse.OrderInformation)item;
            // Nine order-line values are passed positionally; swapping two getters of the same
            // type would still compile but put data in the wrong field.
            convertedOrderInformation = new PaymentReceipt.OrderInformation(orderInformation.getAirregiProductName(), orderInformation.getAirregiSkuName(), orderInformation.getAirregiProductUnitPrice(), orderInformation.getAirregiProductNumber(), orderInformation.getAirregiProductPrice(), orderInformation.getAirregiDiscountPremium(), orderInformation.getAirregiIndividualDiscountPremiumAmount(), orderInformation.getAirregiIndividualDiscountPremiumNumber(), orderInformation.getAirregiIndividualDiscountPremiumTotal());
         }

         orderInformations = (List)destination;
      }

      List paymentMethods = null;
      // source and destination are reused from the order-list step, so orderInformations must
      // already hold that list before this point.
      source = $this$toPaymentReceipt.getAirregiPaymentMethods();
      if (source != null) {
         destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
         Iterator paymentMethodIterator = source.iterator();

         while(paymentMethodIterator.hasNext()) {
            Object item = paymentMethodIterator.next();
            PaymentReceiptResponse.PaymentMethod paymentMethod = (PaymentReceiptResponse.PaymentMethod)item;
            PaymentReceipt.PaymentMethod convertedPaymentMethod = new PaymentReceipt.PaymentMethod(paymentMethod.getAirregiPaymentMethodName(), paymentMethod.getAirregiPaymentMethodAmount());
            destination.add(convertedPaymentMethod);
         }

         paymentMethods = (List)destination;
      }

      List overallDiscountPremiums = null;
      // Same null-preserving pattern as the payment methods, with each discount keeping only its
      // name and amount.
      source = $this$toPaymentReceipt.getAirregiOverallDiscountPremiums();
      if (source != null) {
         destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
         Iterator premiumIterator = source.iterator();

         while(premiumIterator.hasNext()) {
            Object item = premiumIterator.next();
            PaymentReceiptResponse.OverallDiscountPremium premium = (PaymentReceiptResponse.OverallDiscountPremium)item;
            PaymentReceipt.OverallDiscountPremium convertedPremium = new PaymentReceipt.OverallDiscountPremium(premium.getAirregiOverallDiscountPremiumName(), premium.getAirregiOverallDiscountPremiumAmount());
            destination.add(convertedPremium);
         }

         overallDiscountPremiums = (List)destination;
      }

      // Null lists and a null accounting block pass straight through to the model, so consumers
      // must handle null as well as empty.
      return new PaymentReceipt(accountingInformation, orderInformations, paymentMethods, overallDiscountPremiums);
   }
}
