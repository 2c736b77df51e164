/*
 * Stand-in for the product search and net store servers: the search tab's category, keyword and
 * suggestion APIs, the net store top / ranking / page history / favourite products, the voice search intent
 * and the web pages the app opens for search results and products.
 *
 * Everything is computed from state.netStore (seeded from seed.json): the catalogue (categories, products with
 * their SKUs), and what the requests add to it: keyword history and page history (recorded by the web pages
 * /store/search and /store/item/<code>, which carry no account, so they are kept for the one device the
 * stand-in serves), product views (ranking) and favourite products (per member: barcodeNo + app_auth_key checked by AccountRoutes.member).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class SearchRoutes {

    /** API base of the passport server (hosts.xml urlServer / app_server_url). */
    static final String API = "/app/api/mpl/v4/";
    /** Root of the site (hosts.xml url_domain): absolute links and images in the answers. */
    static final String SITE = "http://127.0.0.1:" + Backend.PORT + "/";
    /** Result code of an add beyond favoriteLimit (the app shows its "no more favourites" message). */
    static final int FAVORITE_LIMIT_REACHED = 105;
    /** Result code of a request that names no product of the catalogue. */
    static final int UNKNOWN_PRODUCT = 104;
    /** Page history and keyword history keep this many entries, newest first. */
    static final int HISTORY_SIZE = 20;

    private SearchRoutes() {
    }

    static void register(Backend backend) {
        try {
            registerRoutes(backend);
        } catch (Exception e) {
            throw new IllegalStateException("net store seed", e);
        }
    }

    private static void registerRoutes(Backend backend) throws Exception {
        JSONObject store = netStore(backend);

        // ---- search tab ----
        // All categories as one list (code, name path, priority = order in the tree), inside "data":[[...]].
        backend.route(API + "getProductCategory", request -> {
            JSONArray list = new JSONArray();
            synchronized (backend.state) {
                flatten(store.optJSONArray("categories"), "", list);
            }
            return ok().put("data", new JSONArray().put(list)).let();
        });

        // The category tree of the search tab and its SALE / NEW shortcuts.
        backend.route(API + "getProductCategoryItems", request -> {
            JSONArray categories = new JSONArray();
            JSONArray shortcuts = new JSONArray();
            synchronized (backend.state) {
                JSONArray tree = store.optJSONArray("categories");
                for (int i = 0; tree != null && i < tree.length(); i++) {
                    categories.put(categoryNode(tree.getJSONObject(i)));
                }
                JSONArray seeded = store.optJSONArray("shortcuts");
                for (int i = 0; seeded != null && i < seeded.length(); i++) {
                    JSONObject shortcut = seeded.getJSONObject(i);
                    shortcuts.put(new JSONObject().put("appCode", shortcut.optString("appCode"))
                            .put("categoryCode", shortcut.optString("categoryCode")).put("children", new JSONArray()));
                }
            }
            return ok().put("categories", categories).put("shortcuts", shortcuts).let();
        });

        // Featured keywords: isAutoById=false gives words (the most searched keywords of the history first,
        // then the seeded ones); true gives the keywords of each top category.
        backend.route(API + "getAutoKeywordListById", request -> {
            boolean byCategory = "true".equals(request.param("isAutoById"));
            JSONArray keywords = new JSONArray();
            synchronized (backend.state) {
                if (byCategory) {
                    JSONObject perCategory = store.optJSONObject("categoryKeywords");
                    JSONArray tree = store.optJSONArray("categories");
                    for (int i = 0; tree != null && i < tree.length(); i++) {
                        String code = tree.getJSONObject(i).optString("categoryCode");
                        JSONArray words = perCategory == null ? null : perCategory.optJSONArray(code);
                        keywords.put(new JSONObject().put("categoryCode", code).put("keywords", words == null ? new JSONArray() : words));
                    }
                } else {
                    for (String word : featuredKeywords(store)) {
                        keywords.put(word);
                    }
                }
            }
            return ok().put("keywords", keywords).let();
        });

        // Suggestions while typing: products whose name has every word, categories whose name path has one
        // of them or that hold a matching product, and keywords (history and featured) starting with the text.
        backend.route(API + "getFreeWordListSearch", request -> {
            String text = request.param("selectedFreeWordList");
            String section = request.param("secid");
            if (text == null || text.trim().isEmpty()) {
                return Backend.Response.json(new JSONObject().put("resultCode", 1).put("errorMessage", "selectedFreeWordList is empty"));
            }
            List<String> words = words(text);
            JSONArray skus = new JSONArray();
            JSONArray categories = new JSONArray();
            JSONArray keywords = new JSONArray();
            synchronized (backend.state) {
                Set<String> categoryCodes = new LinkedHashSet<>();
                for (JSONObject product : products(store)) {
                    if (!inSection(product, section) || !matches(product.optString("itemName"), words)) {
                        continue;
                    }
                    JSONObject sku = product.getJSONArray("skus").getJSONObject(0);
                    String skuName = skuName(sku);
                    skus.put(new JSONObject()
                            .put("sku_code", sku.optString("janCode"))
                            .put("item_code", product.optString("itemCode"))
                            .put("item_name", product.optString("itemName"))
                            .put("sku_name", skuName)
                            .put("item_sku_name", skuName.isEmpty() ? product.optString("itemName") : product.optString("itemName") + " " + skuName)
                            .put("image_url", image(sku.optString("janCode")))
                            .put("image_file_name", sku.optString("janCode") + ".png")
                            .put("image_title", product.optString("itemName")));
                    categoryCodes.add(product.optString("categoryCode"));
                }
                JSONArray all = new JSONArray();
                flatten(store.optJSONArray("categories"), "", all);
                for (int i = 0; i < all.length(); i++) {
                    JSONObject category = all.getJSONObject(i);
                    String code = category.optString("category_code");
                    if (!section(code).equals(section) && section != null && !"all".equals(section) && !section.isEmpty()) {
                        continue;
                    }
                    if (categoryCodes.contains(code) || matchesAny(category.optString("category_name_tree"), words)) {
                        categories.put(category);
                    }
                }
                String prefix = text.trim().toLowerCase(Locale.ROOT);
                Set<String> seen = new LinkedHashSet<>();
                JSONArray history = store.optJSONArray("keywordHistory");
                for (int i = 0; history != null && i < history.length(); i++) {
                    seen.add(history.getJSONObject(i).optString("keyword"));
                }
                seen.addAll(featuredKeywords(store));
                for (String keyword : seen) {
                    if (keyword.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                        keywords.put(keyword);
                    }
                }
            }
            return ok().put("sku_list", skus).put("category_list", categories).put("keyWord_list", keywords).let();
        });

        // The searches made on the search pages, newest first, paged by "start" (1-based) and "num".
        backend.route(API + "getKeywordHistoryList", request -> {
            int start = Math.max(1, parseInt(request.param("start"), 1));
            int num = Math.max(1, parseInt(request.param("num"), HISTORY_SIZE));
            JSONArray page = new JSONArray();
            int count;
            synchronized (backend.state) {
                JSONArray history = store.optJSONArray("keywordHistory");
                count = history == null ? 0 : history.length();
                for (int i = start - 1; i < count && page.length() < num; i++) {
                    JSONObject entry = history.getJSONObject(i);
                    page.put(new JSONObject().put("keyword", entry.optString("keyword")).put("category", entry.optString("category")));
                }
            }
            return ok().put("keywords", page).put("count", count).let();
        });

        // Features of the search tab: the seeded special features and seasonal recommendations.
        backend.route(API + "getSpecialFeatureList", request -> {
            JSONArray features = new JSONArray();
            JSONArray seasonal;
            synchronized (backend.state) {
                JSONArray seeded = store.optJSONArray("specialFeatures");
                for (int i = 0; seeded != null && i < seeded.length(); i++) {
                    JSONObject feature = seeded.getJSONObject(i);
                    features.put(new JSONObject().put("articleCategory", feature.optString("articleCategory"))
                            .put("articleCategoryName", feature.optString("articleCategoryName"))
                            .put("articleCategoryFeatures", feature.optJSONArray("articleCategoryFeatures")));
                }
                seasonal = copy(store.optJSONArray("seasonalRecommendations"));
            }
            return ok().put("special_feature", features).put("seasonal_recommendations", seasonal).let();
        });

        // ---- net store tab ----
        backend.route(API + "getVelvazaTop", request -> {
            JSONObject top = ok();
            synchronized (backend.state) {
                JSONArray notifications = new JSONArray();
                notifications.put(new JSONObject().put("list", copy(store.optJSONArray("notifications"))));
                top.put("notifications", notifications);
                top.put("top_panel", new JSONArray().put(store.optJSONObject("topPanel") == null ? new JSONObject() : new JSONObject(store.getJSONObject("topPanel").toString())));
                top.put("cms_category_1", copy(store.optJSONArray("cmsCategory1")));
                top.put("cms_category_2", copy(store.optJSONArray("cmsCategory2")));
                top.put("operation", copy(store.optJSONArray("seasonalRecommendations")));
                JSONArray newProducts = new JSONArray();
                for (JSONObject product : products(store)) {
                    if (product.optBoolean("isNew")) {
                        newProducts.put(newProduct(product));
                    }
                }
                top.put("new_product", newProducts);
                JSONArray sections = new JSONArray();
                JSONArray tree = store.optJSONArray("categories");
                for (int i = 0; tree != null && i < tree.length(); i++) {
                    JSONObject category = tree.getJSONObject(i);
                    String code = category.optString("categoryCode");
                    sections.put(new JSONObject().put("sectionName", category.optString("name")).put("sectionCode", code)
                            .put("src", category.optString("imageUrl")).put("href", SITE + "store/section/" + code));
                }
                top.put("product_category", sections);
                JSONArray rankingLists = new JSONArray();
                for (int i = 0; tree != null && i < tree.length(); i++) {
                    JSONObject category = tree.getJSONObject(i);
                    JSONArray entries = new JSONArray();
                    for (JSONObject product : ranking(store, category.optString("categoryCode"))) {
                        JSONObject sku = product.getJSONArray("skus").getJSONObject(0);
                        entries.put(new JSONObject().put("title", product.optString("itemName")).put("img", image(sku.optString("janCode")))
                                .put("text", yen(product.optInt("basicPrice"))).put("url", SITE + "store/item/" + sku.optString("janCode")));
                    }
                    rankingLists.put(new JSONObject().put("title", category.optString("name")).put("list", entries));
                }
                top.put("popularity_ranking", new JSONArray().put(new JSONObject().put("subject", "Ranking").put("list", rankingLists)));
                JSONArray seasonal = new JSONArray();
                JSONArray features = store.optJSONArray("specialFeatures");
                for (int i = 0; features != null && i < features.length(); i++) {
                    JSONObject feature = features.getJSONObject(i);
                    JSONArray images = new JSONArray();
                    for (JSONObject product : products(store)) {
                        if (product.optString("categoryCode").startsWith(feature.optString("categoryCode"))) {
                            images.put(historyProduct(product, product.getJSONArray("skus").getJSONObject(0)));
                        }
                    }
                    seasonal.put(new JSONObject().put("articleCategory", feature.optString("articleCategory"))
                            .put("articleCategoryName", feature.optString("articleCategoryName"))
                            .put("articleCategoryFeatures", feature.optJSONArray("articleCategoryFeatures"))
                            .put("product_recommendations", new JSONObject().put("images", images)));
                }
                top.put("seasonal_recommendations", seasonal);
            }
            return Backend.Response.json(top);
        });

        // The products opened on the product pages, newest first.
        backend.route(API + "getPageHistory", request -> {
            JSONArray data = new JSONArray();
            synchronized (backend.state) {
                JSONArray history = store.optJSONArray("pageHistory");
                for (int i = 0; history != null && i < history.length(); i++) {
                    JSONObject[] found = findSku(store, history.getString(i));
                    if (found != null) {
                        data.put(historyProduct(found[0], found[1]));
                    }
                }
            }
            return ok().put("data", data).let();
        });

        // Rankings per top category: products ordered by views + 3 x favourites (catalogue order on ties).
        backend.route(API + "getVelvazaRanking", request -> {
            JSONArray rankings = new JSONArray();
            synchronized (backend.state) {
                JSONArray tree = store.optJSONArray("categories");
                rankings.put(new JSONObject().put("rankName", "All").put("recommended", recommended(ranking(store, ""))));
                for (int i = 0; tree != null && i < tree.length(); i++) {
                    JSONObject category = tree.getJSONObject(i);
                    rankings.put(new JSONObject().put("rankName", category.optString("name"))
                            .put("recommended", recommended(ranking(store, category.optString("categoryCode")))));
                }
            }
            return ok().put("data", new JSONObject().put("name", "Ranking").put("rankings", rankings)).let();
        });

        // The favourite products of the account (barcodeNo), newest first.
        backend.route(API + "getVelvazaFavoriteProductList", request -> AccountRoutes.member(backend, request, account -> {
            JSONArray data = new JSONArray();
            synchronized (backend.state) {
                for (String jan : favorites(store, user(request))) {
                    JSONObject[] found = findSku(store, jan);
                    if (found == null) {
                        continue;
                    }
                    JSONObject product = found[0];
                    data.put(new JSONObject().put("jan", jan).put("item_name", product.optString("itemName"))
                            .put("item_img_url", image(jan)).put("itemSummary", summary(product)));
                }
            }
            return ok().put("data", data).put("count", data.length()).let();
        }));

        // Adds products (JAN codes in item_list or jan_list, comma separated) to the account's favourites.
        backend.route(API + "addFavoriteProductList", request -> AccountRoutes.member(backend, request, account -> {
            List<String> jans = codes(request);
            synchronized (backend.state) {
                List<String> favorites = favorites(store, user(request));
                for (String jan : jans) {
                    if (findSku(store, jan) == null) {
                        return error(UNKNOWN_PRODUCT, "unknown JAN code " + jan);
                    }
                }
                List<String> added = new ArrayList<>();
                for (String jan : jans) {
                    if (!favorites.contains(jan) && !added.contains(jan)) {
                        added.add(jan);
                    }
                }
                if (favorites.size() + added.size() > store.optInt("favoriteLimit", 100)) {
                    return error(FAVORITE_LIMIT_REACHED, "favorite limit reached");
                }
                favorites.addAll(0, added);
                saveFavorites(store, user(request), favorites);
                return ok().put("count", favorites.size()).let();
            }
        }));

        // Removes products (item_list or jan_list) from the account's favourites.
        backend.route(API + "deleteFavoriteProductList", request -> AccountRoutes.member(backend, request, account -> {
            List<String> jans = codes(request);
            synchronized (backend.state) {
                List<String> favorites = favorites(store, user(request));
                favorites.removeAll(jans);
                saveFavorites(store, user(request), favorites);
                return ok().put("count", favorites.size()).let();
            }
        }));

        // ---- voice search ----
        // The recognised text becomes a search intent: "new" / "sale" / "outlet" / "bargain" / "limited"
        // pick those lists, "and ..." / "also ..." adds words to the session's last keyword search, "back" /
        // "reset" returns, "exit" / "stop" ends, anything else is a keyword search. Colours, sizes and
        // "under N" / "over N" (yen) become the search filters.
        backend.route("/app/api/apl/v1/detectIntent", request -> {
            String text = request.param("text");
            String session = request.param("sessionID");
            if (text == null || text.trim().isEmpty()) {
                return error(1, "text is empty");
            }
            synchronized (backend.state) {
                return Backend.Response.json(detectIntent(store, session == null ? "" : session, text));
            }
        });

        // ---- web pages ----
        backend.route("/store/search", request -> Backend.Response.html(searchPage(backend, store,
                request.param("q"), request.param("category"), null)));
        backend.route("/search", request -> Backend.Response.html(searchPage(backend, store,
                request.param("keyword"), null, request)));
        backend.route("/store/new", request -> {
            synchronized (backend.state) {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject product : products(store)) {
                    if (product.optBoolean("isNew")) {
                        list.add(product);
                    }
                }
                return Backend.Response.html(listPage("New arrivals", list));
            }
        });
        synchronized (backend.state) {
            for (JSONObject product : products(store)) {
                JSONArray skus = product.getJSONArray("skus");
                for (int i = 0; i < skus.length(); i++) {
                    String jan = skus.getJSONObject(i).optString("janCode");
                    backend.route("/store/item/" + jan, request -> itemPage(backend, store, jan));
                }
                String itemCode = product.optString("itemCode");
                backend.route("/store/item/" + itemCode, request -> itemPage(backend, store, itemCode));
            }
            JSONArray all = new JSONArray();
            flatten(store.optJSONArray("categories"), "", all);
            for (int i = 0; i < all.length(); i++) {
                String code = all.getJSONObject(i).optString("category_code");
                String name = all.getJSONObject(i).optString("category_name_tree");
                backend.route("/store/item/" + code, request -> Backend.Response.html(categoryPage(backend, store, code, name)));
                backend.route("/store/section/" + code, request -> Backend.Response.html(categoryPage(backend, store, code, name)));
            }
        }
    }

    // ---- answers ----

    /** JSONObject with "let()" to end a chain of puts as a response. */
    private static final class Answer extends JSONObject {
        @Override
        public Answer put(String name, Object value) {
            try {
                super.put(name, value);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        @Override
        public Answer put(String name, int value) {
            return put(name, (Object) value);
        }

        Backend.Response let() {
            return Backend.Response.json(this);
        }
    }

    private static Answer ok() throws JSONException {
        return new Answer().put("resultCode", 0);
    }

    private static Backend.Response error(int code, String message) throws JSONException {
        return Backend.Response.json(new Answer().put("resultCode", code).put("errorMessage", message));
    }

    static JSONObject netStore(Backend backend) throws JSONException {
        synchronized (backend.state) {
            JSONObject store = backend.state.optJSONObject("netStore");
            if (store == null) {
                store = new JSONObject();
                backend.state.put("netStore", store);
            }
            return store;
        }
    }

    /** The account of an API request (barcodeNo), "" when the request names none. */
    private static String user(Backend.Request request) {
        String barcodeNo = request.param("barcodeNo");
        return barcodeNo == null ? "" : barcodeNo;
    }

    private static List<JSONObject> products(JSONObject store) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray products = store.optJSONArray("products");
        for (int i = 0; products != null && i < products.length(); i++) {
            list.add(products.getJSONObject(i));
        }
        return list;
    }

    /** {product, sku} of a JAN code or item code (its first SKU), or null. */
    private static JSONObject[] findSku(JSONObject store, String code) throws JSONException {
        for (JSONObject product : products(store)) {
            JSONArray skus = product.getJSONArray("skus");
            if (product.optString("itemCode").equals(code)) {
                return new JSONObject[] {product, skus.getJSONObject(0)};
            }
            for (int i = 0; i < skus.length(); i++) {
                if (skus.getJSONObject(i).optString("janCode").equals(code)) {
                    return new JSONObject[] {product, skus.getJSONObject(i)};
                }
            }
        }
        return null;
    }

    private static void flatten(JSONArray tree, String path, JSONArray out) throws JSONException {
        for (int i = 0; tree != null && i < tree.length(); i++) {
            JSONObject category = tree.getJSONObject(i);
            String name = path.isEmpty() ? category.optString("name") : path + " > " + category.optString("name");
            out.put(new JSONObject().put("category_code", category.optString("categoryCode"))
                    .put("category_name_tree", name).put("priority", out.length() + 1));
            flatten(category.optJSONArray("children"), name, out);
        }
    }

    private static JSONObject categoryNode(JSONObject category) throws JSONException {
        JSONArray children = new JSONArray();
        JSONArray seeded = category.optJSONArray("children");
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            children.put(categoryNode(seeded.getJSONObject(i)));
        }
        return new JSONObject().put("name", category.optString("name")).put("description", category.optString("description"))
                .put("categoryCode", category.optString("categoryCode")).put("imageUrl", category.optString("imageUrl"))
                .put("dCategoryFlag", children.length() == 0 ? "1" : "0").put("showLinkToAll", children.length() > 0)
                .put("children", children);
    }

    /** Top category code of a category code (C1001 -> C10). */
    private static String section(String categoryCode) {
        return categoryCode.length() > 3 ? categoryCode.substring(0, 3) : categoryCode;
    }

    private static boolean inSection(JSONObject product, String section) {
        return section == null || section.isEmpty() || "all".equals(section) || section(product.optString("categoryCode")).equals(section);
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.trim().toLowerCase(Locale.ROOT).split("[\\s\u3000]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    private static boolean matches(String name, List<String> words) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!lower.contains(word)) {
                return false;
            }
        }
        return !words.isEmpty();
    }

    private static boolean matchesAny(String name, List<String> words) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (lower.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static String skuName(JSONObject sku) {
        String color = sku.optString("colorLabel");
        String size = sku.optString("sizeLabel");
        return color.isEmpty() ? size : size.isEmpty() ? color : color + " / " + size;
    }

    private static String image(String jan) {
        return SITE + "img/" + jan + ".png";
    }

    private static String yen(int price) {
        return String.format(Locale.ROOT, "%,d yen", price);
    }

    /** Featured keywords: the most searched keywords of the history (count, then recency), then the seeded ones. */
    private static List<String> featuredKeywords(JSONObject store) throws JSONException {
        List<String> order = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        JSONArray history = store.optJSONArray("keywordHistory");
        for (int i = 0; history != null && i < history.length(); i++) {
            String keyword = history.getJSONObject(i).optString("keyword");
            int at = order.indexOf(keyword);
            if (at < 0) {
                order.add(keyword);
                counts.add(history.getJSONObject(i).optInt("count", 1));
            }
        }
        List<String> sorted = new ArrayList<>(order);
        sorted.sort((a, b) -> Integer.compare(counts.get(order.indexOf(b)), counts.get(order.indexOf(a))));
        LinkedHashSet<String> result = new LinkedHashSet<>(sorted);
        JSONArray seeded = store.optJSONArray("featuredKeywords");
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            result.add(seeded.getString(i));
        }
        return new ArrayList<>(result);
    }

    /** Price object of a product: basicPrice, discountPrice (what is paid) and oldPrices when discounted. */
    private static JSONObject price(JSONObject product) throws JSONException {
        int basic = product.optInt("basicPrice");
        int old = product.optInt("oldPrice");
        JSONArray oldPrices = new JSONArray();
        if (old > basic) {
            oldPrices.put(new JSONObject().put("oldPrice", old));
        }
        return new JSONObject().put("basicPrice", basic).put("discountPrice", basic).put("oldPrices", oldPrices);
    }

    private static JSONArray priceKinds(JSONObject product) throws JSONException {
        JSONArray kinds = new JSONArray();
        if (!product.optString("discount").isEmpty()) {
            kinds.put(new JSONObject().put("priceKind", product.optString("discount")));
        }
        return kinds;
    }

    private static JSONObject summary(JSONObject product) throws JSONException {
        return new JSONObject().put("price", price(product)).put("priceKindList", priceKinds(product));
    }

    /** A product as the page history / recommendation rows read it (PageHistoryProduct). */
    private static JSONObject historyProduct(JSONObject product, JSONObject sku) throws JSONException {
        String jan = sku.optString("janCode");
        return new JSONObject().put("janCode", jan).put("itemName", product.optString("itemName")).put("lotteryFlag", false)
                .put("damImage", image(jan)).put("price", price(product)).put("priceKindList", priceKinds(product));
    }

    /** A new product of the top (NewProduct): SKUs grouped by colour, prices per SKU, discounts by kind. */
    private static JSONObject newProduct(JSONObject product) throws JSONException {
        JSONArray skus = product.getJSONArray("skus");
        List<String> colors = new ArrayList<>();
        JSONArray groups = new JSONArray();
        for (int i = 0; i < skus.length(); i++) {
            JSONObject sku = skus.getJSONObject(i);
            int at = colors.indexOf(sku.optString("colorCode"));
            if (at < 0) {
                colors.add(sku.optString("colorCode"));
                groups.put(new JSONArray());
                at = colors.size() - 1;
            }
            JSONObject variation = new JSONObject().put("janCode", sku.optString("janCode")).put("lotteryFlag", false)
                    .put("skuImages", new JSONArray().put(new JSONObject().put("imageUrl", image(sku.optString("janCode")))
                            .put("attributes", new JSONObject().put("damImageColorTip", image("tip_" + sku.optString("colorCode"))))))
                    .put("color", new JSONObject().put("colorCode", sku.optString("colorCode")).put("colorLabel", sku.optString("colorLabel")))
                    .put("price", new JSONObject().put("basicPrice", product.optInt("basicPrice")).put("oldPrice", product.optInt("oldPrice")));
            if (!sku.optString("sizeCode").isEmpty()) {
                variation.put("size", new JSONObject().put("sizeCode", sku.optString("sizeCode")).put("sizeLabel", sku.optString("sizeLabel")));
            }
            groups.getJSONArray(at).put(variation);
        }
        JSONObject discounts = new JSONObject();
        if (!product.optString("discount").isEmpty()) {
            discounts.put(product.optString("discount"), String.valueOf(product.optInt("oldPrice") - product.optInt("basicPrice")));
        }
        String first = skus.getJSONObject(0).optString("janCode");
        return new JSONObject().put("itemName", product.optString("itemName")).put("initialDisplayImageJanCode", first)
                .put("itemImages", new JSONArray().put(new JSONObject().put("imageUrl", image(first))))
                .put("skuVariations", groups).put("discounts", discounts);
    }

    /** Products of a category (and its children; "" for all) by score: views + 3 x favourites of all accounts. */
    private static List<JSONObject> ranking(JSONObject store, String categoryCode) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject product : products(store)) {
            if (product.optString("categoryCode").startsWith(categoryCode)) {
                list.add(product);
            }
        }
        JSONObject views = store.optJSONObject("views");
        JSONObject favorites = store.optJSONObject("favorites");
        List<Integer> scores = new ArrayList<>();
        for (JSONObject product : list) {
            int score = views == null ? 0 : views.optInt(product.optString("itemCode"));
            JSONArray skus = product.getJSONArray("skus");
            for (String account : favorites == null ? new ArrayList<String>() : new ArrayList<>(favorites.keySet())) {
                JSONArray jans = favorites.getJSONArray(account);
                for (int i = 0; i < jans.length(); i++) {
                    for (int s = 0; s < skus.length(); s++) {
                        if (skus.getJSONObject(s).optString("janCode").equals(jans.getString(i))) {
                            score += 3;
                        }
                    }
                }
            }
            scores.add(score);
        }
        List<JSONObject> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> Integer.compare(scores.get(list.indexOf(b)), scores.get(list.indexOf(a))));
        return sorted;
    }

    /** Ranking entries as the ranking rows read them (Recommended with its colour variations). */
    private static JSONArray recommended(List<JSONObject> products) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject product : products) {
            JSONArray skus = product.getJSONArray("skus");
            List<String> colors = new ArrayList<>();
            JSONArray variations = new JSONArray();
            for (int i = 0; i < skus.length(); i++) {
                JSONObject sku = skus.getJSONObject(i);
                int at = colors.indexOf(sku.optString("colorCode"));
                if (at < 0) {
                    colors.add(sku.optString("colorCode"));
                    variations.put(new JSONObject().put("colorCode", sku.optString("colorCode")).put("colorLabel", sku.optString("colorLabel"))
                            .put("janCode", sku.optString("janCode"))
                            .put("itemImages", new JSONArray().put(new JSONObject().put("attributes", new JSONObject()
                                    .put("damImageColorTip", image("tip_" + sku.optString("colorCode")))
                                    .put("damImageResizes", new JSONObject().put("400", image(sku.optString("janCode")))))))
                            .put("valiationData", new JSONArray()));
                    at = colors.size() - 1;
                }
                variations.getJSONObject(at).getJSONArray("valiationData").put(new JSONObject().put("janCode", sku.optString("janCode"))
                        .put("colorCode", sku.optString("colorCode")).put("colorLabel", sku.optString("colorLabel"))
                        .put("sizeCode", sku.optString("sizeCode")).put("sizeLabel", sku.optString("sizeLabel"))
                        .put("price", new JSONObject().put("basicPrice", product.optInt("basicPrice"))));
            }
            out.put(new JSONObject().put("janCode", skus.getJSONObject(0).optString("janCode"))
                    .put("summary", new JSONObject().put("itemName", product.optString("itemName")).put("lotteryFlag", false)
                            .put("price", new JSONObject().put("discountPrice", String.valueOf(product.optInt("basicPrice")))))
                    .put("valiations", variations));
        }
        return out;
    }

    private static List<String> favorites(JSONObject store, String user) throws JSONException {
        List<String> list = new ArrayList<>();
        JSONObject all = store.optJSONObject("favorites");
        JSONArray jans = all == null ? null : all.optJSONArray(user);
        for (int i = 0; jans != null && i < jans.length(); i++) {
            list.add(jans.getString(i));
        }
        return list;
    }

    private static void saveFavorites(JSONObject store, String user, List<String> favorites) throws JSONException {
        JSONObject all = store.optJSONObject("favorites");
        if (all == null) {
            all = new JSONObject();
            store.put("favorites", all);
        }
        all.put(user, new JSONArray(favorites));
    }

    private static List<String> codes(Backend.Request request) throws JSONException {
        String list = request.param("item_list");
        if (list == null) {
            list = request.param("jan_list");
        }
        List<String> codes = new ArrayList<>();
        for (String code : list == null ? new String[0] : list.split(",")) {
            if (!code.trim().isEmpty()) {
                codes.add(code.trim());
            }
        }
        return codes;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JSONArray copy(JSONArray array) throws JSONException {
        return array == null ? new JSONArray() : new JSONArray(array.toString());
    }

    // ---- voice search ----

    private static final List<String> COLORS = Arrays.asList("white", "black", "navy", "grey", "beige", "blue", "red");
    private static final List<String> SIZES = Arrays.asList("xs", "s", "m", "l", "xl");

    static JSONObject detectIntent(JSONObject store, String session, String text) throws JSONException {
        List<String> words = words(text);
        JSONObject sessions = store.optJSONObject("voiceSessions");
        if (sessions == null) {
            sessions = new JSONObject();
            store.put("voiceSessions", sessions);
        }
        JSONArray last = sessions.optJSONArray(session);
        String action;
        String first = words.isEmpty() ? "" : words.get(0);
        if (words.contains("exit") || words.contains("stop")) {
            action = "exit";
        } else if (first.equals("back") || first.equals("reset")) {
            action = "search_item_keyword_return";
        } else if (words.contains("new")) {
            action = "search_item_new";
        } else if (words.contains("sale")) {
            action = "search_item_sale";
        } else if (words.contains("outlet")) {
            action = "search_item_outlet";
        } else if (words.contains("bargain")) {
            action = "search_item_bargain";
        } else if (words.contains("limited")) {
            action = "search_item_limited_price";
        } else if ((first.equals("and") || first.equals("also")) && last != null) {
            action = "search_item_keyword_add";
        } else {
            action = "search_item_keyword";
        }
        List<String> keywords = new ArrayList<>();
        List<String> colors = new ArrayList<>();
        JSONArray sizes = new JSONArray();
        Integer lower = null;
        Integer upper = null;
        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            if ((word.equals("under") || word.equals("over")) && i + 1 < words.size() && words.get(i + 1).matches("\\d+")) {
                if (word.equals("under")) {
                    upper = Integer.parseInt(words.get(i + 1));
                } else {
                    lower = Integer.parseInt(words.get(i + 1));
                }
                i++;
            } else if (COLORS.contains(word)) {
                colors.add(word);
            } else if (SIZES.contains(word)) {
                sizes.put(word.toUpperCase(Locale.ROOT));
            } else if (!Arrays.asList("and", "also", "yen", "size", "color", "colour").contains(word)) {
                keywords.add(word);
            }
        }
        if (action.equals("search_item_keyword_add")) {
            List<String> all = new ArrayList<>();
            for (int i = 0; i < last.length(); i++) {
                all.add(last.getString(i));
            }
            all.addAll(keywords);
            keywords = all;
        }
        if (action.equals("search_item_keyword") || action.equals("search_item_keyword_add")) {
            sessions.put(session, new JSONArray(keywords));
        } else if (action.equals("search_item_keyword_return") || action.equals("exit")) {
            sessions.remove(session);
        }
        JSONObject parameters = new JSONObject()
                .put("keyword", new JSONArray(keywords))
                .put("colorList", String.join("+", colors))
                .put("sizeList", sizes)
                .put("itemTypeList", new JSONArray())
                .put("priceLower", new JSONObject().put("price", lower == null ? JSONObject.NULL : lower))
                .put("priceUpper", new JSONObject().put("price", upper == null ? JSONObject.NULL : upper));
        return new JSONObject().put("resultCode", 0).put("action", action).put("text", text).put("parameters", parameters);
    }

    // ---- web pages ----

    /** The search result page; a search with words is recorded in the keyword history (count kept per word). */
    private static String searchPage(Backend backend, JSONObject store, String query, String category, Backend.Request voice) throws JSONException {
        synchronized (backend.state) {
            List<String> words = query == null ? new ArrayList<>() : words(query);
            if (!words.isEmpty()) {
                recordKeyword(store, query.trim(), category == null ? "" : category);
            }
            String colors = voice == null ? null : voice.param("colorList");
            String sizes = voice == null ? null : voice.param("sizeList");
            int min = voice == null ? 0 : parseInt(voice.param("minPrice"), 0);
            int max = voice == null ? Integer.MAX_VALUE : parseInt(voice.param("maxPrice"), Integer.MAX_VALUE);
            boolean onlyNew = voice != null && "1".equals(voice.param("new"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject product : products(store)) {
                if (category != null && !category.isEmpty() && !product.optString("categoryCode").startsWith(category)
                        && !("SALE".equals(category) && !product.optString("discount").isEmpty())
                        && !("NEW".equals(category) && product.optBoolean("isNew"))) {
                    continue;
                }
                if (!words.isEmpty() && !matches(product.optString("itemName"), words)) {
                    continue;
                }
                int price = product.optInt("basicPrice");
                if (price < min || price > max || (onlyNew && !product.optBoolean("isNew"))
                        || !hasSku(product, colors, "colorLabel") || !hasSku(product, sizes, "sizeLabel")) {
                    continue;
                }
                list.add(product);
            }
            return listPage("Search: " + (query == null ? "" : query), list);
        }
    }

    private static boolean hasSku(JSONObject product, String wanted, String key) throws JSONException {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        List<String> values = Arrays.asList(wanted.toLowerCase(Locale.ROOT).split("\\+"));
        JSONArray skus = product.getJSONArray("skus");
        for (int i = 0; i < skus.length(); i++) {
            if (values.contains(skus.getJSONObject(i).optString(key).toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static void recordKeyword(JSONObject store, String keyword, String category) throws JSONException {
        JSONArray history = store.optJSONArray("keywordHistory");
        JSONArray updated = new JSONArray();
        int count = 1;
        for (int i = 0; history != null && i < history.length(); i++) {
            JSONObject entry = history.getJSONObject(i);
            if (entry.optString("keyword").equals(keyword)) {
                count += entry.optInt("count", 1);
            } else if (updated.length() < HISTORY_SIZE - 1) {
                updated.put(entry);
            }
        }
        JSONArray result = new JSONArray().put(new JSONObject().put("keyword", keyword).put("category", category).put("count", count));
        for (int i = 0; i < updated.length(); i++) {
            result.put(updated.get(i));
        }
        store.put("keywordHistory", result);
    }

    /** A product page: recorded in the page history (newest first, once) and counted as a view. */
    private static Backend.Response itemPage(Backend backend, JSONObject store, String code) throws JSONException {
        synchronized (backend.state) {
            JSONObject[] found = findSku(store, code);
            if (found == null) {
                return new Backend.Response(404, "text/html; charset=utf-8", "<html><body>Not found</body></html>");
            }
            String jan = found[1].optString("janCode");
            JSONArray history = store.optJSONArray("pageHistory");
            JSONArray updated = new JSONArray().put(jan);
            for (int i = 0; history != null && i < history.length() && updated.length() < HISTORY_SIZE; i++) {
                if (!history.getString(i).equals(jan)) {
                    updated.put(history.getString(i));
                }
            }
            store.put("pageHistory", updated);
            JSONObject views = store.optJSONObject("views");
            if (views == null) {
                views = new JSONObject();
                store.put("views", views);
            }
            String itemCode = found[0].optString("itemCode");
            views.put(itemCode, views.optInt(itemCode) + 1);
            JSONObject product = found[0];
            return Backend.Response.html(page(escape(product.optString("itemName")),
                    "<img src=\"" + image(jan) + "\"><p>" + escape(skuName(found[1])) + "</p><p class=\"price\">"
                            + yen(product.optInt("basicPrice")) + "</p><p>JAN " + jan + "</p>"));
        }
    }

    private static String categoryPage(Backend backend, JSONObject store, String code, String name) throws JSONException {
        synchronized (backend.state) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject product : products(store)) {
                if (product.optString("categoryCode").startsWith(code)) {
                    list.add(product);
                }
            }
            return listPage(name, list);
        }
    }

    private static String listPage(String title, List<JSONObject> products) throws JSONException {
        StringBuilder body = new StringBuilder("<ul>");
        for (JSONObject product : products) {
            String jan = product.getJSONArray("skus").getJSONObject(0).optString("janCode");
            body.append("<li><a href=\"").append(SITE).append("store/item/").append(jan).append("\">")
                    .append(escape(product.optString("itemName"))).append("</a> ").append(yen(product.optInt("basicPrice"))).append("</li>");
        }
        body.append("</ul><p class=\"count\">").append(products.size()).append(" items</p>");
        return page(escape(title), body.toString());
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
