/*
 * Turns the result of one page request into state changes on the owning PagedListLoader, reacting
 * differently in each of its three modes. On success it parses every element of the response array
 * into a ServerItem and appends it to the list and to the cache file. It then reads the response's
 * count to decide whether more pages remain and where the next one starts. Errors and failures
 * notify the loader's ItemListener, and they clear hasMore except in mode 1. In mode 2 the
 * callback keeps calling loadMore until loadedPages reaches maxPages, and only then reports
 * success.
 */
package app.api;

import java.io.File;
import java.util.ArrayList;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;
import app.net2.CacheCategory;
import app.util2.CommonUtilsKt;

public final class PageLoadCallback implements LoadListener {
    /**
     * The loader whose items, pageIndex, hasMore, totalCount and itemKind this callback mutates;
     * the loader creates a new callback for each request.
     */
    public final PagedListLoader loader;
    public final int mode; // 0=requestNextPage, 1=refresh, 2=loadMore

    public PageLoadCallback(PagedListLoader loader, int mode) {
        this.mode = mode;
        this.loader = loader;
    }

    /**
     * The error code is ignored and only the mode decides the reaction. Mode 0 notifies onFinish
     * and then clears hasMore, so later requestNextPage calls only log. Mode 1 leaves hasMore as
     * it was. Mode 2 logs the call site and clears hasMore before notifying.
     */
    @Override
    public final void onError2(int n) {
        switch (this.mode) {
            case 0 -> {
                PagedListLoader loader = this.loader;
                loader.listener.onFinish();
                loader.hasMore = false;
            }
            case 1 -> {
                this.loader.listener.onFinish();
            }
            default -> {
                PagedListLoader loader = this.loader;
                int loadedPages = loader.loadedPages;
                NetUtilsKt.logCallerTrace();
                loader.hasMore = false;
                loader.listener.onFinish();
            }
        }
    }

    /**
     * Same split as onError2, reported through onLoadFailed. In mode 0 the flag is cleared after
     * the listener runs; in mode 2 it is cleared before.
     */
    @Override
    public final void onFailure2(String string2) {
        // The message string is not used; because mode 1 keeps hasMore, a failed refresh does not
        // stop later requestNextPage calls.
        switch (this.mode) {
            case 0 -> {
                PagedListLoader loader = this.loader;
                loader.listener.onLoadFailed(loader);
                loader.hasMore = false;
                loader.getClass();
            }
            case 1 -> {
                PagedListLoader loader = this.loader;
                loader.listener.onLoadFailed(loader);
                loader.getClass();
            }
            default -> {
                PagedListLoader loader = this.loader;
                int loadedPages = loader.loadedPages;
                NetUtilsKt.logCallerTrace();
                loader.hasMore = false;
                loader.listener.onLoadFailed(loader);
            }
        }
    }

