/*
 * Parses one ranking entry: a name plus a list of Recommended products built from the
 * "recommended" array, each element filled by Recommended.updateFromJson. openFlg is never read
 * from JSON. It is view state that callers toggle through setOpenFlg, and it starts false.
 */
package net.velnebex.passport.android.model.velvaZa;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Rankings extends ServerItem {

    /***************************************************************************************
     *
     * Properties
     *
     ***************************************************************************************/
    private JSONObject mJsonObject;

    /***************************************************************************************
     *
     * Private Properties
     *
     ***************************************************************************************/
    private String rankName;
    private List<Recommended> recommendedList;
    private boolean openFlg;

    /***************************************************************************************
     *
     * Constructor
     *
     ***************************************************************************************/
    public Rankings() {
    }

    /***************************************************************************************
     *
     * Overrides
     *
     ***************************************************************************************/
    @Override
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;
        rankName = getStringOrEmpty(jsonObject, "rankName");
        JSONArray jsonArrayRecommended = getArrayOrEmpty(jsonObject, "recommended");
        // A fresh list is assigned before the loop, so once this line runs the list is not null.
        // If an element is not an object, getJSONObject throws and the list keeps only the entries
        // parsed before it.
        recommendedList = new ArrayList<>();
        if (jsonArrayRecommended != null && jsonArrayRecommended.length() > 0) {
            for (int i = 0; i < jsonArrayRecommended.length(); i++) {
                Recommended recommended = new Recommended();
                recommended.updateFromJson(jsonArrayRecommended.getJSONObject(i));
                recommendedList.add(recommended);
            }
        }
    }

    @Override
    public JSONObject toJson() {
        return mJsonObject;
    }

    public String getRankName() {
        return rankName;
    }

    /**
     * Returns the raw list, so callers cast its elements to Recommended themselves.
     */
    public List getRecommendedList() {
        return recommendedList;
    }

    public boolean isOpenFlg() {
        return openFlg;
    }

    /**
     * updateFromJson never touches this flag, so reparsing keeps the open state.
     */
    public void setOpenFlg(boolean openFlg) {
        this.openFlg = openFlg;
    }
}
