/*
 * Stand-in routes for the payment SDK screens that SdkRoutes leaves open: the stamp card page the
 * stamp list screen loads (the seed's skm access URL points here) and the receipt of a payment shown on the payment
 * detail screen.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

final class StampReceiptRoutes {

    private StampReceiptRoutes() {
    }

    static void register(Backend backend) {
        // The stamp card page (a web page inside the SDK's stamp list screen). anchor names where the user came
        // from (sdk_notification_top / sdk_notification_list / the home menu), skmServiceId the stamp service shown.
        backend.route("/v1/skm", request -> {
            JSONObject sdk = SdkRoutes.sdk(backend);
            JSONArray cards = sdk.optJSONArray("stampCards");
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>スタンプ</title></head><body>"
                    + "<h1 id=\"stamp-title\">スタンプ</h1>");
            html.append("<p id=\"stamp-anchor\">").append(escape(request.param("anchor"))).append("</p>");
            String service = request.param("skmServiceId");
            if (cards == null || cards.length() == 0) {
                html.append("<p id=\"stamp-empty\">スタンプカードはありません</p>");
            }
            for (int i = 0; cards != null && i < cards.length(); i++) {
                JSONObject card = cards.getJSONObject(i);
                if (service != null && !service.isEmpty() && !service.equals(card.optString("skmServiceId"))) {
                    continue;
                }
                html.append("<div class=\"stamp-card\" id=\"stamp-card-").append(escape(card.optString("skmServiceId")))
                        .append("\"><h2>").append(escape(card.optString("name"))).append("</h2><p>")
                        .append(card.optInt("stamps")).append(" / ").append(card.optInt("goal")).append("</p></div>");
            }
            return Backend.Response.html(html.append("</body></html>").toString());
        });

        // The receipt of a payment (paymentId = the PAYMENT transaction's id): one order line for the paid amount.
        backend.route("/v1/payments/receipt", request -> {
            String id = request.param("paymentId");
            JSONArray transactions = SdkRoutes.sdk(backend).getJSONArray("transactions");
            for (int i = 0; i < transactions.length(); i++) {
                JSONObject transaction = transactions.getJSONObject(i);
                if (!transaction.getString("transactionId").equals(id) || !"PAYMENT".equals(transaction.optString("transactionType"))) {
                    continue;
                }
                String amount = transaction.optString("transactionAmountWithoutFee", "0");
                String name = transaction.optString("transactionName");
                return Backend.Response.json(new JSONObject()
                        .put("transactionId", id)
                        .put("airregiAccountingInformation", new JSONObject()
                                .put("airregiSubtotalAmount", amount).put("airregiProductNumberSubtotal", "1")
                                .put("airregiTaxExclusiveAmount", "0").put("airregiTotalAmount", amount)
                                .put("airregiSalesTaxAmount", "0").put("airregiStandardPercent10TotalAmount", amount)
                                .put("airregiStandardPercent10SalesTaxAmount", "0").put("airregiReducedPercent8TotalAmount", "0")
                                .put("airregiReducedPercent8SalesTaxAmount", "0").put("airregiTaxExemptTotalAmount", "0")
                                .put("airregiDepositAmount", amount).put("airregiChangeAmount", "0")
                                .put("reducedPercentProductMessage", JSONObject.NULL))
                        .put("airregiOrderInformations", new JSONArray().put(new JSONObject()
                                .put("airregiProductName", name.isEmpty() ? "お買い物" : name).put("airregiSkuName", JSONObject.NULL)
                                .put("airregiProductUnitPrice", amount).put("airregiProductNumber", "1")
                                .put("airregiProductPrice", amount).put("airregiDiscountPremium", JSONObject.NULL)
                                .put("airregiIndividualDiscountPremiumAmount", JSONObject.NULL)
                                .put("airregiIndividualDiscountPremiumNumber", "0")
                                .put("airregiIndividualDiscountPremiumTotal", "0")))
                        .put("airregiPaymentMethods", new JSONArray().put(new JSONObject()
                                .put("airregiPaymentMethodName", "残高").put("airregiPaymentMethodAmount", amount)))
                        .put("airregiOverallDiscountPremiums", new JSONArray()));
            }
            return Backend.Response.status(404, new JSONObject().put("code", "10404").put("message", "no receipt")
                    .put("errors", new JSONArray()));
        });
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
