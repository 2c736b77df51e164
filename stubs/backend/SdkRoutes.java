/* Stand-in for the payment SDK's API server (APIService's /v1/... paths): state under "sdk" in the backend state. */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Answers the app's /v1/... calls from the "sdk" object of the backend state, which sdk() creates
 * when absent together with the empty maps the routes fill, so the handlers read and change one
 * shared balance, customer, token maps and transaction history. issueToken stores each access and
 * refresh token it hands out, and many routes check the Authorization bearer token against that
 * map before acting, answering 401 00008 otherwise. Payment and charge barcodes take two steps:
 * the app's token route records a WAITING entry, then a store-side call with the same barcode
 * changes the balance, writes a transaction at the head of the history and marks the entry
 * FINISHED or FAILURE, which the status routes report. The link ID and direct debit flows serve
 * small HTML pages whose POST records completion, which the matching result route reads back.
 * Errors share one JSON shape: code, message and an empty errors array.
 */
final class SdkRoutes {

    /** How long a payment or charge barcode stays valid. */
    static final long BARCODE_SECONDS = 300;

    private static final SecureRandom RANDOM = new SecureRandom();

    private SdkRoutes() {
    }

    static void register(Backend backend) {
        // Device and authentication
        backend.route("/v1/devices/identification-code", request -> {
            String code = UUID.randomUUID().toString();
            sdk(backend).getJSONObject("devices").put(code, now());
            return Backend.Response.json(new JSONObject().put("deviceIdentificationCode", code));
        });
        backend.route("/v1/auth/token", request -> issueToken(backend, request));
        backend.route("/v1/auth/token/refresh", request -> {
            JSONObject sdk = sdk(backend);
            String refresh = request.param("refreshToken");
            if (refresh == null || !sdk.getJSONObject("refreshTokens").has(refresh)) {
                return error(401, "00008", "refresh token is invalid");
            }
            sdk.getJSONObject("refreshTokens").remove(refresh);
            return issueToken(backend, request);
        });
        backend.route("/v1/auth/access-token", request -> unlessStopped(backend, authorized(backend, request) ? ok() : unauthorized()));
        backend.route("/v1/auth/status", request -> authorized(backend, request) ? ok() : unauthorized());
        backend.route("/v1/auth/logout", request -> {
            sdk(backend).getJSONObject("tokens").remove(token(request));
            return ok();
        });
        backend.route("/v1/customers/quit", request -> {
            if (!authorized(backend, request)) {
                return unauthorized();
            }
            JSONObject sdk = sdk(backend);
            sdk.getJSONObject("customerStatus").put("customerStatus", "VOLUNTARILY_QUIT");
            sdk.getJSONObject("tokens").remove(token(request));
            return ok();
        });
        backend.route("/v1/simple-auth/code-status", request -> Backend.Response.json(new JSONObject()
                .put("simpleAuthenticationCodeLockFlag", sdk(backend).optBoolean("simpleAuthLocked", false))
                .put("simpleAuthenticationCodeStatusMessage", JSONObject.NULL)));
        backend.route("/v1/simple-auth/status", request -> Backend.Response.json(new JSONObject()
                .put("verified", authorized(backend, request))));
        backend.route("/v1/simple-auth/temporary-token", request -> {
            if (!authorized(backend, request)) {
                return unauthorized();
            }
            String temporaryToken = UUID.randomUUID().toString();
            sdk(backend).getJSONObject("temporaryTokens").put(temporaryToken, token(request));
            return Backend.Response.json(new JSONObject().put("temporaryToken", temporaryToken));
        });
        backend.route("/v1/global-setting", request -> unlessStopped(backend, ok()));
        backend.route("/v1/analytics/info", request -> Backend.Response.json(new JSONObject()
                .put("analyticsServerName", sdk(backend).getString("analyticsServerName"))));
        backend.route("/v1/forced-stop-message", request -> {
            JSONObject message = sdk(backend).optJSONObject("forcedStopMessage");
            return message == null ? error(404, "10404", "no forced stop") : Backend.Response.json(message);
        });
        backend.route("/v1/web-tutorial-url", request -> Backend.Response.json(new JSONObject()
                .put("webTutorialScreenUrl", sdk(backend).getString("webTutorialUrl"))));
        backend.route("/v1/gift-codes", request -> redeemGiftCode(backend, request));

        // Customer
        backend.route("/v1/customers", request -> {
            if (!authorized(backend, request)) {
                return unauthorized();
            }
            JSONObject customer = sdk(backend).getJSONObject("customer");
            if ("POST".equals(request.method)) {
                copy(request.json(), customer, "kanjiLastName", "kanjiLastName", "kanjiFirstName", "kanjiFirstName",
                        "katakanaLastName", "katakanaLastName", "katakanaFirstName", "katakanaFirstName", "dateOfBirth", "dateOfBirth",
                        "genderCode", "genderCode", "postalCode", "postalCode", "prefecture", "prefecture", "address", "address");
                customer.put("identityVerificationEnteredFlag", true);
                return ok();
            }
            return Backend.Response.json(customer);
        });
        backend.route("/v1/customers/check", request -> checkCustomer(backend, request));
        backend.route("/v1/customers/status", request -> authorized(backend, request)
                ? Backend.Response.json(sdk(backend).getJSONObject("customerStatus")) : unauthorized());
        backend.route("/v1/customers/name", request -> updateCustomer(backend, request, "kanjiLastName", "kanjiLastName",
                "kanjiFirstName", "kanjiFirstName", "katakanaLastName", "katakanaLastName", "katakanaFirstName", "katakanaFirstName"));
        backend.route("/v1/customers/address", request -> updateCustomer(backend, request,
                "postalCode", "postalCode", "prefecture", "prefecture", "address", "address"));
        backend.route("/v1/customers/gender", request -> updateCustomer(backend, request, "genderCode", "genderCode"));
        backend.route("/v1/customers/date-of-birth", request -> updateCustomer(backend, request, "dateOfBirth", "dateOfBirth"));
        backend.route("/v1/customers/nickname", request -> updateCustomer(backend, request, "nickname", "nickname"));
        backend.route("/v1/customers/names", request -> keepEach(backend, request, "names"));
        backend.route("/v1/customers/addresses", request -> keepEach(backend, request, "addresses"));
        backend.route("/v1/customers/icon", request -> {
            if (!authorized(backend, request)) {
                return unauthorized();
            }
            JSONObject customer = sdk(backend).getJSONObject("customer");
            customer.put("iconUrl", "http://127.0.0.1:" + Backend.PORT + "/v1/customers/icon/" + UUID.randomUUID());
            return ok();
        });
        backend.route("/v1/identification/id-cards", request -> {
            if (!authorized(backend, request)) {
                return unauthorized();
            }
            JSONObject status = sdk(backend).getJSONObject("customerStatus");
            status.put("identificationStatus", "WAITING_MATCH_CONFIRMATION");
            status.put("ekycStatus", "SCREENING_DOING");
            return ok();
        });
        backend.route("/v1/identification/items", request -> keepEach(backend, request, "items"));
        backend.route("/v1/identification/preset", request -> {
            JSONObject preset = sdk(backend).getJSONObject("identityPresets").optJSONObject(String.valueOf(request.param("presetKey")));
            return preset == null ? error(404, "10404", "no preset") : Backend.Response.json(preset);
        });
        backend.route("/v1/sms/code", request -> {
            String id = UUID.randomUUID().toString();
            String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
            sdk(backend).getJSONObject("smsCodes").put(id, new JSONObject()
                    .put("phoneNumber", request.param("phoneNumber")).put("code", code));
            return Backend.Response.json(new JSONObject().put("smsAuthenticationId", id));
        });
        backend.route("/v1/sms/verify", request -> {
            JSONObject sent = sdk(backend).getJSONObject("smsCodes").optJSONObject(String.valueOf(request.param("smsAuthenticationId")));
            if (sent == null || !sent.getString("code").equals(request.param("smsAuthenticationCode"))) {
                return error(422, "10010", "SMS code does not match");
            }
            sdk(backend).getJSONObject("customer").put("phoneNumber", sent.getString("phoneNumber"));
            return Backend.Response.json(new JSONObject().put("phoneNumber", sent.getString("phoneNumber")));
        });
        backend.route("/v1/link-id", request -> Backend.Response.json(new JSONObject()
                .put("recruitIdLinkDatetime", sdk(backend).getJSONObject("customer").opt("recruitIdLinkDatetime"))));
        backend.route("/v1/link-id/login-url", request -> {
            String linkToken = UUID.randomUUID().toString();
            sdk(backend).getJSONObject("linkTokens").put(linkToken, "CANCEL");
            return Backend.Response.json(new JSONObject()
                    .put("loginUrl", "http://127.0.0.1:" + Backend.PORT + "/v1/link-id/login?token=" + linkToken)
                    .put("recruitLinkToken", linkToken));
        });
        backend.route("/v1/link-id/login", request -> linkLogin(backend, request));
        backend.route("/v1/link-id/result", request -> {
            String result = sdk(backend).getJSONObject("linkTokens").optString(String.valueOf(request.param("linkId")), "ERROR");
            if ("LINK_COMPLETED".equals(result)) {
                sdk(backend).getJSONObject("customer").put("recruitIdLinkDatetime", now());
            }
            return Backend.Response.json(new JSONObject().put("recruitLinkResultCode", result));
        });
        backend.route("/v1/skm/access-url", request -> Backend.Response.json(sdk(backend).getJSONObject("skm")));

        // Value, payment and history
        backend.route("/v1/values/balance", request -> authorized(backend, request)
                ? Backend.Response.json(new JSONObject().put("valueBalanceTotal", sdk(backend).getLong("balance")))
                : unauthorized());
        backend.route("/v1/payments/token", request -> {
            if (!authorized(backend, request)) {
                return unauthorized();
            }
            String paymentToken = UUID.randomUUID().toString();
            String barcode = digits(16);
            Date created = new Date();
            sdk(backend).getJSONObject("paymentTokens").put(paymentToken, new JSONObject()
                    .put("paymentStatus", "WAITING").put("barcode", barcode).put("created", created.getTime()));
            return Backend.Response.json(new JSONObject()
                    .put("paymentToken", paymentToken)
                    .put("barcode", barcode)
                    .put("paymentQrcode", barcode)
                    .put("createDatetime", format(created))
                    .put("validatedDatetime", format(new Date(created.getTime() + BARCODE_SECONDS * 1000)))
                    .put("validPeriodSeconds", BARCODE_SECONDS));
        });
        backend.route("/v1/payments/token/status", request -> {
            JSONObject token = sdk(backend).getJSONObject("paymentTokens").optJSONObject(String.valueOf(request.param("paymentToken")));
            if (token == null || System.currentTimeMillis() - token.getLong("created") > BARCODE_SECONDS * 1000) {
                return error(404, "10404", "payment token not found");
            }
            JSONObject status = new JSONObject().put("paymentStatus", token.getString("paymentStatus"));
            for (String key : new String[] {"storeDisplayName", "paymentAmount", "paymentCompletedDatetime", "transactionId", "paymentProcessingResultCode", "storeIconImageUrl"}) {
                status.put(key, token.opt(key) == null ? JSONObject.NULL : token.opt(key));
            }
            return Backend.Response.json(status);
        });
        // A store reading the barcode: pays from the balance and completes the token.
        backend.route("/v1/stores/payments", request -> pay(backend, request));
        backend.route("/v1/remittances/qr-code", request -> {
            JSONObject customer = sdk(backend).getJSONObject("customer");
            return Backend.Response.json(new JSONObject()
                    .put("receivingSideQrCodeParameter", "remit:" + customer.getString("serviceId"))
                    .put("serviceId", customer.getString("serviceId"))
                    .put("nickName", customer.optString("nickname", ""))
                    .put("iconUrl", customer.opt("iconUrl")));
        });
        backend.route("/v1/transactions", request -> {
            if (!authorized(backend, request)) {
                return unauthorized();
            }
            return transactions(sdk(backend).getJSONArray("transactions"), request);
        });
        backend.route("/v1/notifications", request -> {
            boolean important = "IMPORTANT_ONLY".equals(request.param("importantNoticeDisplayType"));
            int page = request.param("pageNumber") == null ? 1 : Integer.parseInt(request.param("pageNumber"));
            int count = request.param("acquireCount") == null ? 20 : Integer.parseInt(request.param("acquireCount"));
            JSONArray all = sdk(backend).getJSONArray("notices");
            JSONArray matching = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getBoolean("importantNoticeFlag") == important) {
                    matching.put(all.getJSONObject(i));
                }
            }
            JSONArray notices = new JSONArray();
            for (int i = (page - 1) * count; i < Math.min(matching.length(), page * count); i++) {
                notices.put(matching.getJSONObject(i));
            }
            return Backend.Response.json(new JSONObject().put("notices", notices).put("pageNumber", page));
        });
        backend.route("/v1/campaign-banner", request -> {
            JSONObject banner = sdk(backend).optJSONObject("campaignBanner");
            return banner == null ? error(404, "10404", "no campaign") : Backend.Response.json(banner);
        });

        // Banks, deposit and withdrawal
        backend.route("/v1/banks", request -> {
            JSONArray banks = sdk(backend).getJSONArray("banks");
            JSONArray priority = new JSONArray();
            JSONObject byKana = new JSONObject();
            for (int i = 0; i < banks.length(); i++) {
                JSONObject bank = banks.getJSONObject(i);
                JSONObject entry = new JSONObject().put("bankCode", bank.getString("bankCode"))
                        .put("bankKanjiName", bank.getString("bankKanjiName")).put("bankIconImageUrl", bank.getString("bankIconImageUrl"));
                if (bank.optBoolean("priority")) {
                    priority.put(entry);
                }
                String kana = bank.getString("kanaIndex");
                if (!byKana.has(kana)) {
                    byKana.put(kana, new JSONArray());
                }
                byKana.getJSONArray(kana).put(entry);
            }
            JSONArray normal = new JSONArray();
            for (String kana : keys(byKana)) {
                normal.put(new JSONObject().put("kanaIndex", kana).put("banks", byKana.getJSONArray(kana)));
            }
            return Backend.Response.json(new JSONObject().put("priorityBanks", priority).put("normalBanks", normal));
        });
        backend.route("/v1/addresses", request -> {
            JSONObject address = sdk(backend).getJSONObject("addresses").optJSONObject(String.valueOf(request.param("postalCode")));
            return address == null ? error(422, "00002", "unknown postal code") : Backend.Response.json(address);
        });
        backend.route("/v1/bank-accounts", request -> authorized(backend, request)
                ? Backend.Response.json(new JSONObject().put("bankAccounts", sdk(backend).getJSONArray("bankAccounts"))
                        .put("bankAccountsLimitOverFlag", sdk(backend).getJSONArray("bankAccounts").length() >= 5))
                : unauthorized());
        backend.route("/v1/bank-accounts/release", request -> {
            JSONArray accounts = sdk(backend).getJSONArray("bankAccounts");
            int index = accountIndex(accounts, request);
            if (index < 0) {
                return error(404, "10404", "no bank account");
            }
            accounts.remove(index);
            return ok();
        });
        backend.route("/v1/bank-accounts/default", request -> {
            JSONArray accounts = sdk(backend).getJSONArray("bankAccounts");
            int index = accountIndex(accounts, request);
            if (index < 0) {
                return error(404, "10404", "no bank account");
            }
            for (int i = 0; i < accounts.length(); i++) {
                accounts.getJSONObject(i).put("defaultAccountFlag", i == index);
            }
            return ok();
        });
        backend.route("/v1/withdrawals/fee-criteria", request -> Backend.Response.json(sdk(backend).getJSONObject("withdrawalFeeCriteria")));
        backend.route("/v1/transactions/deposit", request -> {
            if (!authorized(backend, request)) {
                return unauthorized();
            }
            JSONObject sdk = sdk(backend);
            JSONArray accounts = sdk.getJSONArray("bankAccounts");
            int index = accountIndex(accounts, request);
            long amount = request.json() == null ? 0 : request.json().optLong("depositAmount");
            if (index < 0 || amount <= 0) {
                return error(422, "00002", "invalid deposit");
            }
            JSONObject account = accounts.getJSONObject(index);
            long before = sdk.getLong("balance");
            if (before + amount > sdk.optLong("balanceLimit", Long.MAX_VALUE)) {
                return error(422, "10730", "balance limit exceeded");
            }
            sdk.put("balance", before + amount);
            String id = digits(20);
            String when = format(new Date());
            sdk.getJSONArray("transactions").put(0, transaction(id, "DEPOSIT", when, account.getString("bankKanjiName"), amount)
                    .put("bankName", account.getString("bankKanjiName")).put("bankBranchName", account.getString("branchKanjiName")));
            return Backend.Response.json(new JSONObject().put("transactionId", id).put("depositDatetime", when)
                    .put("depositAmount", amount).put("bankName", account.getString("bankKanjiName"))
                    .put("branchName", account.getString("branchKanjiName")).put("balanceBeforeDeposit", before)
                    .put("balanceAfterDeposit", before + amount).put("depositIconImageUrl", account.getString("bankIconImageUrl")));
        });
        backend.route("/v1/direct-debit/contract-url", request -> {
            String receptionId = UUID.randomUUID().toString();
            sdk(backend).getJSONObject("directDebits").put(receptionId, String.valueOf(request.param("contractId")));
            return Backend.Response.json(new JSONObject()
                    .put("accountRegistrationUrl", "http://127.0.0.1:" + Backend.PORT + "/v1/direct-debit/contract-site?contractId="
                            + request.param("contractId") + "&siteId=" + receptionId)
                    .put("internetDirectDebitReceptionId", receptionId).put("bankSiteDirectConnectionFlag", false)
                    .put("bankSiteDomains", new JSONArray().put("127.0.0.1")).put("externalBrowserDisplayUrls", new JSONArray()));
        });
        backend.route("/v1/direct-debit/contract-site", request -> contractSite(backend, request));
        backend.route("/v1/direct-debit/result", request -> {
            String id = String.valueOf(request.param("directDebitResultId"));
            if (!sdk(backend).getJSONObject("directDebits").has(id)) {
                return error(404, "10404", "no direct debit");
            }
            // OK once the contract site registered an account for the reception, else the user left it: CANCEL
            String result = sdk(backend).getJSONObject("registeredDirectDebits").has(id) ? "OK" : "CANCEL";
            return Backend.Response.json(new JSONObject().put("directDebitRegistrationResultCode", result)
                    .put("directDebitLinkResultCode", result).put("accountDuplicationCheckResultCode", "NO_DUPLICATION")
                    .put("amlScreeningResultCode", "OK").put("fundTransferAccountPromotionFlag", false)
                    .put("nationalityCode", "JAPAN"));
        });
        backend.route("/v1/cash-register-charge/supplement", request -> Backend.Response.json(new JSONObject()
                .put("depositSupplementsText", sdk(backend).getString("cashRegisterChargeSupplement"))));
        backend.route("/v1/cash-register-charge/merchant", request -> Backend.Response.json(sdk(backend).getJSONObject("cashRegisterChargeMerchant")));
        backend.route("/v1/cash-register-charge/barcode", request -> {
            if (!authorized(backend, request)) {
                return unauthorized();
            }
            String depositToken = UUID.randomUUID().toString();
            String barcode = digits(16);
            Date created = new Date();
            sdk(backend).getJSONObject("chargeTokens").put(depositToken, new JSONObject().put("depositStatus", "WAITING")
                    .put("barcode", barcode).put("created", created.getTime()));
            return Backend.Response.json(new JSONObject().put("depositToken", depositToken).put("barcode", barcode)
                    .put("depositQrcode", barcode).put("createDatetime", format(created))
                    .put("validatedDatetime", format(new Date(created.getTime() + BARCODE_SECONDS * 1000)))
                    .put("validPeriodSeconds", BARCODE_SECONDS));
        });
        backend.route("/v1/cash-register-charge/token/status", request -> {
            JSONObject token = sdk(backend).getJSONObject("chargeTokens").optJSONObject(String.valueOf(request.param("chargeToken")));
            if (token == null) {
                return error(404, "10404", "charge token not found");
            }
            JSONObject status = new JSONObject().put("depositStatus", token.getString("depositStatus"));
            for (String key : new String[] {"storeDisplayName", "depositAmount", "depositCompletedDatetime", "transactionId", "depositProcessingResultCode", "depositIconImageUrl"}) {
                status.put(key, token.opt(key) == null ? JSONObject.NULL : token.opt(key));
            }
            return Backend.Response.json(status);
        });
        // A store's register reading the charge barcode and taking the cash: charges the balance and completes the token.
        backend.route("/v1/stores/cash-register-charges", request -> charge(backend, request));

        // eKYC and terms
        backend.route("/v1/ekyc/application-url", request -> Backend.Response.json(new JSONObject()
                .put("ekycApplicationUrl", "http://127.0.0.1:" + Backend.PORT + "/v1/ekyc/application")));
        backend.route("/v1/ekyc/fault-reasons", request -> Backend.Response.json(sdk(backend).getJSONObject("ekycFaultReasons")));
        backend.route("/v1/ekyc/cancel", request -> {
            if (!authorized(backend, request)) {
                return unauthorized();
            }
            sdk(backend).getJSONObject("customerStatus").put("ekycStatus", "SCREENING_NOT");
            return ok();
        });
        backend.route("/v1/terms-of-service", request -> {
            // The app repeats termsOfServiceType once per type; the query map joins the values with commas.
            String type = request.param("termsOfServiceType");
            List<String> wanted = type == null ? List.of() : List.of(type.split(","));
            JSONArray terms = sdk(backend).getJSONArray("termsOfServices");
            JSONArray found = new JSONArray();
            for (int i = 0; i < terms.length(); i++) {
                if (wanted.isEmpty() || wanted.contains(terms.getJSONObject(i).getString("termsOfServiceType"))) {
                    found.put(terms.getJSONObject(i));
                }
            }
            return Backend.Response.json(new JSONObject().put("termsOfServices", found));
        });
        backend.route("/v1/terms-of-service/agreements/check", request -> {
            JSONObject sdk = sdk(backend);
            JSONArray terms = sdk.getJSONArray("termsOfServices");
            JSONObject agreed = sdk.getJSONObject("agreements");
            JSONArray due = new JSONArray();
            for (int i = 0; i < terms.length(); i++) {
                JSONObject term = terms.getJSONObject(i);
                String type = term.getString("termsOfServiceType");
                if (agreed.has(type) && !agreed.getString(type).equals(term.getString("termsOfServiceVersion"))) {
                    due.put(term);
                }
            }
            return Backend.Response.json(new JSONObject().put("termsOfServices", due));
        });
        backend.route("/v1/terms-of-service/agreements", request -> {
            JSONArray items = request.json() == null ? new JSONArray() : request.json().optJSONArray("termsOfCustomerAgreements");
            JSONObject agreed = sdk(backend).getJSONObject("agreements");
            for (int i = 0; items != null && i < items.length(); i++) {
                agreed.put(items.getJSONObject(i).getString("termsOfServiceType"), items.getJSONObject(i).getString("termsOfServiceVersion"));
            }
            return Backend.Response.json(new JSONObject().put("termsOfCustomerAgreements", items == null ? new JSONArray() : items));
        });
    }

    // region State and helpers

    /** The SDK's part of the backend state (seed.json "sdk"), with the maps the routes fill. */
    static JSONObject sdk(Backend backend) throws JSONException {
        synchronized (backend.state) {
            JSONObject sdk = backend.state.optJSONObject("sdk");
            if (sdk == null) {
                sdk = new JSONObject();
                backend.state.put("sdk", sdk);
            }
            for (String map : new String[] {"devices", "tokens", "refreshTokens", "smsCodes", "linkTokens", "paymentTokens",
                    "chargeTokens", "directDebits", "agreements", "giftCodes", "identityPresets", "addresses",
                    "registeredDirectDebits", "temporaryTokens"}) {
                if (!sdk.has(map)) {
                    sdk.put(map, new JSONObject());
                }
            }
            return sdk;
        }
    }

    /**
     * A token for the device and client the request names: a JWT whose payload carries the client id (sgc_cid) and
     * the device identification code (aud), which the SDK checks before sending it.
     */
    private static Backend.Response issueToken(Backend backend, Backend.Request request) throws Exception {
        String clientId = header(request, "X-SGC-CLIENT-ID");
        String deviceId = header(request, "X-SGC-DEVICE-ID");
        if (clientId == null || deviceId == null) {
            return error(401, "00005", "client or device not identified");
        }
        String code = request.param("spCode");
        if (code != null) {
            // the authorization code of the web login (WebAuthRoutes), once, with the PKCE code verifier as authCode
            String verifier = request.param("authCode");
            synchronized (backend.state) {
                JSONObject entry = WebAuthRoutes.authCode(backend, code);
                if (entry == null || entry.optBoolean("used") || verifier == null
                        || !entry.getString("codeChallenge").equals(Base64.getUrlEncoder().withoutPadding().encodeToString(
                                java.security.MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8))))) {
                    return error(422, "00002", "authorization code or code verifier is invalid");
                }
                entry.put("used", true);
            }
        }
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String payload = new JSONObject().put("sgc_cid", clientId).put("aud", deviceId).put("jti", UUID.randomUUID().toString()).toString();
        String token = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        String refreshToken = UUID.randomUUID().toString();
        JSONObject sdk = sdk(backend);
        sdk.getJSONObject("tokens").put(token, deviceId);
        sdk.getJSONObject("refreshTokens").put(refreshToken, deviceId);
        return Backend.Response.json(new JSONObject().put("token", token).put("refreshToken", refreshToken));
    }

    /** The access token of the Authorization header ("Bearer x"), or null. */
    private static String token(Backend.Request request) {
        String authorization = header(request, "Authorization");
        return authorization == null ? null : authorization.replaceFirst("^Bearer", "").trim();
    }

    private static boolean authorized(Backend backend, Backend.Request request) throws JSONException {
        String token = token(request);
        return token != null && sdk(backend).getJSONObject("tokens").has(token);
    }

    static String header(Backend.Request request, String name) {
        for (Map.Entry<String, List<String>> entry : request.headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    private static Backend.Response updateCustomer(Backend backend, Backend.Request request, String... pairs) throws Exception {
        if (!authorized(backend, request)) {
            return unauthorized();
        }
        copy(request.json(), sdk(backend).getJSONObject("customer"), pairs);
        return ok();
    }

    /**
     * Keeps the entries sent (a JSON array, or the array under the given key of a JSON object) on the customer: each
     * entry's fields that the customer has (names, address, identity items), as GET /v1/customers reads them back.
     */
    private static Backend.Response keepEach(Backend backend, Backend.Request request, String key) throws Exception {
        if (!authorized(backend, request)) {
            return unauthorized();
        }
        JSONArray entries = request.body.startsWith("[") ? new JSONArray(request.body)
                : request.json() == null ? null : request.json().optJSONArray(key);
        if (entries == null) {
            return error(422, "00002", "no " + key);
        }
        JSONObject customer = sdk(backend).getJSONObject("customer");
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            for (String field : entry == null ? List.<String>of() : keys(entry)) {
                if (customer.has(field)) {
                    customer.put(field, entry.get(field));
                }
            }
        }
        return ok();
    }

    /**
     * The check of the customer data before it is registered: the names, date of birth (yyyy-MM-dd), nationality,
     * a 7-digit postal code, prefecture, address and job must be given (else 10120, an invalid value), and a
     * recruitLinkToken must be one of a completed link ID login.
     */
    private static Backend.Response checkCustomer(Backend backend, Backend.Request request) throws Exception {
        JSONObject body = request.json();
        for (String field : new String[] {"kanjiLastName", "kanjiFirstName", "katakanaLastName", "katakanaFirstName",
                "dateOfBirth", "nationalityCode", "postalCode", "prefecture", "address", "jobCode"}) {
            if (body == null || body.optString(field).isEmpty()) {
                return error(422, "10120", field + " is missing");
            }
        }
        if (!body.getString("dateOfBirth").matches("\\d{4}-\\d{2}-\\d{2}") || !body.getString("postalCode").matches("\\d{7}")) {
            return error(422, "10120", "dateOfBirth or postalCode is invalid");
        }
        String link = body.optString("recruitLinkToken");
        if (!link.isEmpty() && !"LINK_COMPLETED".equals(sdk(backend).getJSONObject("linkTokens").optString(link))) {
            return error(422, "10120", "recruitLinkToken is not of a completed link");
        }
        return ok();
    }

    /**
     * The link ID login page of a link token (the loginUrl of /v1/link-id/login-url): a login form (GET); its POST
     * finishes the login, which completes the link, and answers the completion page (a link carrying "completed"),
     * which closes to about:blank. Until then the link's result stays CANCEL.
     */
    private static Backend.Response linkLogin(Backend backend, Backend.Request request) throws Exception {
        String token = String.valueOf(request.param("token"));
        JSONObject links = sdk(backend).getJSONObject("linkTokens");
        if (!links.has(token)) {
            return error(404, "10404", "no link token");
        }
        if (request.param("completed") != null) {
            return Backend.Response.html("<html><body><p>連携が完了しました</p><a href=\"about:blank\">閉じる</a></body></html>");
        }
        if (!"POST".equals(request.method)) {
            return Backend.Response.html("<html><body><form method=\"post\" action=\"/v1/link-id/login\">"
                    + "<input type=\"hidden\" name=\"token\" value=\"" + token + "\"><button type=\"submit\">ログイン</button>"
                    + "</form></body></html>");
        }
        links.put(token, "LINK_COMPLETED");
        return Backend.Response.html("<html><body><a href=\"/v1/link-id/login?token=" + token + "&completed\">次へ</a></body></html>");
    }

    /** Copies request fields into the target: pairs of (request key, target key). */
    private static void copy(JSONObject from, JSONObject to, String... pairs) throws Exception {
        for (int i = 0; from != null && i + 1 < pairs.length; i += 2) {
            if (from.has(pairs[i])) {
                to.put(pairs[i + 1], from.get(pairs[i]));
            }
        }
    }

    /**
     * A store's payment with a barcode the app showed: the amount leaves the balance, a PAYMENT transaction is
     * recorded and the token's status becomes FINISHED (FAILURE with INSUFFICIENT_AMOUNT_ERROR when it does not
     * cover the amount).
     */
    private static Backend.Response pay(Backend backend, Backend.Request request) throws Exception {
        JSONObject sdk = sdk(backend);
        JSONObject tokens = sdk.getJSONObject("paymentTokens");
        String barcode = request.param("barcode");
        long amount = Long.parseLong(request.param("amount"));
        String storeName = request.param("storeName") == null ? "Store" : request.param("storeName");
        for (String key : keys(tokens)) {
            JSONObject token = tokens.getJSONObject(key);
            if (!token.getString("barcode").equals(barcode) || !"WAITING".equals(token.getString("paymentStatus"))) {
                continue;
            }
            long balance = sdk.getLong("balance");
            token.put("storeDisplayName", storeName).put("paymentAmount", amount);
            if (balance < amount) {
                token.put("paymentStatus", "FAILURE").put("paymentProcessingResultCode", "INSUFFICIENT_AMOUNT_ERROR");
                return error(422, "10027", "insufficient balance");
            }
            sdk.put("balance", balance - amount);
            String id = digits(20);
            String when = format(new Date());
            token.put("paymentStatus", "FINISHED").put("paymentProcessingResultCode", "SUCCESS")
                    .put("paymentCompletedDatetime", when).put("transactionId", id);
            sdk.getJSONArray("transactions").put(0, transaction(id, "PAYMENT", when, storeName, amount));
            return Backend.Response.json(new JSONObject().put("transactionId", id).put("balance", balance - amount));
        }
        return error(404, "10404", "no waiting payment for this barcode");
    }

    /** Attempts with an unknown code before the gift code input is locked (error 10726). */
    static final int GIFT_CODE_ATTEMPTS = 5;

    /**
     * Redeems a gift code of the seed: its value goes to the balance and a DEPOSIT transaction is recorded. An unknown
     * code answers 10724 (after GIFT_CODE_ATTEMPTS of them, 10726), a used one 10725, an expired one 10728, and one
     * whose value would take the balance over the limit 10730.
     */
    private static Backend.Response redeemGiftCode(Backend backend, Backend.Request request) throws Exception {
        if (!authorized(backend, request)) {
            return unauthorized();
        }
        JSONObject sdk = sdk(backend);
        int failures = sdk.optInt("giftCodeFailures", 0);
        if (failures >= GIFT_CODE_ATTEMPTS) {
            return error(422, "10726", "too many wrong gift codes");
        }
        JSONObject gift = sdk.getJSONObject("giftCodes").optJSONObject(String.valueOf(request.param("giftCode")));
        if (gift == null) {
            sdk.put("giftCodeFailures", failures + 1);
            return error(422, "10724", "invalid gift code");
        }
        if (gift.optBoolean("redeemed")) {
            return error(422, "10725", "gift code already redeemed");
        }
        if (gift.optBoolean("expired")) {
            return error(422, "10728", "gift code expired");
        }
        long amount = gift.getLong("amount");
        long balance = sdk.getLong("balance");
        if (balance + amount > sdk.optLong("balanceLimit", Long.MAX_VALUE)) {
            return error(422, "10730", "balance limit exceeded");
        }
        gift.put("redeemed", true);
        sdk.put("giftCodeFailures", 0);
        sdk.put("balance", balance + amount);
        sdk.getJSONArray("transactions").put(0, transaction(digits(20), "DEPOSIT", now(), "Gift code", amount));
        return ok();
    }

    /**
     * A store's register charging with a barcode the app showed: the amount goes to the balance (up to the balance
     * limit, else FAILURE with OVER_VALUE_UPPER_LIMIT_ERROR), a DEPOSIT_BY_REGISTER transaction is recorded and the
     * token's status becomes FINISHED.
     */
    private static Backend.Response charge(Backend backend, Backend.Request request) throws Exception {
        JSONObject sdk = sdk(backend);
        JSONObject tokens = sdk.getJSONObject("chargeTokens");
        String barcode = request.param("barcode");
        long amount = Long.parseLong(request.param("amount"));
        JSONObject merchant = sdk.getJSONObject("cashRegisterChargeMerchant");
        String storeName = merchant.optString("cashRegisterDepositMerchantName", "Store");
        for (String key : keys(tokens)) {
            JSONObject token = tokens.getJSONObject(key);
            if (!barcode.equals(token.optString("barcode")) || !"WAITING".equals(token.getString("depositStatus"))) {
                continue;
            }
            long balance = sdk.getLong("balance");
            token.put("storeDisplayName", storeName).put("depositAmount", amount);
            if (balance + amount > sdk.optLong("balanceLimit", Long.MAX_VALUE)) {
                token.put("depositStatus", "FAILURE").put("depositProcessingResultCode", "OVER_VALUE_UPPER_LIMIT_ERROR");
                return error(422, "10730", "balance limit exceeded");
            }
            sdk.put("balance", balance + amount);
            String id = digits(20);
            String when = format(new Date());
            token.put("depositStatus", "FINISHED").put("depositProcessingResultCode", "SUCCESS")
                    .put("depositCompletedDatetime", when).put("transactionId", id);
            sdk.getJSONArray("transactions").put(0, transaction(id, "DEPOSIT_BY_REGISTER", when, storeName, amount));
            return Backend.Response.json(new JSONObject().put("transactionId", id).put("balance", balance + amount));
        }
        return error(404, "10404", "no waiting charge for this barcode");
    }

    /** Transactions answered per page: without a limit in the request. */
    static final int TRANSACTION_PAGE = 20;

    /**
     * The history: one transaction by id or payment key; otherwise the month of baseDatetime (now when absent),
     * newest first, continuing after lastTransactionId, at most limit of them, with the months before and after that
     * hold transactions.
     */
    private static Backend.Response transactions(JSONArray all, Backend.Request request) throws Exception {
        String id = request.param("transactionId") != null ? request.param("transactionId") : request.param("paymentKey");
        JSONArray found = new JSONArray();
        if (id != null) {
            for (int i = 0; i < all.length(); i++) {
                if (id.equals(all.getJSONObject(i).getString("transactionId"))) {
                    found.put(all.getJSONObject(i));
                }
            }
            return Backend.Response.json(new JSONObject().put("transactions", found)
                    .put("previousMonthDatetime", JSONObject.NULL).put("followingMonthDatetime", JSONObject.NULL));
        }
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.JAPAN);
        month.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        String base = request.param("baseDatetime");
        String wanted = month.format(base == null ? new Date() : parse(base));
        String after = request.param("lastTransactionId");
        int limit = request.param("limit") == null ? TRANSACTION_PAGE : Integer.parseInt(request.param("limit"));
        String previous = null;
        String following = null;
        boolean skipping = after != null;
        for (int i = 0; i < all.length(); i++) {
            JSONObject transaction = all.getJSONObject(i);
            String itsMonth = month.format(parse(transaction.getString("transactionDatetime")));
            int order = itsMonth.compareTo(wanted);
            if (order < 0 && (previous == null || itsMonth.compareTo(previous) > 0)) {
                previous = itsMonth;
            } else if (order > 0 && (following == null || itsMonth.compareTo(following) < 0)) {
                following = itsMonth;
            } else if (order == 0) {
                if (skipping) {
                    skipping = !transaction.getString("transactionId").equals(after);
                } else if (found.length() < limit) {
                    found.put(transaction);
                }
            }
        }
        return Backend.Response.json(new JSONObject().put("transactions", found)
                .put("previousMonthDatetime", previous == null ? JSONObject.NULL : previous + "-01T00:00:00+09:00")
                .put("followingMonthDatetime", following == null ? JSONObject.NULL : following + "-01T00:00:00+09:00"));
    }

    private static Date parse(String datetime) throws java.text.ParseException {
        // the app sends the offset as +0000 (no colon), the seed as +09:00
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.JAPAN).parse(datetime.replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2"));
    }

    private static JSONObject transaction(String id, String type, String when, String name, long amount) throws Exception {
        String text = String.format(Locale.JAPAN, "%,d", amount);
        return new JSONObject().put("transactionId", id).put("transactionType", type).put("transactionDatetime", when)
                .put("transactionName", name).put("transactionAmountWithoutFee", text).put("transactionAmountWithFee", text)
                .put("transactionFee", "0").put("transactionIconImageUrl", "");
    }

    /**
     * The bank's direct debit contract site: a form for the branch and account number (GET); its POST registers the
     * account with the bank of the reception (siteId) and answers with the completion page (a link carrying
     * "completed"), which closes to about:blank.
     */
    private static Backend.Response contractSite(Backend backend, Backend.Request request) throws Exception {
        String siteId = String.valueOf(request.param("siteId"));
        JSONObject sdk = sdk(backend);
        String bankCode = sdk.getJSONObject("directDebits").optString(siteId, null);
        if (bankCode == null) {
            return error(404, "10404", "no direct debit");
        }
        if (request.param("completed") != null) {
            return Backend.Response.html("<html><body><p>登録が完了しました</p><a href=\"about:blank\">閉じる</a></body></html>");
        }
        String branch = request.param("branchName");
        String number = request.param("accountNumber");
        if (!"POST".equals(request.method) || branch == null || branch.isEmpty() || number == null || !number.matches("\\d{7}")) {
            return Backend.Response.html("<html><body><form method=\"post\" action=\"/v1/direct-debit/contract-site\">"
                    + "<input type=\"hidden\" name=\"siteId\" value=\"" + siteId + "\"><input name=\"branchName\">"
                    + "<input name=\"accountNumber\"><button type=\"submit\">登録</button></form></body></html>");
        }
        JSONObject bank = null;
        for (int i = 0; i < sdk.getJSONArray("banks").length(); i++) {
            if (sdk.getJSONArray("banks").getJSONObject(i).getString("bankCode").equals(bankCode)) {
                bank = sdk.getJSONArray("banks").getJSONObject(i);
            }
        }
        JSONArray accounts = sdk.getJSONArray("bankAccounts");
        int sequence = 0;
        for (int i = 0; i < accounts.length(); i++) {
            sequence = Math.max(sequence, accounts.getJSONObject(i).getInt("bankAccountSequence"));
        }
        JSONObject customer = sdk.getJSONObject("customer");
        accounts.put(new JSONObject().put("bankAccountSequence", sequence + 1).put("bankCode", bankCode)
                .put("bankAccountType", "ORDINARY_ACCOUNT").put("accountNumber", number)
                .put("bankAccountHolder", customer.getString("katakanaLastName") + " " + customer.getString("katakanaFirstName"))
                .put("defaultAccountFlag", accounts.length() == 0).put("bankKanjiName", bank == null ? "" : bank.getString("bankKanjiName"))
                .put("branchKanjiName", branch).put("bankIconImageUrl", bank == null ? "" : bank.getString("bankIconImageUrl")));
        sdk.getJSONObject("registeredDirectDebits").put(siteId, sequence + 1);
        return Backend.Response.html("<html><body><a href=\"/v1/direct-debit/contract-site?siteId=" + siteId
                + "&completed\">次へ</a></body></html>");
    }

    private static int accountIndex(JSONArray accounts, Backend.Request request) throws Exception {
        JSONObject body = request.json();
        int sequence = body == null ? -1 : body.optInt("bankAccountSequenceNumber", -1);
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getInt("bankAccountSequence") == sequence) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> keys(JSONObject object) {
        List<String> keys = new ArrayList<>();
        object.keys().forEachRemaining(keys::add);
        return keys;
    }

    private static Backend.Response ok() {
        return Backend.Response.json(new JSONObject());
    }

    /** While the state holds a forced stop message the service is stopped: the start-up calls answer 422 10534. */
    private static Backend.Response unlessStopped(Backend backend, Backend.Response answer) throws Exception {
        JSONObject message = sdk(backend).optJSONObject("forcedStopMessage");
        return message == null ? answer : error(422, "10534", message.optString("messageTitle"));
    }

    private static Backend.Response unauthorized() throws Exception {
        return error(401, "00008", "access token is invalid");
    }

    /** An error in the API's form: {code, message, errors}. */
    private static Backend.Response error(int status, String code, String message) throws Exception {
        return Backend.Response.status(status, new JSONObject().put("code", code).put("message", message).put("errors", new JSONArray()));
    }

    private static String digits(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.JAPAN);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return format.format(date);
    }

    // endregion
}
