/*
 * Holds fixed JSON strings as sample response bodies. They cover a payment detail with accounting
 * totals, order lines, payment methods and overall discounts; an advertisement with display-limit
 * settings; an empty object; and a payment transaction summary. The strings are exposed through
 * one instance, INSTANCE, created when the class loads, and read only through getters.
 */
package jp.caldato.sdk.android.data.network.mock;

public final class MockJson {
  /**
   * Assigned once in the static initializer. The private constructor keeps other code from
   * creating further instances.
   */
  public static final MockJson INSTANCE;
  /**
   * The figures agree with each other. The first line item's unit price 1,000 times 2 items gives
   * its price of 2,000, and its discount of -200 times 2 gives -400. The second item's unit price
   * 300 times 2 gives 600. The payment methods 800 and 2,000 add up to the deposit of 2,800, and
   * the deposit of 2,800 minus the total of 2,340 leaves the change of 460.
   */
  private static final String paymentDetail = "{\n\t\"transactionId\": \"transaction ID\",\n\t\"airregiAccountingInformation\": {\n\t\t\"airregiSubtotalAmount\": \"2,200\",\n\t\t\"airregiProductNumberSubtotal\": \"4点\",\n\t\t\"airregiTaxExclusiveAmount\": \"240\",\n\t\t\"airregiTotalAmount\": \"2,340\",\n\t\t\"airregiSalesTaxAmount\": \"240\",\n\t\t\"airregiStandardPercent10TotalAmount\": \"2,200\",\n\t\t\"airregiStandardPercent10SalesTaxAmount\": \"240\",\n\t\t\"airregiReducedPercent8TotalAmount\": \"1,000\",\n\t\t\"airregiReducedPercent8SalesTaxAmount\": \"100\",\n\t\t\"airregiTaxExemptTotalAmount\": \"0\",\n\t\t\"airregiDepositAmount\": \"2,800\",\n\t\t\"airregiChangeAmount\": \"460\",\n\t\t\"reducedPercentProductMessage\": \"※印は軽減税率（8%）適用商品\"\n\t},\n\t\"airregiOrderInformations\": [\n\t\t{\n\t\t\t\"airregiProductName\": \"商品名が入ります商品名が入ります商品名が入ります商品名が入ります\",\n\t\t\t\"airregiSkuName\": \"\",\n\t\t\t\"airregiProductUnitPrice\": \"1,000\",\n\t\t\t\"airregiProductNumber\": \"2点\",\n\t\t\t\"airregiProductPrice\": \"2,000\",\n\t\t\t\"airregiDiscountPremium\": \"割引\",\n\t\t\t\"airregiIndividualDiscountPremiumAmount\": \"-200\",\n\t\t\t\"airregiIndividualDiscountPremiumNumber\": \"2点\",\n\t\t\t\"airregiIndividualDiscountPremiumTotal\": \"-400\"\n\t\t},\n\t\t{\n\t\t\t\"airregiProductName\": \"※紅茶\",\n\t\t\t\"airregiSkuName\": \"アールグレイ/ダージリン\",\n\t\t\t\"airregiProductUnitPrice\": 300,\n\t\t\t\"airregiProductNumber\": \"2点\",\n\t\t\t\"airregiProductPrice\": \"600\",\n\t\t\t\"airregiDiscountPremium\": \"\",\n\t\t\t\"airregiIndividualDiscountPremiumAmount\": \"\",\n\t\t\t\"airregiIndividualDiscountPremiumNumber\": 0,\n\t\t\t\"airregiIndividualDiscountPremiumTotal\":0\n\t\t}\n\t],\n\t\"airregiPaymentMethods\": [\n\t\t{\n\t\t\t\"airregiPaymentMethodName\": \"SamplePay\",\n\t\t\t\"airregiPaymentMethodAmount\": \"800\"\n\t\t},\n\t\t{\n\t\t\t\"airregiPaymentMethodName\": \"現金\",\n\t\t\t\"airregiPaymentMethodAmount\": \"2,000\"\n\t\t}\n\t],\n\t\"airregiOverallDiscountPremiums\": [\n\t\t{\n\t\t\t\"airregiOverallDiscountPremiumName\": \"100円割引\",\n\t\t\t\"airregiOverallDiscountPremiumAmount\": -100\n\t\t}\n\t]\n}";
  /**
   * Turns on display-count control with a 3-day aggregation period and an upper limit of 8
   * displays. These are the same values as the three constants below.
   */
  private static final String adds = "{\n    \"advertisementId\":\"0000000002\",\n    \"bannerUrl\":\"https://testapi.sandbox.example/customers/icon/RX9X77\",\n    \"transitionDestinationUrl\":\"https://www.google.com/webhp?hl=ja&ictx=2&sa=X&ved=0ahUKEwiV75jKptTtAhVWE4gKHSK6BY4QPQgI\",\n    \"displayTimesControlFlag\":true,\n    \"displayTimesAggregationPeriodDays\":3,\n    \"displayUpperLimitTimes\":8\n}";
  /**
   * An object with no fields, for responses that carry no data.
   */
  private static final String empty = "{\n}";
  /**
   * A summary of a single PAYMENT transaction: its id, a timestamp with a time-zone offset, the
   * store and application names, and amounts with and without the fee.
   */
  private static final String paymentDetailTransition = "{\n         \"transactionType\": \"PAYMENT\",\n         \"transactionId\": \"2020060411223300000002\",\n         \"transactionDatetime\": \"2020-05-04T11:22:33+09:00\",\n         \"transactionName\": \"テストStore\",\n         \"transactionAmountWithoutFee\": \"300,000\",\n         \"transactionAmountWithFee\": \"300,000\",\n         \"transactionFee\": \"30,000\",\n         \"applicationName\": \"SampleApp\"\n }";
  /**
   * These repeat the display-control values written inside adds.
   */
  private static final boolean displayTimesControlFlag = true;
  private static final int periodDays = 3;
  private static final int limitTimes = 8;

  private MockJson() {
  }

  public final String getPaymentDetail() {
    return paymentDetail;
  }

  public final String getAdds() {
    return adds;
  }

  public final String getEmpty() {
    return empty;
  }

  public final String getPaymentDetailTransition() {
    return paymentDetailTransition;
  }

  static {
    MockJson mockJson = new MockJson();
    INSTANCE = mockJson;
  }
}
