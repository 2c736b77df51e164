/*
 * Turns the "shops" array of a JSON object into Shop objects, one per element in array order. It
 * keeps the raw object so toJson can hand back exactly what was parsed.
 */
package net.velnebex.passport.android.model.quadaVex;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.velnebex.passport.android.model.ServerItem;
import net.velnebex.passport.android.model.Shop;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearByStoreList extends ServerItem {

    //----- JSONオブジェクトからServerItemオブジェクトの内部フィールドを設定する -----//

    @Override
    public final void updateFromJson(final JSONObject jsonObject) throws JSONException {

        mJsonObject = jsonObject;

        final JSONArray nearByStoreJsonArray = getArrayOrEmpty(jsonObject, "shops");

        // Assigned before the loop, so a JSONException from getJSONObject on a non-object element
        // leaves the list holding only the shops parsed before it.
        nearByStoreList = new ArrayList<Shop>();
        if (!(nearByStoreJsonArray == null || nearByStoreJsonArray.length() <= 0)) {

            for (int i = 0; i < nearByStoreJsonArray.length(); i++) {
                Shop nearByStoreListItem = new Shop();
                nearByStoreListItem.updateFromJson(nearByStoreJsonArray.getJSONObject(i));
                nearByStoreList.add(nearByStoreListItem);
            }
        }
    }

    // JSONオブジェクトを返す
    @Override
    public final JSONObject toJson() {
        // Returns the object last given to updateFromJson, or null before the first call.
        return mJsonObject;
    }

    private JSONObject mJsonObject;


    @Getter
    private List<Shop> nearByStoreList;

}
