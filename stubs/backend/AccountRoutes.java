/*
 * Stand-in for the passport server's account, favourites, delivery list and cart API (onboarding, login/restore,
 * account settings, favourites tab, delivery list, cart and the web pages the app opens).
 * Accounts live in state.accounts (keyed by barcode number, shared with ShellRoutes' getAppAuthSalt); favourite
 * products are the net store's favourites list (state.netStore.favorites, shared with SearchRoutes).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class AccountRoutes {

    static final String API = "/app/api/mpl/v4/";
    static final String CORPORATE_API = "/corporate/app/api/mpl/v4/";
    static final String EC_API = "/app/api/ecbusiness/v1/";
    static final String SITE = "http://127.0.0.1:" + Backend.PORT + "/";

    /** Result codes: the request's auth key does not match the account's salt / no such account. */
    static final int AUTH_ERROR = 100;
    static final int NO_ACCOUNT = 101;
    /** Restore: no member matches the given id (201), the id and its confirmation differ (205). */
    static final int RESTORE_NOT_FOUND = 201;
    static final int RESTORE_MISMATCH = 205;
    /** Link: the sign-in user is linked to another member already. */
    static final int LINKED_ALREADY = 203;
    /** Account deletion refused: the deletion was requested already / a card issued in a shop is in use. */
    static final int DELETE_REQUESTED = 20097;
    static final int STORE_CARD_IN_USE = 20105;
    /** Card link: the card is linked to another member. */
    static final int CARD_LINKED_ELSEWHERE = 212;
    /** Net store link: the address or password is wrong / the net store account is linked to another member. */
    static final int NET_STORE_LOGIN_FAILED = 2;
    static final int NET_STORE_IN_USE = 201;
    /** Hash prefix the app puts before a LINE user id (SignUpSettingsFragment, RestoreIDFragment). */
    static final String LINE_HASH_PREFIX = "SALT_PLACEHOLDER";

    /** Web pages the app opens (res/values/strings_account.xml), each served as a plain page. */
    static final String[] PAGES = {
        "terms", "help", "help/all", "help/restoreMail", "help/sns", "help/socialLinkage", "lineMigrate",
        "creditcardRegister", "existMail", "netStoreRegister", "paymentSettings", "prepaidManagement", "creditcard",
        "member", "mailMagazine", "contact", "contact/all", "howToPurchase", "notice", "notice/all", "privacy",
        "privacy/group", "eula", "openSource", "tradingLaw", "company", "app", "support/bugReport", "support", "netStore",
        "mailChange", "restoreSns", "close/summer", "close/summerIe", "close/summerNormal", "close/winterApp",
        "close/winterNormal", "error/serviceStart", "error/multipleAccounts", "review/disposition"
    };

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(Backend backend) {
        // ---- registration and account ----
        // A new member: a fresh 13-digit barcode number, 4-digit PIN and auth salt.
        Backend.Handler regist = request -> {
            synchronized (backend.state) {
                JSONObject accounts = accounts(backend);
                String barcodeNo;
                do {
                    barcodeNo = "2" + digits(12);
                } while (accounts.has(barcodeNo));
                JSONObject account = newAccount(barcodeNo);
                accounts.put(barcodeNo, account);
                return ok().put("barcodeNo", barcodeNo).put("barcodePin", account.getString("barcodePin"))
                        .put("app_auth_salt", account.getString("appAuthSalt")).let();
            }
        };
        backend.route(CORPORATE_API + "registAccountApp", regist);
        backend.route(API + "registAccountApp", regist);

        backend.route(API + "getAccountInfo", request -> member(backend, request, account -> ok(accountInfo(account))));

        // User settings: nickname, birthday (yyyyMMdd or empty), gender, icon (Base64 image, "DELETE" or "").
        Backend.Handler update = request -> member(backend, request, account -> {
            String nickName = request.param("nickName");
            String birthday = request.param("birthday");
            if (nickName != null && nickName.length() > 15) {
                return error(2, "nickname too long");
            }
            if (birthday != null && !birthday.isEmpty() && !birthday.matches("\\d{8}")) {
                return error(3, "birthday must be yyyyMMdd");
            }
            if (nickName != null) {
                account.put("nickName", nickName);
            }
            if (birthday != null) {
                account.put("birthday", birthday);
            }
            String gender = request.param("gender");
            if (gender != null) {
                account.put("gender", gender);
            }
            String icon = request.param("iconFile");
            if ("DELETE".equals(icon)) {
                account.put("iconUrl", "");
                account.put("iconVersion", account.optInt("iconVersion") + 1);
            } else if (icon != null && !icon.isEmpty()) {
                account.put("icon", icon);
                account.put("iconUrl", SITE + "app/web/icon/" + account.getString("barcodeNo"));
                account.put("iconVersion", account.optInt("iconVersion") + 1);
            }
            return ok(accountInfo(account));
        });
        backend.route(API + "updateAccount", update);

        // ---- restore ----
        // By mail (oldBarcodeNo = the member's mail; oldBarcodePin = the address again on the in-app restore screen,
        // or the net store password on the start screen's dialog), by card (oldBarcodeNo = the card's PIN or the
        // member's birthday yyyyMMdd, oldBarcodePin = the card number: the member's barcode number or a linked
        // card's cardNo) or a linked sign-in service (oldBarcodeNo = the service's user id). A wrong mail or card
        // pair is refused with 205; a restored member gets a new salt.
        backend.route(API + "changeBarcode", request -> {
            String idType = request.param("idType");
            String id = request.param("oldBarcodeNo");
            String key = request.param("oldBarcodePin");
            synchronized (backend.state) {
                JSONObject found = null;
                if ("1".equals(idType)) {
                    JSONObject account = findBy(backend, "mail", id);
                    boolean keyMatches = key != null && !key.isEmpty()
                            && (key.equals(id) || account != null && key.equals(account.optString("mailPassword")));
                    if (account == null || !keyMatches) {
                        return error(RESTORE_MISMATCH, "mail address and password or confirmation do not match");
                    }
                    found = account;
                } else if ("2".equals(idType)) {
                    JSONObject account = findByCard(backend, key);
                    boolean secretMatches = id != null && !id.isEmpty()
                            && (id.equals(account == null ? null : account.optString("barcodePin")) || id.equals(account == null ? null : account.optString("birthday")));
                    if (account == null || !secretMatches) {
                        return error(RESTORE_MISMATCH, "card number and PIN or birthday do not match");
                    }
                    found = account;
                } else if ("3".equals(idType)) {
                    found = id != null && md5(LINE_HASH_PREFIX + id).equals(key) ? findBy(backend, "lineUserId", id) : null;
                } else if (snsField(idType) != null) {
                    found = findBy(backend, snsField(idType), id);
                }
                if (found == null) {
                    return error(RESTORE_NOT_FOUND, "no member matches");
                }
                return restored(found);
            }
        });

        // The web restore (restoreType/restoreId/restoreKey) and the two-step LINE restore of the start screen:
        // restoreId alone names the member linked to that sign-in user (its barcode number is answered); with
        // restoreKey (the LINE mid) the member of barcodeNo gets a new salt when the key is its own.
        backend.route(CORPORATE_API + "restoreAccount", request -> {
            String type = request.param("restoreType");
            String id = request.param("restoreId");
            String key = request.param("restoreKey");
            String field = "3".equals(type) ? "lineUserId" : snsField(type);
            if (field == null) {
                return error(RESTORE_NOT_FOUND, "unknown restore type");
            }
            synchronized (backend.state) {
                JSONObject account = id != null && !id.isEmpty() ? findBy(backend, field, id)
                        : accounts(backend).optJSONObject(String.valueOf(request.param("barcodeNo")));
                if (account == null) {
                    return error(RESTORE_NOT_FOUND, "no member matches");
                }
                if (key == null || key.isEmpty()) {
                    return ok().put("barcodeNo", account.getString("barcodeNo")).let();
                }
                String expected = "3".equals(type) ? account.optString("lineMid") : account.optString(field);
                if (expected.isEmpty() || !expected.equals(key)) {
                    return error(RESTORE_NOT_FOUND, "restore key does not match");
                }
                return restored(account);
            }
        });

        // ---- links (account linkage settings) ----
        // LINE link: the LINE user id with its hash; a user linked to another member is refused.
        backend.route(API + "snsLogin", request -> member(backend, request, account -> {
            String lineUserId = request.param("lineuserId");
            if (lineUserId == null || !md5(LINE_HASH_PREFIX + lineUserId).equals(request.param("lineuserId_hash"))) {
                return error(2, "LINE user hash does not match");
            }
            JSONObject other = findBy(backend, "lineUserId", lineUserId);
            if (other != null && other != account) {
                return error(LINKED_ALREADY, "linked to another member");
            }
            account.put("lineUserId", lineUserId).put("lineLinked", true);
            return ok(accountInfo(account));
        }));
        // Unlinks: LINE and mail account (verifyLogin), card and phone (regVerifyLogin), a named service (snsVerifyLogin, SNS).
        backend.route(API + "verifyLogin", request -> member(backend, request, account -> {
            account.put("lineLinked", false).put("lineUserId", "").put("emailLinked", false);
            return ok(accountInfo(account));
        }));
        backend.route(API + "regVerifyLogin", request -> member(backend, request, account -> {
            account.put("mujiCardLinked", false).put("phoneLinked", false);
            return ok(accountInfo(account));
        }));
        backend.route(API + "snsVerifyLogin", request -> member(backend, request, account -> {
            String sns = String.valueOf(request.param("SNS"));
            switch (sns) {
                case "google":
                    account.put("googleLinked", false).put("googleId", "");
                    break;
                case "apple":
                    account.put("appleLinked", false).put("appleId", "");
                    break;
                case "facebook":
                    account.put("facebookId", "");
                    break;
                case "twitter":
                    account.put("twitterId", "");
                    break;
                default:
                    return error(2, "unknown service " + sns);
            }
            return ok(accountInfo(account));
        }));

        // ---- push settings ----
        // A flag "1" turns that message off, "0" (a new member's) leaves it on (PushStatus).
        backend.route(API + "getPushStatus", request -> member(backend, request, account -> ok()
                .put("remindMessageFlag", account.optString("remindMessageFlag", "0"))
                .put("campaignMessageFlag", account.optString("campaignMessageFlag", "0")).let()));
        backend.route(API + "updatePushStatus", request -> member(backend, request, account -> {
            String remind = request.param("remindMessageFlag");
            String campaign = request.param("campaignMessageFlag");
            if (!flag(remind) || !flag(campaign)) {
                return error(2, "flags must be 0 or 1");
            }
            account.put("remindMessageFlag", remind).put("campaignMessageFlag", campaign);
            return ok().put("remindMessageFlag", remind).put("campaignMessageFlag", campaign).let();
        }));

        // ---- web login, cart ----
        // The page the app opens after the auto-login redirect: the given URL with the member's barcode number.
        backend.route(API + "requestRedirect", request -> member(backend, request, account -> {
            String redirect = request.param("redirectUrl");
            if (redirect == null || redirect.isEmpty()) {
                return error(2, "redirectUrl is empty");
            }
            return ok().put("loginUrl", redirect + (redirect.contains("?") ? "&" : "?") + "barcodeNo=" + account.getString("barcodeNo")).let();
        }));
        backend.route(MembershipRoutes.MCH + "hasShoppingCart", request -> member(backend, request, account -> ok()
                .put("cartItem", quantity(account.optJSONArray("cart"))).let()));
        // Cart: jan_list (comma separated, one each) or jan + qty.
        backend.route(API + "addCart", request -> member(backend, request, account -> {
            JSONObject store = backend.state.optJSONObject("netStore");
            List<String> jans = split(request.param("jan_list"));
            int qty = 1;
            if (jans.isEmpty() && request.param("jan") != null) {
                jans.add(request.param("jan"));
                qty = parseInt(request.param("qty"), 1);
            }
            if (jans.isEmpty() || qty < 1) {
                return error(2, "nothing to add");
            }
            for (String jan : jans) {
                if (sku(store, jan) == null) {
                    return error(3, "unknown JAN code " + jan);
                }
            }
            JSONArray cart = array(account, "cart");
            for (String jan : jans) {
                JSONObject line = null;
                for (int i = 0; i < cart.length(); i++) {
                    if (jan.equals(cart.getJSONObject(i).optString("jan"))) {
                        line = cart.getJSONObject(i);
                    }
                }
                if (line == null) {
                    cart.put(new JSONObject().put("jan", jan).put("qty", qty));
                } else {
                    line.put("qty", line.optInt("qty") + qty);
                }
            }
            return ok().put("cartItem", quantity(cart)).let();
        }));

        // ---- favourites ----
        backend.route(API + "getFavoriteItemList", request -> member(backend, request, account -> {
            JSONObject store = backend.state.optJSONObject("netStore");
            JSONArray items = new JSONArray();
            for (String jan : favorites(store, account.getString("barcodeNo"))) {
                JSONObject sku = sku(store, jan);
                if (sku != null) {
                    items.put(item(sku, jan).put("add_date", today()).put("noExistItemSummary", "0")
                            .put("noNetHandling", "0").put("noInventory", "0").put("addCartButtonFlag", "1")
                            .put("orderItemFlag", "0").put("bargainFlag", "0").put("fewInventory", "0"));
                }
            }
            return ok().put("items", page(items, request)).put("count", items.length()).let();
        }));
        backend.route(API + "getFavoriteNewsList", request -> member(backend, request, account -> {
            JSONArray news = new JSONArray();
            JSONArray ids = array(account, "favoriteNews");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject article = catalog(backend, "news", "newsid", ids.getString(i));
                if (article != null) {
                    news.put(article);
                }
            }
            return ok().put("news", page(news, request)).put("count", news.length()).let();
        }));
        backend.route(API + "getNewsSearch", request -> member(backend, request, account -> {
            JSONObject article = catalog(backend, "news", "newsid", request.param("newsid"));
            return article == null ? error(2, "no such article") : ok().put("news", new JSONArray().put(article)).let();
        }));
        backend.route(API + "getFavoriteEventList", request -> member(backend, request, account -> {
            JSONArray events = new JSONArray();
            JSONArray ids = array(account, "favoriteEvents");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject event = catalog(backend, "events", "event_id", ids.getString(i));
                if (event != null) {
                    events.put(event);
                }
            }
            return ok().put("events", events).put("total", events.length()).let();
        }));
        backend.route(API + "update_favorite_event", request -> member(backend, request, account -> {
            String id = request.param("event_id");
            if (catalog(backend, "events", "event_id", id) == null) {
                return error(2, "no such event");
            }
            JSONArray favorites = array(account, "favoriteEvents");
            JSONArray kept = new JSONArray();
            for (int i = 0; i < favorites.length(); i++) {
                if (!id.equals(favorites.getString(i))) {
                    kept.put(favorites.getString(i));
                }
            }
            if ("1".equals(request.param("favorite_flag"))) {
                kept.put(id);
            }
            account.put("favoriteEvents", kept);
            return ok().put("total", kept.length()).let();
        }));

        // ---- delivery list ----
        backend.route(API + "getDeliveryList", request -> member(backend, request, account -> {
            JSONObject store = backend.state.optJSONObject("netStore");
            JSONArray items = new JSONArray();
            JSONArray deliveries = array(account, "deliveries");
            for (int i = 0; i < deliveries.length(); i++) {
                JSONObject line = deliveries.getJSONObject(i);
                JSONObject sku = sku(store, line.getString("jan"));
                if (sku != null) {
                    items.put(item(sku, line.getString("jan")).put("qty", line.getInt("qty")).put("sequence_no", i + 1)
                            .put("add_date", line.optString("add_date")).put("shop_cd", ""));
                }
            }
            return ok().put("items", items).let();
        }));
        // The whole list as the app has it now ("items": JSON array of jan, qty 1..10, sequence_no, add_date).
        backend.route(API + "registDeliveryList", request -> member(backend, request, account -> {
            JSONObject store = backend.state.optJSONObject("netStore");
            JSONArray sent;
            try {
                sent = new JSONArray(String.valueOf(request.param("items")));
            } catch (JSONException e) {
                return error(2, "items is not a JSON array");
            }
            JSONArray list = new JSONArray();
            for (int i = 0; i < sent.length(); i++) {
                JSONObject line = sent.getJSONObject(i);
                String jan = line.optString("jan");
                int qty = line.optInt("qty", 0);
                if (sku(store, jan) == null) {
                    return error(3, "unknown JAN code " + jan);
                }
                if (qty < 1 || qty > 10) {
                    return error(4, "quantity out of range for " + jan);
                }
                String added = line.optString("add_date");
                list.put(new JSONObject().put("jan", jan).put("qty", qty).put("add_date", added.isEmpty() ? today() : added));
            }
            account.put("deliveries", list);
            return ok().put("total", list.length()).let();
        }));

        // ---- shops of the onboarding follow screen ----
        Backend.Handler shops = request -> {
            synchronized (backend.state) {
                JSONObject seed = backend.state.optJSONObject("account");
                JSONArray list = seed == null ? null : seed.optJSONArray("shops");
                return ok().put("shops", list == null ? new JSONArray() : list).let();
            }
        };
        backend.route(API + "getAllStoreList", shops);
        // ---- shops within `dist` km of the device (great-circle distance), nearest first ----
        backend.route(API + "getNearestStoreList", request -> {
            double latitude = parseDouble(request.param("latitude"));
            double longitude = parseDouble(request.param("longitude"));
            double dist = parseDouble(request.param("dist"));
            synchronized (backend.state) {
                JSONObject seed = backend.state.optJSONObject("account");
                JSONArray list = seed == null ? null : seed.optJSONArray("shops");
                List<JSONObject> near = new ArrayList<>();
                for (int i = 0; list != null && i < list.length(); i++) {
                    if (km(latitude, longitude, list.getJSONObject(i)) <= dist) {
                        near.add(list.getJSONObject(i));
                    }
                }
                near.sort(Comparator.comparingDouble(shop -> km(latitude, longitude, shop)));
                return ok().put("shops", new JSONArray(near)).let();
            }
        });

        // ---- member card link (creditCardId: 12 digits, creditCardBirthday: yyyyMMdd) ----
        backend.route(API + "getSecureToken", request -> member(backend, request, account -> {
            String cardNo = request.param("creditCardId");
            String birthday = request.param("creditCardBirthday");
            if (cardNo == null || !cardNo.matches("\\d{12}") || birthday == null || !birthday.matches("\\d{8}")) {
                return error(2, "card number or birthday is malformed");
            }
            JSONObject holder = findByCard(backend, cardNo);
            if (holder != null && holder != account) {
                return error(CARD_LINKED_ELSEWHERE, "card is linked to another member");
            }
            if (holder == null) {
                array(account, "cards").put(new JSONObject().put("cardNo", cardNo).put("birthday", birthday));
            }
            account.put("mujiCardLinked", true);
            return ok(accountInfo(account));
        }));

        // ---- net store link: login check (basicRegLogin), link (regSnsLogin), customer code (getCustomerInfo) ----
        // Net store accounts: state.account.netStoreMembers [{mail, password, customerCode}].
        backend.route(API + "basicRegLogin", request -> member(backend, request, account -> {
            JSONObject netMember = netStoreMember(backend, request.param("ecMailAddress"), request.param("ecPassword"));
            if (netMember == null) {
                return error(NET_STORE_LOGIN_FAILED, "net store address or password is wrong");
            }
            JSONObject other = findBy(backend, "mail", netMember.getString("mail"));
            if (other != null && other != account) {
                return error(NET_STORE_IN_USE, "net store account is linked to another member");
            }
            return ok().let();
        }));
        backend.route(API + "regSnsLogin", request -> member(backend, request, account -> {
            JSONObject netMember = netStoreMember(backend, request.param("ecMailAddress"), request.param("ecPassword"));
            if (netMember == null) {
                return error(NET_STORE_LOGIN_FAILED, "net store address or password is wrong");
            }
            JSONObject other = findBy(backend, "mail", netMember.getString("mail"));
            if (other != null && other != account) {
                return error(LINKED_ALREADY, "net store account is linked to another member");
            }
            account.put("mail", netMember.getString("mail")).put("mailPassword", netMember.getString("password"))
                    .put("customerCode", netMember.optString("customerCode")).put("velvaZaLinked", true).put("emailLinked", true);
            return ok(accountInfo(account));
        }));
        backend.route(API + "getCustomerInfo", request -> member(backend, request, account ->
                account.optBoolean("velvaZaLinked") ? ok().put("customerCode", account.optString("customerCode")).let()
                        : error(2, "net store is not linked")));

        // ---- review counts of the member (review list screen) ----
        backend.route(API + "getReviewList", request -> member(backend, request, account -> {
            JSONArray reviews = array(account, "reviews");
            int helpful = 0;
            for (int i = 0; i < reviews.length(); i++) {
                helpful += reviews.getJSONObject(i).optInt("helpful");
            }
            return ok().put("review", count(reviews.length())).put("helpful", count(helpful))
                    .put("follow_to", count(array(account, "following").length()))
                    .put("follow_from", count(array(account, "followers").length()))
                    .put("clip", count(array(account, "clips").length())).let();
        }));

        // ---- account deletion ----
        backend.route(EC_API + "deleteMemberCheck", request -> member(backend, request, account -> {
            if (account.optBoolean("deleteRequested")) {
                return error(DELETE_REQUESTED, "deletion was requested already");
            }
            if (account.optBoolean("storeCardInUse")) {
                return error(STORE_CARD_IN_USE, "a card issued in a shop is in use");
            }
            return ok().let();
        }));
        backend.route(EC_API + "deleteMember", request -> member(backend, request, account -> {
            account.put("velvaZaLinked", false);
            return ok().let();
        }));
        backend.route(EC_API + "deleteMemberAP", request -> member(backend, request, account -> {
            accounts(backend).remove(account.getString("barcodeNo"));
            JSONObject store = backend.state.optJSONObject("netStore");
            JSONObject favorites = store == null ? null : store.optJSONObject("favorites");
            if (favorites != null) {
                favorites.remove(account.getString("barcodeNo"));
            }
            return ok().let();
        }));

        // ---- web pages ----
        for (String page : PAGES) {
            backend.route("/app/web/" + page, request -> Backend.Response.html(page(page, "<p>" + page + "</p>")));
        }
        backend.route("/app/web/cart", request -> {
            synchronized (backend.state) {
                JSONObject account = accounts(backend).optJSONObject(String.valueOf(request.param("barcodeNo")));
                StringBuilder body = new StringBuilder();
                JSONArray cart = account == null ? new JSONArray() : array(account, "cart");
                JSONObject store = backend.state.optJSONObject("netStore");
                for (int i = 0; i < cart.length(); i++) {
                    JSONObject line = cart.getJSONObject(i);
                    JSONObject sku = sku(store, line.getString("jan"));
                    body.append("<li>").append(sku == null ? line.getString("jan") : sku.optString("itemName"))
                            .append(" x ").append(line.getInt("qty")).append("</li>");
                }
                return Backend.Response.html(page("cart", cart.length() == 0 ? "<p>The cart is empty.</p>" : "<ul>" + body + "</ul>"));
            }
        });
    }

    // ---- accounts ----

    interface MemberAction {
        Backend.Response run(JSONObject account) throws Exception;
    }

    /** Runs the action on the member named by barcodeNo when the request's auth key is built from its salt. */
    static Backend.Response member(Backend backend, Backend.Request request, MemberAction action) throws Exception {
        synchronized (backend.state) {
            String barcodeNo = request.param("barcodeNo");
            JSONObject account = barcodeNo == null ? null : accounts(backend).optJSONObject(barcodeNo);
            if (account == null) {
                return error(NO_ACCOUNT, "no such member");
            }
            String timestamp = request.param("app_timestamp");
            String key = request.param("app_auth_key");
            if (timestamp == null || key == null || !md5(account.optString("appAuthSalt") + timestamp).equals(key)) {
                return error(AUTH_ERROR, "app_auth_key does not match");
            }
            return action.run(account);
        }
    }

    static JSONObject accounts(Backend backend) throws JSONException {
        JSONObject accounts = backend.state.optJSONObject("accounts");
        if (accounts == null) {
            accounts = new JSONObject();
            backend.state.put("accounts", accounts);
        }
        return accounts;
    }

    static JSONObject newAccount(String barcodeNo) throws JSONException {
        return new JSONObject().put("barcodeNo", barcodeNo).put("barcodePin", digits(4)).put("appAuthSalt", salt())
                .put("nickName", "").put("name", "").put("birthday", "").put("gender", "").put("iconUrl", "")
                .put("iconVersion", 0).put("stageCode", "010").put("stageUp", 0).put("totalMile", 0L).put("targetMile", 1000L)
                .put("baseMile", 0L).put("milePushStage", 0).put("shoppingPoint", 0).put("expirePoint", 0)
                .put("expirePointDate", "").put("couponCount", 0).put("giftCount", 0).put("unreadNotice", 0)
                .put("unreadImportantNews", 0).put("deletable", true).put("paymentAvailable", false)
                .put("velvaZaLinked", false).put("mujiCardLinked", false).put("lineLinked", false)
                .put("googleLinked", false).put("appleLinked", false).put("phoneLinked", false).put("emailLinked", false)
                .put("facebookId", "").put("twitterId", "").put("cards", new JSONArray()).put("mail", "")
                .put("lineUserId", "").put("lineMid", "").put("googleId", "").put("appleId", "")
                .put("remindMessageFlag", "0").put("campaignMessageFlag", "0").put("cart", new JSONArray())
                .put("deliveries", new JSONArray()).put("favoriteNews", new JSONArray()).put("favoriteEvents", new JSONArray());
    }

    /** The account info answer: every stored field except the secrets and the app's lists. */
    static JSONObject accountInfo(JSONObject account) throws JSONException {
        JSONObject info = new JSONObject(account.toString());
        for (String secret : new String[] {"barcodePin", "appAuthSalt", "mailPassword", "icon", "lineMid", "cart", "deliveries",
                "favoriteNews", "favoriteEvents", "remindMessageFlag", "campaignMessageFlag"}) {
            info.remove(secret);
        }
        return info;
    }

    /** A restored member: a new salt, answered with its barcode number. */
    static Backend.Response restored(JSONObject account) throws JSONException {
        String salt = salt();
        account.put("appAuthSalt", salt);
        return ok().put("barcodeNo", account.getString("barcodeNo")).put("app_auth_salt", salt).let();
    }

    static JSONObject findBy(Backend backend, String field, String value) throws JSONException {
        if (value == null || value.isEmpty()) {
            return null;
        }
        JSONObject accounts = accounts(backend);
        for (Iterator<String> keys = accounts.keys(); keys.hasNext(); ) {
            JSONObject account = accounts.getJSONObject(keys.next());
            if (value.equals(account.optString(field))) {
                return account;
            }
        }
        return null;
    }

    /** The net store account with this address and password (state.account.netStoreMembers), or null. */
    static JSONObject netStoreMember(Backend backend, String mail, String password) throws JSONException {
        JSONObject seed = backend.state.optJSONObject("account");
        JSONArray members = seed == null ? null : seed.optJSONArray("netStoreMembers");
        for (int i = 0; members != null && i < members.length(); i++) {
            JSONObject member = members.getJSONObject(i);
            if (member.optString("mail").equals(mail) && member.optString("password").equals(password)) {
                return member;
            }
        }
        return null;
    }

    /** The member whose barcode number, or one of whose linked cards (cards[].cardNo), is the card number. */
    static JSONObject findByCard(Backend backend, String number) throws JSONException {
        if (number == null || number.isEmpty()) {
            return null;
        }
        JSONObject accounts = accounts(backend);
        for (Iterator<String> keys = accounts.keys(); keys.hasNext(); ) {
            JSONObject account = accounts.getJSONObject(keys.next());
            if (number.equals(account.optString("barcodeNo"))) {
                return account;
            }
            JSONArray cards = account.optJSONArray("cards");
            for (int i = 0; cards != null && i < cards.length(); i++) {
                if (number.equals(cards.getJSONObject(i).optString("cardNo"))) {
                    return account;
                }
            }
        }
        return null;
    }

    /** The account field holding the user id of a sign-in service restore type (4 Facebook, 5 Apple, 6 Google). */
    static String snsField(String type) {
        if ("4".equals(type)) {
            return "facebookId";
        }
        if ("5".equals(type)) {
            return "appleId";
        }
        if ("6".equals(type)) {
            return "googleId";
        }
        return null;
    }

    // ---- net store data ----

    static JSONObject sku(JSONObject store, String jan) throws JSONException {
        JSONArray products = store == null ? null : store.optJSONArray("products");
        for (int i = 0; products != null && i < products.length(); i++) {
            JSONArray skus = products.getJSONObject(i).optJSONArray("skus");
            for (int j = 0; skus != null && j < skus.length(); j++) {
                if (skus.getJSONObject(j).optString("janCode").equals(jan)) {
                    return new JSONObject(skus.getJSONObject(j).toString())
                            .put("itemName", products.getJSONObject(i).optString("itemName"))
                            .put("basicPrice", products.getJSONObject(i).optLong("basicPrice"));
                }
            }
        }
        return null;
    }

    /** A product row as the favourites and delivery lists read it. */
    static JSONObject item(JSONObject sku, String jan) throws JSONException {
        return new JSONObject().put("jan", jan).put("item_name", sku.optString("itemName")).put("size", sku.optString("sizeLabel"))
                .put("color", sku.optString("colorLabel")).put("price", sku.optLong("basicPrice")).put("item_img_url", "")
                .put("material_name", "").put("sku_name", sku.optString("colorLabel") + " " + sku.optString("sizeLabel"));
    }

    static List<String> favorites(JSONObject store, String barcodeNo) throws JSONException {
        List<String> list = new ArrayList<>();
        JSONObject all = store == null ? null : store.optJSONObject("favorites");
        JSONArray jans = all == null ? null : all.optJSONArray(barcodeNo);
        for (int i = 0; jans != null && i < jans.length(); i++) {
            list.add(jans.getString(i));
        }
        return list;
    }

    /** An article or event of the catalog (state.account.news / .events) by its id. */
    static JSONObject catalog(Backend backend, String kind, String idKey, String id) throws JSONException {
        JSONObject seed = backend.state.optJSONObject("account");
        JSONArray list = seed == null ? null : seed.optJSONArray(kind);
        for (int i = 0; list != null && i < list.length(); i++) {
            if (list.getJSONObject(i).optString(idKey).equals(id)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * The requested rows of a list: "num" rows (all when absent) from the 1-based position of the next row the app
     * sends, "page" (PagedListLoader.loadMore, which leaves the earlier "start" in place) or else "start".
     */
    static JSONArray page(JSONArray all, Backend.Request request) throws JSONException {
        int num = parseInt(request.param("num"), all.length());
        int from = Math.max(1, parseInt(request.param("page"), parseInt(request.param("start"), 1))) - 1;
        JSONArray rows = new JSONArray();
        for (int i = from; num > 0 && i < Math.min(all.length(), from + num); i++) {
            rows.put(all.get(i));
        }
        return rows;
    }

    // ---- helpers ----

    static JSONArray array(JSONObject account, String key) throws JSONException {
        JSONArray array = account.optJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            account.put(key, array);
        }
        return array;
    }

    /** A count as the review screen reads it ({"count": n}). */
    static JSONObject count(int n) throws JSONException {
        return new JSONObject().put("count", String.valueOf(n));
    }

    static int quantity(JSONArray cart) throws JSONException {
        int count = 0;
        for (int i = 0; cart != null && i < cart.length(); i++) {
            count += cart.getJSONObject(i).optInt("qty");
        }
        return count;
    }

    static List<String> split(String list) {
        List<String> codes = new ArrayList<>();
        if (list != null) {
            for (String code : list.split(",")) {
                if (!code.trim().isEmpty()) {
                    codes.add(code.trim());
                }
            }
        }
        return codes;
    }

    static boolean flag(String value) {
        return "0".equals(value) || "1".equals(value);
    }

    static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double parseDouble(String value) {
        try {
            return value == null ? Double.NaN : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in km from a point to a shop's latitude/longitude (NaN when either is missing). */
    static double km(double latitude, double longitude, JSONObject shop) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(shop.optDouble("latitude"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(shop.optDouble("longitude") - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(a));
    }

    static String today() {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(new Date());
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1>" + body + "</body></html>";
    }

    static String digits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(RANDOM.nextInt(10));
        }
        return digits.toString();
    }

    static String salt() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return String.format("%032x", new BigInteger(1, bytes));
    }

    /** MD5 (lower-case hex) of the text, as the app builds its keys (PassportUtils.md5Hex). */
    static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Json ok() throws JSONException {
        return new Json().put("resultCode", 0);
    }

    static Backend.Response ok(JSONObject body) throws JSONException {
        return Backend.Response.json(body.put("resultCode", 0));
    }

    static Backend.Response error(int code, String message) throws JSONException {
        return Backend.Response.json(new JSONObject().put("resultCode", code).put("errorMessage", message));
    }

    /** A JSON answer built by chaining puts, ended with let(). */
    static final class Json {
        final JSONObject json = new JSONObject();

        Json put(String key, Object value) throws JSONException {
            json.put(key, value);
            return this;
        }

        Backend.Response let() {
            return Backend.Response.json(json);
        }
    }
}
