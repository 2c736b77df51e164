/*
 * Parses the "list" array of a JSON object into layout entries, one VelvaZaLayoutList per element
 * in order, and keeps the raw object for toJson.
 */
package net.velnebex.passport.android.model.velvaZa;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notifications extends ServerItem {
    private List<VelvaZaLayoutList> notifications;
    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject jsonObject) throws JSONException {
        this.mJsonObject = jsonObject;
        JSONArray listArray = ServerItem.getArrayOrEmpty(jsonObject, "list");
        // Rebuilt on each update. An element that is not an object throws JSONException and stops
        // the parse.
        this.notifications = new ArrayList<>();
        for (int i = 0; i < listArray.length(); i++) {
            VelvaZaLayoutList velvaZaLayoutList = new VelvaZaLayoutList();
            velvaZaLayoutList.updateFromJson(listArray.getJSONObject(i));
            this.notifications.add(velvaZaLayoutList);
        }
    }

    @Override
    public final JSONObject toJson() {
        return this.mJsonObject;
    }

    /**
     * Returns the list built by the last updateFromJson, or null before the first call.
     */
    public final List getNotifications() {
        return this.notifications;
    }
}
