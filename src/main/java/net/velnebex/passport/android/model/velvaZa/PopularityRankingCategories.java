/*
 * Parses one ranking category: its "title" and a "list" of products, each read into a
 * VelvaZaLayoutList, and keeps the raw object for toJson.
 */
package net.velnebex.passport.android.model.velvaZa;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularityRankingCategories extends ServerItem {
    private List<VelvaZaLayoutList> productList;
    private String title;
    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject jsonObject) throws JSONException {
        this.mJsonObject = jsonObject;
        this.title = ServerItem.getStringOrEmpty(jsonObject, "title");
        JSONArray listArray = ServerItem.getArrayOrEmpty(jsonObject, "list");
        // A new list on each update. A non-object element throws JSONException and stops the
        // parse.
        this.productList = new ArrayList<>();
        for (int i = 0; i < listArray.length(); i++) {
            VelvaZaLayoutList velvaZaLayoutList = new VelvaZaLayoutList();
            velvaZaLayoutList.updateFromJson(listArray.getJSONObject(i));
            this.productList.add(velvaZaLayoutList);
        }
    }

    @Override
    public final JSONObject toJson() {
        return this.mJsonObject;
    }
}
