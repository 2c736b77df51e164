/*
 * Wraps a page-history response. The constructor parses the "data" array into PageHistoryProduct
 * entries right away and keeps the raw object for toJson. A parse error goes to
 * NetUtilsKt.logException instead of being thrown, so construction always yields an object.
 */
package net.velnebex.passport.android.model.velvaZa;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

public class PageHistory extends ServerItem {
    private List<PageHistoryProduct> pageHistoryProductList;
    private JSONObject mJsonObject;

    /**
     * On a JSONException, the list keeps only the products parsed before the failing entry.
     */
    public PageHistory(JSONObject jsonObject) {
        try {
            updateFromJson(jsonObject);
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    @Override
    public final void updateFromJson(JSONObject jsonObject) throws JSONException {
        this.mJsonObject = jsonObject;
        JSONArray dataArray = ServerItem.getArrayOrEmpty(jsonObject, "data");
        this.pageHistoryProductList = new ArrayList<>();
        if (dataArray != null && dataArray.length() > 0) {
            for (int i = 0; i < dataArray.length(); i++) {
                PageHistoryProduct pageHistoryProduct = new PageHistoryProduct();
                pageHistoryProduct.updateFromJson(dataArray.getJSONObject(i));
                this.pageHistoryProductList.add(pageHistoryProduct);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return this.mJsonObject;
    }

    /**
     * Raw List of PageHistoryProduct in response order; empty when "data" has no entries.
     */
    public final List getPageHistoryProductList() {
        return this.pageHistoryProductList;
    }
}
