/*
 * Stand-in for the passport server's membership and pay API: the pay agreement and pay settings
 * (/app/api/mch/v1/...), the SMS authentication of payments (/app/api/ecsms/v1/...), the pay/gift calls of the
 * passport API (/passport/api/getUserInfo, getGiftList, reportAuthResult), the hemming list and the member site
 * (/member/: life mile points, history pages). A member's pay
 * state lives on its account (state.accounts[barcodeNo].pay); gifts come from seed.json "membership".
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

final class MembershipRoutes {

    static final String MCH = "/app/api/mch/v1/";
    static final String SMS = "/app/api/ecsms/v1/";
    static final String PASSPORT = "/passport/api/";
    static final String API = "/app/api/mpl/v4/";
    static final String MEMBER = "/member/";
    /** Pages of the member site the membership card opens (R.string.url_member_* paths). */
    static final String[] MEMBER_PAGES = {"mile_history", "point_history", "notice", "network_alert", "purchase_history",
        "reservation_history"};

    /** Result codes: the pay UUID is not the member's / no pay agreement yet / wrong SMS code / SMS locked. */
    static final int WRONG_UUID = 401;
    static final int NOT_AGREED = 402;
    static final int WRONG_CODE = 410;
    static final int SMS_LOCKED = 411;
    /** Wrong SMS codes before the SMS authentication locks, and how long it stays locked (seconds). */
    static final int SMS_TRIES = 5;
    static final int SMS_LOCK_SECONDS = 30 * 60;
    /** Failed payment authentications (PIN/biometrics) before the next one is refused. */
    static final int AUTH_TRIES = 5;
    /** Lifetime of a settlement code (seconds), and the status of a settlement or charge a shop completed. */
    static final int SETTLEMENT_CODE_SECONDS = 300;
    static final String COMPLETE = "complete";

    private static final SecureRandom RANDOM = new SecureRandom();

    private MembershipRoutes() {
    }

    static void register(Backend backend) {
        // ---- pay agreement and settings ----
        // Agreeing to the pay terms: the member gets a pay UUID (the one the app sends, or a new one) and the
        // payment method the payment SDK holds for it (state.sdk.customerStatus.valueType).
        backend.route(MCH + "registerPayAgreementAndUUID", request -> AccountRoutes.member(backend, request, account -> {
            JSONObject pay = pay(account);
            String uuid = request.param("UUID");
            if (uuid == null || uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString();
            }
            pay.put("payUUID", uuid).put("agreed", true);
            if (pay.optString("paymentMethod").isEmpty()) {
                pay.put("paymentMethod", sdkValueType(backend));
            }
            return AccountRoutes.ok().put("payUUID", uuid).let();
        }));
        backend.route(MCH + "updatePayAuthMethod", request -> payMember(backend, request, (account, pay) -> {
            String method = request.param("authMethod");
            if (!"PIN".equals(method) && !"SMS".equals(method) && !"BIOMETRIC".equals(method)) {
                return AccountRoutes.error(2, "unknown authMethod " + method);
            }
            pay.put("authMethod", method).put("authFailures", 0);
            return AccountRoutes.ok(paySetting(pay));
        }));
        backend.route(MCH + "updateCoinplusStatus", request -> payMember(backend, request, (account, pay) -> {
            pay.put("coinplusStatus", request.param("coinplusStatus") == null ? "" : request.param("coinplusStatus"));
            return AccountRoutes.ok(paySetting(pay));
        }));
        // Resetting the pay settings drops the agreement, the auth method and the SMS registration.
        backend.route(MCH + "resetPaySetting", request -> payMember(backend, request, (account, pay) -> {
            account.put("pay", new JSONObject());
            return AccountRoutes.ok().let();
        }));

        // ---- prepaid balance, charge and payment codes ----
        backend.route(MCH + "getPrepaidBalance", request -> payMember(backend, request, (account, pay) ->
                AccountRoutes.ok().put("prepaidBalance", pay.optInt("prepaidBalance", sdkBalance(backend))).let()));
        // A charge code for the shop's register: a new prepaid id, valid for the lifetime the app shows.
        backend.route(MCH + "getPrepaidChargeCode", request -> payMember(backend, request, (account, pay) -> {
            String id = AccountRoutes.digits(16);
            pay.put("prepaidID", id).put("chargeStatus", "waiting");
            return AccountRoutes.ok().put("prepaidID", id)
                    .put("prepaidBalance", pay.optInt("prepaidBalance", sdkBalance(backend))).let();
        }));
        backend.route(MCH + "getPrepaidChargeResult", request -> payMember(backend, request, (account, pay) -> {
            JSONObject status = new JSONObject()
                    .put("chargeStatus", pay.optString("chargeStatus", "none"))
                    .put("complete", COMPLETE.equals(pay.optString("chargeStatus")))
                    .put("chargeAmount", pay.optInt("lastChargeAmount", 0))
                    .put("prepaidBalance", pay.optInt("prepaidBalance", sdkBalance(backend)))
                    .put("journalId", pay.optString("prepaidID"))
                    .put("chargeTime", pay.optString("chargeTime"))
                    .put("tradeType", pay.optInt("tradeType", 0));
            return AccountRoutes.ok(status);
        }));
        backend.route(MCH + "cancelPrepaidCharge", request -> payMember(backend, request, (account, pay) -> {
            pay.remove("prepaidID");
            pay.put("chargeStatus", "canceled");
            return AccountRoutes.ok().let();
        }));
        // A settlement code for the register, valid for SETTLEMENT_CODE_SECONDS; the settlement itself is done by
        // the shop, so the result stays "waiting" until a shop completes it.
        backend.route(MCH + "getSettlementCode", request -> payMember(backend, request, (account, pay) -> {
            if (pay.optString("paymentMethod").isEmpty()) {
                return AccountRoutes.error(NOT_AGREED, "no payment method");
            }
            String settlementId = AccountRoutes.digits(12);
            pay.put("settlementId", settlementId).put("settlementStatus", "waiting");
            return AccountRoutes.ok().put("settlementId", settlementId).put("settlementCode", AccountRoutes.digits(18))
                    .put("paymentMethod", pay.optString("paymentMethod"))
                    .put("expirationTimeLeft", SETTLEMENT_CODE_SECONDS).let();
        }));
        backend.route(MCH + "getSettlementResult", request -> payMember(backend, request, (account, pay) -> {
            String id = request.param("settlementId");
            if (id == null || !id.equals(pay.optString("settlementId"))) {
                return AccountRoutes.error(2, "no such settlement");
            }
            return AccountRoutes.ok().put("settlementStatus", pay.optString("settlementStatus"))
                    .put("complete", COMPLETE.equals(pay.optString("settlementStatus")))
                    .put("paymentMethod", pay.optString("paymentMethod"))
                    .put("settlementAmount", pay.optInt("settlementAmount", 0))
                    .put("settlementCompletionTime", pay.optString("settlementCompletionTime"))
                    .put("prepaidBalance", pay.optInt("prepaidBalance", sdkBalance(backend))).let();
        }));

        // ---- SMS authentication ----
        backend.route(SMS + "getSMSAuthSetting", request -> payMember(backend, request, (account, pay) ->
                AccountRoutes.ok(smsSetting(backend, account, pay))));
        // A code to the registered SMS number (payment authentication by SMS).
        backend.route(SMS + "requestSMSAuth", request -> payMember(backend, request, (account, pay) -> {
            JSONObject sms = sms(pay);
            if (locked(sms)) {
                return AccountRoutes.ok(smsSetting(backend, account, pay));
            }
            sms.put("pendingCode", code()).put("pendingTelNo", sms.optString("SMSTelNo"));
            return AccountRoutes.ok(smsSetting(backend, account, pay));
        }));
        // Registering an SMS number (the delivery number of the member or a new one): a code is sent to it and
        // the answer carries the registration code the app verifies with.
        backend.route(SMS + "setSMSAuthSetting", request -> payMember(backend, request, (account, pay) -> {
            JSONObject sms = sms(pay);
            if (locked(sms)) {
                return AccountRoutes.error(SMS_LOCKED, "sms authentication locked");
            }
            boolean useDelivery = truthy(request.param("useDeliveryTelNo"));
            String telNo = useDelivery ? deliveryTelNo(backend, account) : request.param("SMSTelNo");
            if (telNo == null || !telNo.matches("0\\d{9,10}")) {
                return AccountRoutes.error(2, "invalid SMSTelNo");
            }
            String registration = UUID.randomUUID().toString();
            sms.put("pendingCode", code()).put("pendingTelNo", telNo).put("registrationCode", registration);
            return AccountRoutes.ok().put("registrationCode", registration).put("SMSTelNo", telNo).let();
        }));
        backend.route(SMS + "verifySMSAuthCode", request -> payMember(backend, request, (account, pay) -> {
            JSONObject sms = sms(pay);
            if (locked(sms)) {
                return Backend.Response.json(smsSetting(backend, account, pay).put("resultCode", SMS_LOCKED));
            }
            String code = request.param("SMSAuthCode");
            if (code == null || !code.equals(sms.optString("pendingCode"))) {
                int failures = sms.optInt("failures", 0) + 1;
                sms.put("failures", failures);
                if (failures >= SMS_TRIES) {
                    sms.put("lockedUntil", System.currentTimeMillis() + SMS_LOCK_SECONDS * 1000L).put("failures", 0);
                }
                return Backend.Response.json(smsSetting(backend, account, pay).put("resultCode", locked(sms) ? SMS_LOCKED : WRONG_CODE));
            }
            sms.put("SMSTelNo", sms.optString("pendingTelNo")).put("SMSAuthStatus", true).put("failures", 0);
            sms.remove("pendingCode");
            return AccountRoutes.ok(smsSetting(backend, account, pay));
        }));
        backend.route(SMS + "resetSMSAuthSetting", request -> payMember(backend, request, (account, pay) -> {
            pay.put("sms", new JSONObject());
            if ("SMS".equals(pay.optString("authMethod"))) {
                pay.remove("authMethod");
            }
            return AccountRoutes.ok(smsSetting(backend, account, pay));
        }));

        // ---- passport API: pay setting, auth results, gifts ----
        backend.route(PASSPORT + "getUserInfo", request -> AccountRoutes.member(backend, request, account ->
                AccountRoutes.ok(paySetting(pay(account)))));
        // Failed authentications are counted; after AUTH_TRIES failures in a row the pay setting says
        // paymentLimitation until one succeeds.
        backend.route(PASSPORT + "reportAuthResult", request -> AccountRoutes.member(backend, request, account -> {
            JSONObject pay = pay(account);
            String result = request.param("authResult");
            boolean success = result != null && (result.equals("0") || result.equalsIgnoreCase("SUCCESS") || result.equalsIgnoreCase("OK"));
            pay.put("authFailures", success ? 0 : pay.optInt("authFailures", 0) + 1);
            return AccountRoutes.ok(paySetting(pay));
        }));
        // The member's gifts of the requested type; a gift used up (state) is left out when activeFlag is 1.
        backend.route(PASSPORT + "getGiftList", request -> AccountRoutes.member(backend, request, account -> {
            JSONArray gifts = new JSONArray();
            JSONObject seed = backend.state.optJSONObject("membership");
            JSONArray all = seed == null ? null : seed.optJSONArray("gifts");
            JSONArray used = AccountRoutes.array(account, "usedGifts");
            boolean activeOnly = truthy(request.param("activeFlag"));
            for (int i = 0; all != null && i < all.length(); i++) {
                JSONObject gift = all.getJSONObject(i);
                String type = request.param("giftType");
                if (type != null && !type.equals(gift.optString("giftType", type))) {
                    continue;
                }
                if (activeOnly && contains(used, gift.optString("giftId"))) {
                    continue;
                }
                gifts.put(gift);
            }
            return AccountRoutes.ok().put("gifts", gifts).put("count", gifts.length()).let();
        }));

        // ---- member site (R.string.url_base_member): the card's life mile points and its history pages ----
        backend.route(MEMBER + "getLifeMile", request -> AccountRoutes.member(backend, request, account -> {
            JSONObject answer = new JSONObject();
            if (account.has("lifeMile")) {
                answer.put("life_mile", account.getLong("lifeMile"));
            }
            return AccountRoutes.ok(answer);
        }));
        for (String page : MEMBER_PAGES) {
            backend.route(MEMBER + page, request -> Backend.Response.html(AccountRoutes.page(page, "<p>" + page + "</p>")));
        }

        // ---- hemming (the member's hemming orders) ----
        backend.route(API + "getHemmingProductSettings", request -> AccountRoutes.member(backend, request, account -> {
            JSONArray list = account.optJSONArray("hemmingSettings");
            if (list == null) {
                JSONObject seed = backend.state.optJSONObject("membership");
                list = seed == null || seed.optJSONArray("hemmingSettings") == null ? new JSONArray()
                        : new JSONArray(seed.getJSONArray("hemmingSettings").toString());
                account.put("hemmingSettings", list);
            }
            return AccountRoutes.ok().put("hemming_setting_list", AccountRoutes.page(list, request))
                    .put("count", list.length()).let();
        }));
    }

    interface PayAction {
        Backend.Response run(JSONObject account, JSONObject pay) throws Exception;
    }

    /** A member call that names the member's pay UUID (parameter UUID) after the pay agreement. */
    static Backend.Response payMember(Backend backend, Backend.Request request, PayAction action) throws Exception {
        return AccountRoutes.member(backend, request, account -> {
            JSONObject pay = pay(account);
            if (!pay.optBoolean("agreed")) {
                return AccountRoutes.error(NOT_AGREED, "no pay agreement");
            }
            String uuid = request.param("UUID");
            if (uuid != null && !uuid.isEmpty() && !uuid.equals(pay.optString("payUUID"))) {
                return AccountRoutes.error(WRONG_UUID, "UUID is not the member's");
            }
            return action.run(account, pay);
        });
    }

    static JSONObject pay(JSONObject account) throws JSONException {
        JSONObject pay = account.optJSONObject("pay");
        if (pay == null) {
            pay = new JSONObject();
            account.put("pay", pay);
        }
        return pay;
    }

    static JSONObject sms(JSONObject pay) throws JSONException {
        JSONObject sms = pay.optJSONObject("sms");
        if (sms == null) {
            sms = new JSONObject();
            pay.put("sms", sms);
        }
        return sms;
    }

    static JSONObject paySetting(JSONObject pay) throws JSONException {
        return new JSONObject()
                .put("paymentMethod", pay.optString("paymentMethod"))
                .put("authMethod", pay.optString("authMethod"))
                .put("paymentProhibition", false)
                .put("paymentLimitation", pay.optInt("authFailures", 0) >= AUTH_TRIES);
    }

    static JSONObject smsSetting(Backend backend, JSONObject account, JSONObject pay) throws JSONException {
        JSONObject sms = sms(pay);
        long left = Math.max(0, (sms.optLong("lockedUntil", 0) - System.currentTimeMillis()) / 1000);
        return new JSONObject()
                .put("SMSAuthStatus", sms.optBoolean("SMSAuthStatus", false))
                .put("SMSTelNo", sms.optString("SMSTelNo"))
                .put("deliveryTelNo", deliveryTelNo(backend, account))
                .put("SMSAuthLockStatus", left > 0)
                .put("SMSAuthLockTimeLeft", (int) left);
    }

    static boolean locked(JSONObject sms) {
        return sms.optLong("lockedUntil", 0) > System.currentTimeMillis();
    }

    /** The member's delivery telephone number (account field "tel"), else the payment SDK customer's. */
    static String deliveryTelNo(Backend backend, JSONObject account) {
        String tel = account.optString("tel", account.optString("telNo"));
        JSONObject sdk = backend.state.optJSONObject("sdk");
        JSONObject customer = sdk == null ? null : sdk.optJSONObject("customer");
        return tel.isEmpty() && customer != null ? customer.optString("phoneNumber") : tel;
    }

    static String sdkValueType(Backend backend) {
        JSONObject sdk = backend.state.optJSONObject("sdk");
        JSONObject status = sdk == null ? null : sdk.optJSONObject("customerStatus");
        String type = status == null ? "" : status.optString("valueType");
        return type.isEmpty() ? "PREPAID" : type;
    }

    static int sdkBalance(Backend backend) {
        JSONObject sdk = backend.state.optJSONObject("sdk");
        return sdk == null ? 0 : sdk.optInt("balance", 0);
    }

    static boolean truthy(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    static String code() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    static boolean contains(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
