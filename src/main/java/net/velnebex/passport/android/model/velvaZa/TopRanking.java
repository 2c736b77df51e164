/*
 * Parses a ranking response: a name and a list of Rankings from a nested "data" object, and each
 * Rankings in turn holds Recommended products. Parsing happens in the constructor, so an instance
 * is filled as soon as it exists.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

public class TopRanking extends ServerItem {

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
    private String name;
    private List<Rankings> rankingsList;

    /***************************************************************************************
     *
     * Constructor
     *
     ***************************************************************************************/
    public TopRanking(JSONObject jsonObject) {
        // A JSONException is logged rather than thrown, so the constructor always returns. The
        // object may then be partly filled, for example with rankingsList holding only the
        // rankings before the bad element.
        try {
            updateFromJson(jsonObject);
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    /***************************************************************************************
     *
     * Overrides
     *
     ***************************************************************************************/
    @Override
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;
        // data is read as a string and parsed as its own object. When it is empty, name and
        // rankingsList stay null on a new instance, so callers must check getRankingsList for
        // null.
        if (!TextUtils.isEmpty((getStringOrEmpty(jsonObject, "data")))) {
            JSONObject data = new JSONObject(getStringOrEmpty(jsonObject, "data"));
            name = getStringOrEmpty(data, "name");
            JSONArray jsonArrayRankings = getArrayOrEmpty(data, "rankings");
            rankingsList = new ArrayList<>();
            if (jsonArrayRankings != null && jsonArrayRankings.length() > 0) {
                for (int i = 0; i < jsonArrayRankings.length(); i++) {
                    Rankings rankings = new Rankings();
                    rankings.updateFromJson(jsonArrayRankings.getJSONObject(i));
                    rankingsList.add(rankings);
                }
            }
        }

    }

    @Override
    public JSONObject toJson() {
        return mJsonObject;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a raw List of Rankings, and callers cast the elements.
     */
    public List getRankingsList() {
        return rankingsList;
    }
}
