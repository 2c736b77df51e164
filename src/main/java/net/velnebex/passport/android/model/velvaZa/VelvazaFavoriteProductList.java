/*
 * Wraps a favorites response. The constructor parses its "data" array into VelvazaFavoriteProduct
 * entries at once and keeps the raw object for toJson. A JSONException goes to
 * NetUtilsKt.logException instead of being thrown.
 */
package net.velnebex.passport.android.model.velvaZa;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

public class VelvazaFavoriteProductList extends ServerItem {
    private List<VelvazaFavoriteProduct> velvazaFavoriteProductList;
    private JSONObject mJsonObject;

    /**
     * Example: if the third entry has a malformed itemSummary, the list holds only the first two
     * products, since a product is added only after it parses fully.
     */
    public VelvazaFavoriteProductList(JSONObject jsonObject) {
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
        // A new list on each update, so products from an earlier call are dropped.
        this.velvazaFavoriteProductList = new ArrayList<>();
        if (dataArray != null && dataArray.length() > 0) {
            for (int i = 0; i < dataArray.length(); i++) {
                VelvazaFavoriteProduct velvazaFavoriteProduct = new VelvazaFavoriteProduct();
                velvazaFavoriteProduct.updateFromJson(dataArray.getJSONObject(i));
                this.velvazaFavoriteProductList.add(velvazaFavoriteProduct);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return this.mJsonObject;
    }

    /**
     * Raw List of VelvazaFavoriteProduct in response order; empty when "data" has no entries.
     */
    public final List getVelvazaFavoriteProductList() {
        return this.velvazaFavoriteProductList;
    }
}
