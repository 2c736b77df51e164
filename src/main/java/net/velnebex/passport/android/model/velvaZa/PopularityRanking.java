/*
 * Parses a ranking block: a "subject" string and a "list" of categories. Each category is parsed
 * by PopularityRankingCategories into its own title and product list. The raw object is kept for
 * toJson.
 */
package net.velnebex.passport.android.model.velvaZa;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularityRanking extends ServerItem {
    private String subject;
    private List<PopularityRankingCategories> popularityRankingCategories;
    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject jsonObject) throws JSONException {
        this.mJsonObject = jsonObject;
        this.subject = ServerItem.getStringOrEmpty(jsonObject, "subject");
        JSONArray listArray = ServerItem.getArrayOrEmpty(jsonObject, "list");
        // Rebuilt on each update, with one category per array element in order; a non-object
        // element throws JSONException.
        this.popularityRankingCategories = new ArrayList<>();
        for (int i = 0; i < listArray.length(); i++) {
            PopularityRankingCategories popularityRankingCategories = new PopularityRankingCategories();
            popularityRankingCategories.updateFromJson(listArray.getJSONObject(i));
            this.popularityRankingCategories.add(popularityRankingCategories);
        }
    }

    @Override
    public final JSONObject toJson() {
        return this.mJsonObject;
    }
}
