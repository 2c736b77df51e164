/*
 * Base class for loaders that fetch a JSON list from one endpoint in pages, keep the parsed items
 * in memory and mirror them line by line to a cache file named after the request. Subclasses
 * supply the item factory, the request params, the endpoint and the response's array key. The
 * constructor calls createParams, so the override runs before the subclass's own field
 * initialisers. requestNextPage, refresh and loadMore each send a request with a PageLoadCallback
 * in its own mode, and that callback updates the paging state and notifies listener. getItems and
 * loadCached can answer from data stored by earlier responses.
 */
package app.api;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.ApiClient;
import app.concurrent.NetUtilsKt;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;
import app.net2.CacheCategory;
import app.net2.RequestParams;
import request.RequestFactory;
import app.util2.CommonUtilsKt;

/**
 * 管理和加载分页的Server数据列表
 *
 * (ApiClient的子类, 异步分页数据加载器)
 *
 * 核心能力:
 * <ul>
 *   <li>分页加载/刷新, 支持最大页数限制</li>
 *   <li>缓存机制 — 列表项逐行写入缓存文件</li>
 *   <li>三种加载模式: refresh/requestNextPage/loadMore</li>
 *   <li>识别两种列表元素格式: 数组/对象</li>
 *   <li>可插拔参数创建 — 子类通过 createParams() 注入</li>
 * </ul>
 *
 */
public abstract class PagedListLoader extends ApiClient {

    /**
     * Shared, mutable request parameters; the paging methods write their key into it before
     * sending, and buildCacheKey derives the cache file name from it.
     */
    public RequestParams params;
    /**
     * Counts loadMore calls; the mode-2 callback compares it with maxPages to decide whether to
     * keep loading.
     */
    public int loadedPages;
    public int maxPages;
    /**
     * Starts at 1; depending on the endpoint it is either a page number or a 1-based item offset,
     * as set by the callback.
     */
    public int pageIndex;
    /**
     * Gates requestNextPage; the callback clears it when the total is reached or a request fails.
     */
    public boolean hasMore;
    public List items;
    public int totalCount;
    public Context context;
    public ItemListener listener;
    // 列表元素类型: 1=元素为数组, 2=元素为对象
    public int itemKind;

    public abstract ServerItem createItem();
    public abstract RequestParams createParams();
    public abstract String getEndpoint();
    public abstract String getArrayKey();

    /**
     * The paging key depends on the endpoint. Those containing app_news_list send pageIndex as
     * page. Other endpoints containing app_news_list_event send no paging key. The rest send
     * pageIndex as start.
     */
    public final void requestNextPage() {
        if (!this.hasMore) {
            NetUtilsKt.logCallerTrace();
        } else {
            if (this.getEndpoint().contains(this.context.getString(R.string.app_news_list))) {
                this.params.put("page", String.valueOf(this.pageIndex));
            } else if (!this.getEndpoint().contains(this.context.getString(R.string.app_news_list_event))) {
                this.params.put("start", String.valueOf(this.pageIndex));
            }
            // 请求下一页，由PageLoadCallback.onSuccess解析并判断是否有更多页
            this.request(this.getEndpoint(), new PageLoadCallback(this, 0), this.params, false);
        }
    }

    /**
     * If the cache file is missing, the list is emptied first, so items are returned only while
     * the file exists. An empty list is then refilled from the file, one JSON object per line. A
     * read or parse error is logged, and the items read so far are kept.
     */
    public final List getItems() {
        if (!this.hasCacheFile()) {
            this.items.clear();
        }

        if (this.items.isEmpty()) {
            this.items.clear();

            String cacheKey = this.buildCacheKey();
            String filePath = CommonUtilsKt.buildFilePath(this.context, cacheKey, CacheCategory.API);
            File cacheFile = new File(filePath);

            if (cacheFile.exists()) {
                try {
                    BufferedReader reader = new BufferedReader(new FileReader(filePath));
                    try {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            JSONObject json = new JSONObject(new String(line));
                            ServerItem item = this.createItem();
                            item.updateFromJson(json);
                            this.items.add(item);
                        }
                    } catch (Throwable t) {
                        try {
                            reader.close();
                        } catch (Throwable t2) {
                            t.addSuppressed(t2);
                        }

                        throw t;
                    }

                    reader.close();
                } catch (Exception ex) {
                    NetUtilsKt.logException(ex);
                }
            }
        }

