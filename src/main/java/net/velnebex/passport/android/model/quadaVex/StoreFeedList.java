/*
 * Parses the "data" array of a JSON object into StoreFeedData items in array order, keeping the
 * raw object for toJson.
 */
package net.velnebex.passport.android.model.quadaVex;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreFeedList extends ServerItem {

    //----- JSONオブジェクトからServerItemオブジェクトの内部フィールドを設定する -----//

    @Override
    public final void updateFromJson(final JSONObject jsonObject) throws JSONException {

        mJsonObject = jsonObject;

        final JSONArray dataJsonArray = getArrayOrEmpty(jsonObject, "data");

        // Replaced on each call before parsing. If an element is not a JSON object, getJSONObject
        // throws and the list keeps only the items before it.
        storeFeedDataList = new ArrayList<StoreFeedData>();
        if (!(dataJsonArray == null || dataJsonArray.length() <= 0)) {
            for (int i = 0; i < dataJsonArray.length(); i++) {
                StoreFeedData storeFeedItem = new StoreFeedData();
                storeFeedItem.updateFromJson(dataJsonArray.getJSONObject(i));
                storeFeedDataList.add(storeFeedItem);
            }
        }
    }

    // JSONオブジェクトを返す
    @Override
    public final JSONObject toJson() {
        // Returns the exact object last given to updateFromJson, or null before the first call.
        return mJsonObject;
    }

    private JSONObject mJsonObject;

    @Getter
    private List<StoreFeedData> storeFeedDataList;
}