    /**
     * The three modes run the same parse-and-paginate steps and differ in three ways: whether a
     * null items list is created (modes 0 and 2), whether a parse failure clears hasMore (modes 0
     * and 2), and how success is reported (directly in modes 0 and 1, after chained loads in mode
     * 2).
     */
    @Override
    public final void onSuccess(JSONObject response) {
        switch (this.mode) {
            case 0 -> {
                PagedListLoader loader = this.loader;
                // Ensures the clear and add calls below have a list to work on.
                if (loader.items == null) {
                    loader.items = new ArrayList<ServerItem>();
                }
                // First page: clear existing items and the cache file
                if (loader.pageIndex == 1) {
                    // Emptying both the list and the cache file on page 1 means the file is
                    // rebuilt from this response, item by item, through cacheItem.
                    loader.items.clear();
                    // The cache name comes from the endpoint and the current params, so it matches
                    // the name that cacheItem and getItems compute while params is unchanged.
                    String cacheKey = loader.buildCacheKey();
                    String cachedPath = CommonUtilsKt.buildFilePath(loader.context, cacheKey, CacheCategory.API);
                    File cacheFile = new File(cachedPath);
                    if (cacheFile.exists()) {
                        cacheFile.delete();
                    }
                }

                // Parse response
                try {
                    // A missing array key makes extractArray throw into the catch below; a key
                    // that holds a non-array yields an empty array, so no items are added and
                    // control goes straight to the count check.
                    JSONArray array = loader.extractArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        // The element shape is sampled from the first element only; a later
                        // element of the other shape makes the getJSONArray or getJSONObject call
                        // throw, which ends in the catch.
                        if (i == 0) {
                            Object raw = array.get(i);
                            if (raw instanceof JSONArray) {
                                loader.itemKind = 1; // elements are arrays
                            } else {
                                loader.itemKind = 2; // elements are objects
                            }
                        }
                        ServerItem item = loader.createItem();
                        if (loader.itemKind == 1) {
                            JSONArray nestedArray = array.getJSONArray(i);
                        } else {
                            JSONObject jsonObject = array.getJSONObject(i);
                            item.updateFromJson(jsonObject);
                        }
                        loader.items.add(item);
                        // Each item is cached as soon as it is added, so an exception partway
                        // through leaves the earlier items both in the list and in the file.
                        loader.cacheItem(item);
                    }

                    // A missing or non-integer count leaves 0, which the check below treats as no
                    // further pages.
                    int count = 0;
                    if (response.has("count")) {
                        try {
                            count = response.getInt("count");
                        } catch (JSONException e) {
                            // ignored
                        }
                    }
                    loader.totalCount = count;
                    // For example, count 45 with 45 items stops paging, while count 45 with 20
                    // items continues; finishLoad cancels through ApiClient.
                    if (count == 0 || loader.items.size() >= loader.totalCount) {
                        loader.hasMore = false;
                        loader.finishLoad();
                    } else {
                        // Endpoints containing the app_news_list string advance by page number.
                        // The others use a 1-based start offset: after 20 items the next start is
                        // 21.
                        if (loader.getEndpoint().contains(loader.context.getString(R.string.app_news_list))) {
                            loader.pageIndex++;
                        } else {
                            loader.pageIndex = loader.items.size() + 1;
                        }
                        loader.hasMore = true;
                    }
                    loader.listener.onSuccess(response);
                } catch (Exception ex) {
                    NetUtilsKt.logCallerTrace();
                    NetUtilsKt.logException(ex);
                    // Any exception here reports onLoadFailed instead of onSuccess.
                    loader.hasMore = false;
                    loader.listener.onLoadFailed(loader);
                }
            }
            // Relies on items being non-null, as the constructor sets it.
            case 1 -> {
                PagedListLoader loader = this.loader;

                // First page: clear existing items and the cache file
                if (loader.pageIndex == 1) {
                    loader.items.clear();
                    String cacheKey = loader.buildCacheKey();
                    String cachedPath = CommonUtilsKt.buildFilePath(loader.context, cacheKey, CacheCategory.API);
                    File cacheFile = new File(cachedPath);
                    if (cacheFile.exists()) {
                        cacheFile.delete();
                    }
                }

                // Parse response
                try {
                    JSONArray array = loader.extractArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        if (i == 0) {
                            Object raw = array.get(i);
                            if (raw instanceof JSONArray) {
                                loader.itemKind = 1; // elements are arrays
                            } else {
                                loader.itemKind = 2; // elements are objects
                            }
                        }
                        ServerItem item = loader.createItem();
                        if (loader.itemKind == 1) {
                            JSONArray nestedArray = array.getJSONArray(i);
                        } else {
                            JSONObject jsonObject = array.getJSONObject(i);
                            item.updateFromJson(jsonObject);
                        }
                        loader.items.add(item);
                        loader.cacheItem(item);
                    }

                    int count = 0;
                    if (response.has("count")) {
                        try {
                            count = response.getInt("count");
                        } catch (JSONException e) {
                            // ignored
                        }
                    }
                    loader.totalCount = count;
                    if (count == 0 || loader.items.size() >= loader.totalCount) {
                        loader.hasMore = false;
                        loader.finishLoad();
                    } else {
                        if (loader.getEndpoint().contains(loader.context.getString(R.string.app_news_list))) {
                            loader.pageIndex++;
                        } else {
                            loader.pageIndex = loader.items.size() + 1;
                        }
                        loader.hasMore = true;
                    }
                    loader.listener.onSuccess(response);
                } catch (Exception ex) {
                    NetUtilsKt.logCallerTrace();
                    NetUtilsKt.logException(ex);
                    // Unlike modes 0 and 2, a parse failure here leaves hasMore unchanged.
                    loader.listener.onLoadFailed(loader);
                }
            }
            default -> {
                PagedListLoader loader = this.loader;
                int loadedPages = loader.loadedPages;
                NetUtilsKt.logCallerTrace();
                if (loader.items == null) {
                    loader.items = new ArrayList<ServerItem>();
                }

                // First page: clear existing items and the cache file
                if (loader.pageIndex == 1) {
                    loader.items.clear();
                    String cacheKey = loader.buildCacheKey();
                    String cachedPath = CommonUtilsKt.buildFilePath(loader.context, cacheKey, CacheCategory.API);
                    File cacheFile = new File(cachedPath);
                    if (cacheFile.exists()) {
                        cacheFile.delete();
                    }
                }

                // Parse response
                try {
                    JSONArray array = loader.extractArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        if (i == 0) {
                            Object raw = array.get(i);
                            if (raw instanceof JSONArray) {
                                loader.itemKind = 1; // elements are arrays
                            } else {
                                loader.itemKind = 2; // elements are objects
                            }
                        }
                        ServerItem item = loader.createItem();
                        if (loader.itemKind == 1) {
                            JSONArray nestedArray = array.getJSONArray(i);
                        } else {
                            JSONObject jsonObject = array.getJSONObject(i);
                            item.updateFromJson(jsonObject);
                        }
                        loader.items.add(item);
                        loader.cacheItem(item);
                    }

                    int count = 0;
                    if (response.has("count")) {
                        try {
                            count = response.getInt("count");
                        } catch (JSONException e) {
                            // ignored
                        }
                    }
                    loader.totalCount = count;
                    if (count == 0 || loader.items.size() >= loader.totalCount) {
                        loader.hasMore = false;
                        loader.finishLoad();
                    } else {
                        if (loader.getEndpoint().contains(loader.context.getString(R.string.app_news_list))) {
                            loader.pageIndex++;
                        } else {
                            loader.pageIndex = loader.items.size() + 1;
                        }
                        loader.hasMore = true;
                    }

                    // Chains requests until the page limit is reached, so the listener hears
                    // onSuccess once, with the last response. Example with maxPages 3: loadMore
                    // raises loadedPages to 1, the response triggers loadMore (2), then loadMore
                    // again (3), and that response is reported. With maxPages 0, the first
                    // response is reported at once.
                    if (loader.loadedPages >= loader.maxPages) {
                        loader.listener.onSuccess(response);
                    } else {
                        loader.loadMore();
                    }
                } catch (Exception ex) {
                    NetUtilsKt.logCallerTrace();
                    NetUtilsKt.logException(ex);
                    loader.hasMore = false;
                    loader.listener.onLoadFailed(loader);
                }
            }
        }
    }
}