        return this.items;
    }

    public final boolean hasCacheFile() {
        String cacheKey = this.buildCacheKey();
        String filePath = CommonUtilsKt.buildFilePath(this.context, cacheKey, CacheCategory.API);
        File cacheFile = new File(filePath);
        return cacheFile.exists();
    }

    /**
     * Sends params unchanged, so any paging key left by requestNextPage or loadMore is sent again.
     */
    public final void refresh() {
        request(this.getEndpoint(), new PageLoadCallback(this, 1), this.params, true);
    }

    /**
     * Increments loadedPages before sending, so the callback's limit check counts this request;
     * the page key is replaced with the current pageIndex.
     */
    public final void loadMore() {
        this.loadedPages++;
        this.params.params.remove("page");
        this.params.put("page", String.valueOf(this.pageIndex));
        request(this.getEndpoint(), new PageLoadCallback(this, 2), this.params, false);
    }

    /**
     * Drops app_auth_key and app_timestamp so they never change the file name; paging keys stay
     * in, so each page index maps to a different name.
     */
    public final String buildCacheKey() {
        RequestParams filteredParams = new RequestParams();
        for (Map.Entry entry : this.params.params.entrySet()) {
            if (!((String)entry.getKey()).equals("app_auth_key")
                    && !((String)entry.getKey()).equals("app_timestamp")) {
                filteredParams.put((String)entry.getKey(), (String)entry.getValue());
            }
        }
        return buildUrl(this.getEndpoint(), filteredParams);
    }

    /**
     * json.get throws JSONException when the key is absent; a value that is not an array gives an
     * empty array.
     */
    public final JSONArray extractArray(JSONObject json) throws JSONException {
        return json.get(this.getArrayKey()) instanceof JSONArray
                ? json.getJSONArray(this.getArrayKey()) :
                new JSONArray();
    }

    /**
     * Passing false always refreshes. With true, a missing stored timestamp (or a missing app
     * context) also refreshes. Otherwise a stored time older than five minutes refreshes, and a
     * newer one serves the cached response, refreshing only if none is found. A timestamp that
     * fails to parse is logged and nothing is loaded.
     */
    public final void loadCached(boolean shouldRefresh) {
        if (!shouldRefresh) {
            NetUtilsKt.logCallerTrace();
            refresh();
        } else {
            var context = PassportUtils.getAppContext(this.context);
            String timestampStr = "";
            if (context != null) {
                timestampStr = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("lastDateGetGeneralList", "");
                if (timestampStr == null || timestampStr.equals("")) {
                    timestampStr = "";
                }
            }

            if (!TextUtils.isEmpty(timestampStr)) {
                try {
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                    context = PassportUtils.getAppContext(this.context);
                    String tsStr = "";
                    if (context != null) {
                        tsStr = PreferenceManager.getDefaultSharedPreferences(context)
                                .getString("lastDateGetGeneralList", "");
                        if (tsStr == null || tsStr.equals("")) {
                            tsStr = "";
                        }
                    }

                    Date lastDate = dateFormat.parse(tsStr);
                    Date now = new Date();
                    Calendar lastCal = Calendar.getInstance();
                    lastCal.setTime(lastDate);
                    // Compare is strictly greater, so for a stored time of 12:00 the cache is used
                    // through 12:05 and a refresh happens after it.
                    lastCal.add(Calendar.MINUTE, 5);
                    Calendar nowCal = Calendar.getInstance();
                    nowCal.setTime(now);
                    int comparison = nowCal.compareTo(lastCal);
                    Objects.toString(lastDate);
                    NetUtilsKt.logCallerTrace();
                    now.toString();
                    NetUtilsKt.logCallerTrace();
                    if (comparison > 0) {
                        NetUtilsKt.logCallerTrace();
                        this.refresh();
                    } else {
                        NetUtilsKt.logCallerTrace();
                        String endpoint = this.getEndpoint();
                        RequestFactory.init(this.context);
                        // The lookup URL uses RequestFactory's default params rather than
                        // this.params, so it is built differently from buildCacheKey's name.
                        JSONObject cachedResponse = this.getCachedResponse(
                                this.buildUrl(endpoint, RequestFactory.getDefaultParams()));
                        if (cachedResponse != null) {
                            this.listener.onSuccess(cachedResponse);
                        } else {
                            this.refresh();
                        }
                    }
                } catch (ParseException e) {
                    NetUtilsKt.logException(e);
                }
            } else {
                NetUtilsKt.logCallerTrace();
                this.refresh();
            }

        }
    }

    public PagedListLoader(Context context) {
        super(context);
        // Page 1 and hasMore true let the first requestNextPage run and clear the cache.
        this.pageIndex = 1;
        this.hasMore = true;
        this.items = new ArrayList();
        this.context = context;
        this.params = this.createParams();
    }
    public final void finishLoad() {
        super.cancel();
    }

    /**
     * Writes one newline-terminated JSON line in the platform default charset, which is the format
     * getItems reads back with FileReader; items whose toJson is null stay in memory only.
     */
    public final void cacheItem(ServerItem item) {
        JSONObject json = item.toJson();
        if (json != null) {
            String jsonStr = JSONObjectInstrumentation.toString(json);
            String line = jsonStr + "\n";
            String cacheKey = this.buildCacheKey();
            byte[] bytes = line.getBytes();
            CommonUtilsKt.saveBytes(this.context, cacheKey, CacheCategory.API, bytes, true);
        }
    }

    public final void putParam(String key, String value) {
        // Creates params when it is still null, for example if createParams returned null.
        if (this.params == null) {
            this.params = new RequestParams();
        }

        this.params.put(key, value);
    }
}
