/*
 * Stand-in for the passport server's shop and feed API: favourite stores, check-in (checkin) and
 * its history, the feed tab's article lists (/passport/api/getNewsList, getNewsFeedList), favourite articles,
 * the shop feed of the my-shop tabs, and the web pages the shop and pay screens open (/web/...).
 * Shops and articles are the seed's catalog (seed.json "account": shops, news; a shop's article names its shop_cd);
 * what a member follows, checks in and keeps as favourite is kept on its account (favoriteStores, checkins,
 * favoriteNews).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class ShopRoutes {

    static final String API = "/app/api/mpl/v4/";
    static final String PASSPORT = "/passport/api/";
    static final String SITE = "http://127.0.0.1:" + Backend.PORT + "/";

    /** Result codes: no such shop / the shop was checked in today already / no such article. */
    static final int NO_SHOP = 2;
    static final int CHECKED_IN_TODAY = 3;
    static final int NO_ARTICLE = 4;
    /** Miles a check-in gives. */
    static final int CHECKIN_MILE = 10;

    /** Web pages the shop, feed and pay screens open (their URL strings in res/values/*_membership.xml). */
    static final String[] PAGES = {
        "web/", "web/news/", "web/shop/list", "web/shop/register", "web/shop/search", "web/shop/favorite_none",
        "web/help/", "web/help/member/affiliate", "web/help/pay/card_registration", "web/help/member/personal_information",
        "web/help/pay/authentication_trouble", "web/help/sms_auth_emergency", "web/help/pay",
        "web/pay/terms", "web/pay/status", "web/pay/guide", "web/pay/prepaid_charge",
        "web/member/mile_history", "web/member/notice", "web/member/point_history", "web/member/settings",
        "web/member/coupon", "web/setting/stock_notification", "web/network_alert", "web/checkin/message"
    };

    private ShopRoutes() {
    }

    static void register(Backend backend) {
        // ---- favourite stores ----
        backend.route(API + "getFavoriteStoreList", request -> AccountRoutes.member(backend, request, account -> {
            JSONArray shops = new JSONArray();
            JSONArray codes = AccountRoutes.array(account, "favoriteStores");
            for (int i = 0; i < codes.length(); i++) {
                JSONObject shop = shop(backend, codes.getString(i));
                if (shop != null) {
                    shops.put(new JSONObject().put("shop_cd", shop.optString("shop_cd")).put("shop_name", shop.optString("shop_name"))
                            .put("shop_url", shop.optString("shop_url")).put("shopImageUrl", shop.optString("shop_image_url")));
                }
            }
            return AccountRoutes.ok().put("shops", AccountRoutes.page(shops, request)).put("count", shops.length()).let();
        }));
        // Following a shop (shop_cd); ServerListRequest.requestShop sends it to R.string.shop (addFavoriteStore).
        Backend.Handler follow = request -> AccountRoutes.member(backend, request, account -> {
            String code = request.param("shop_cd");
            if (shop(backend, code) == null) {
                return AccountRoutes.error(NO_SHOP, "no such shop " + code);
            }
            JSONArray codes = AccountRoutes.array(account, "favoriteStores");
            if (!MembershipRoutes.contains(codes, code)) {
                codes.put(code);
            }
            return AccountRoutes.ok().put("count", codes.length()).let();
        });
        backend.route(API + "addFavoriteStore", follow);
        // Unfollowing: shop_list is a comma separated list of shop codes.
        backend.route(API + "deleteFavoriteStoreList", request -> AccountRoutes.member(backend, request, account -> {
            List<String> drop = AccountRoutes.split(request.param("shop_list"));
            JSONArray codes = AccountRoutes.array(account, "favoriteStores");
            JSONArray kept = new JSONArray();
            for (int i = 0; i < codes.length(); i++) {
                if (!drop.contains(codes.getString(i))) {
                    kept.put(codes.getString(i));
                }
            }
            account.put("favoriteStores", kept);
            return AccountRoutes.ok().put("count", kept.length()).let();
        }));

        // ---- check-in (stamp card) and its history ----
        backend.route(API + "checkin", request -> AccountRoutes.member(backend, request, account -> {
            String code = request.param("shop_cd");
            JSONObject shop = shop(backend, code);
            if (shop == null) {
                return AccountRoutes.error(NO_SHOP, "no such shop " + code);
            }
            String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(new Date());
            JSONArray checkins = AccountRoutes.array(account, "checkins");
            for (int i = 0; i < checkins.length(); i++) {
                JSONObject c = checkins.getJSONObject(i);
                if (code.equals(c.optString("shop_cd")) && c.optString("checkin_datetime").startsWith(now.substring(0, 8))) {
                    return AccountRoutes.error(CHECKED_IN_TODAY, "checked in today already");
                }
            }
            int index = checkins.length() + 1;
            JSONObject checkin = new JSONObject().put("shop_cd", code).put("shop_name", shop.optString("shop_name"))
                    .put("checkin_datetime", now).put("stamp_id", request.param("stamp_id") == null ? "1" : request.param("stamp_id"))
                    .put("stamp_index", index).put("stamp_img", "")
                    .put("country_pref_cd", prefCode(shop)).put("country_pref_name", shop.optString("pref_name"));
            checkins.put(checkin);
            account.put("mile", account.optInt("mile", 0) + CHECKIN_MILE);
            return AccountRoutes.ok().put("mile", CHECKIN_MILE).put("stamp_img", "").put("stamp_index", index)
                    .put("checkin_datetime", now).let();
        }));
        backend.route(API + "getCheckinHistory", request -> AccountRoutes.member(backend, request, account -> {
            JSONArray all = AccountRoutes.array(account, "checkins");
            JSONArray newestFirst = new JSONArray();
            for (int i = all.length() - 1; i >= 0; i--) {
                newestFirst.put(all.get(i));
            }
            return AccountRoutes.ok().put("checkin", AccountRoutes.page(newestFirst, request)).put("count", all.length()).let();
        }));
        // The prefectures checked in at, one entry each (the first check-in there).
        backend.route(API + "getAttendanceHistory", request -> AccountRoutes.member(backend, request, account -> {
            JSONArray all = AccountRoutes.array(account, "checkins");
            JSONArray prefectures = new JSONArray();
            List<String> seen = new ArrayList<>();
            for (int i = 0; i < all.length(); i++) {
                JSONObject c = all.getJSONObject(i);
                if (!seen.contains(c.optString("country_pref_cd"))) {
                    seen.add(c.optString("country_pref_cd"));
                    prefectures.put(c);
                }
            }
            return AccountRoutes.ok().put("checkin", prefectures).put("count", prefectures.length()).let();
        }));

        // ---- feed tab ----
        // Articles of a delivery type ("all", "follow" = of the followed shops, "event"), newest first, with
        // clip_status telling the member's favourites.
        backend.route(PASSPORT + "getNewsList", request -> AccountRoutes.member(backend, request, account -> {
            JSONArray news = articles(backend, account, request.param("delivery_type"));
            int num = AccountRoutes.parseInt(request.param("num"), news.length());
            int page = Math.max(1, AccountRoutes.parseInt(request.param("page"), 1));
            JSONArray rows = new JSONArray();
            for (int i = (page - 1) * num; i < Math.min(news.length(), page * num); i++) {
                rows.put(news.get(i));
            }
            return AccountRoutes.ok().put("news", rows).put("count", news.length()).let();
        }));
        // The news feed of a category (the banner row: "muji"; the filter pages: product, useful, ...), both as
        // feed entries ("data") and as articles ("news").
        backend.route(PASSPORT + "getNewsFeedList", request -> AccountRoutes.member(backend, request, account -> {
            String category = request.param("category");
            boolean banner = category == null || category.equals("muji");
            JSONArray news = articles(backend, account, banner ? "all" : category);
            List<String> exclude = AccountRoutes.split(request.param("excludeIds"));
            JSONArray kept = new JSONArray();
            for (int i = 0; i < news.length(); i++) {
                if (!exclude.contains(news.getJSONObject(i).optString("newsid"))) {
                    kept.put(news.get(i));
                }
            }
            JSONArray page = AccountRoutes.page(kept, request);
            JSONArray data = new JSONArray();
            for (int i = 0; i < page.length(); i++) {
                JSONObject a = page.getJSONObject(i);
                data.put(new JSONObject().put("feed_code", a.optString("newsid")).put("article_newsid", a.optString("newsid"))
                        .put("category", a.optString("category")).put("title", a.optString("title"))
                        .put("link_url", a.optString("link_url")).put("thumbnail_image_url", a.optString("thumbnail_img_url"))
                        .put("start_date", a.optString("issue_date")).put("article_publish_status", true));
            }
            return AccountRoutes.ok().put("data", data).put("news", page).put("count", kept.length()).let();
        }));
        backend.route(API + "addFavoriteArticle", request -> AccountRoutes.member(backend, request, account -> {
            String id = request.param("newsid");
            if (AccountRoutes.catalog(backend, "news", "newsid", id) == null) {
                return AccountRoutes.error(NO_ARTICLE, "no such article " + id);
            }
            JSONArray ids = AccountRoutes.array(account, "favoriteNews");
            if (!MembershipRoutes.contains(ids, id)) {
                ids.put(id);
            }
            return AccountRoutes.ok().put("count", ids.length()).let();
        }));
        backend.route(API + "deleteFavoriteArticle", request -> AccountRoutes.member(backend, request, account -> {
            String id = request.param("newsid");
            JSONArray ids = AccountRoutes.array(account, "favoriteNews");
            JSONArray kept = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                if (!ids.getString(i).equals(id)) {
                    kept.put(ids.getString(i));
                }
            }
            account.put("favoriteNews", kept);
            return AccountRoutes.ok().put("count", kept.length()).let();
        }));
        // The feed of the followed shops (my-shop tabs): the articles of each followed shop.
        backend.route(API + "getStoreFeedList", request -> AccountRoutes.member(backend, request, account -> {
            JSONArray feed = new JSONArray();
            JSONArray codes = AccountRoutes.array(account, "favoriteStores");
            JSONArray news = articles(backend, account, "all");
            for (int s = 0; s < codes.length(); s++) {
                JSONObject shop = shop(backend, codes.getString(s));
                for (int i = 0; shop != null && i < news.length(); i++) {
                    JSONObject a = new JSONObject(news.getJSONObject(i).toString());
                    feed.put(a.put("shop_cd", shop.optString("shop_cd")).put("shop_name", shop.optString("shop_name")));
                }
            }
            return AccountRoutes.ok().put("feed", AccountRoutes.page(feed, request)).put("count", feed.length()).let();
        }));

        // ---- web pages ----
        for (String page : PAGES) {
            backend.route("/" + page, request -> Backend.Response.html(AccountRoutes.page(page, "<p>" + page + "</p>")));
        }
        JSONObject seed = backend.state.optJSONObject("account");
        JSONArray shops = seed == null ? null : seed.optJSONArray("shops");
        for (int i = 0; shops != null && i < shops.length(); i++) {
            JSONObject shop = shops.optJSONObject(i);
            backend.route("/web/shop/" + shop.optString("shop_cd"), request -> Backend.Response.html(AccountRoutes.page(
                    shop.optString("shop_name"), "<p>" + shop.optString("address") + "</p><p>" + shop.optString("weekday_business_time") + "</p>")));
        }
    }

    static JSONObject shop(Backend backend, String code) throws JSONException {
        return code == null ? null : AccountRoutes.catalog(backend, "shops", "shop_cd", code);
    }

    /** The catalog's articles of a delivery type, newest first, as the feed lists them. */
    static JSONArray articles(Backend backend, JSONObject account, String deliveryType) throws JSONException {
        JSONObject seed = backend.state.optJSONObject("account");
        JSONArray all = seed == null || seed.optJSONArray("news") == null ? new JSONArray() : seed.getJSONArray("news");
        JSONArray favorites = AccountRoutes.array(account, "favoriteNews");
        boolean follow = "follow".equals(deliveryType);
        JSONArray followed = AccountRoutes.array(account, "favoriteStores");
        JSONArray list = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject n = all.getJSONObject(i);
            String type = n.optString("delivery_type_code", "info");
            if (deliveryType != null && !deliveryType.equals("all") && !follow && !deliveryType.equals(type)
                    && !deliveryType.equals(n.optString("category"))) {
                continue;
            }
            if (follow && !MembershipRoutes.contains(followed, n.optString("shop_cd"))) {
                continue;
            }
            list.put(new JSONObject().put("newsid", n.optString("newsid")).put("article_newsid", n.optString("newsid"))
                    .put("category", n.optString("category")).put("title", n.optString("title"))
                    .put("thumbnail_img_url", n.optString("thumbnail_img_url")).put("link_url", n.optString("link_url"))
                    .put("share_url", n.optString("link_url")).put("issue_date", n.optString("add_date").replace("/", ""))
                    .put("delivery_type_code", type)
                    .put("clip_status", MembershipRoutes.contains(favorites, n.optString("newsid")) ? "1" : "0"));
        }
        return list;
    }

    /** A two-letter code of the shop's prefecture (the stamp book groups prefectures by code length). */
    static String prefCode(JSONObject shop) {
        String name = shop.optString("pref_name");
        return name.length() >= 2 ? name.substring(0, 2).toUpperCase(Locale.ROOT) : "JP";
    }
}
