/*
 * Holds one category record (code, name tree, priority) read from JSON and can build a fresh JSON
 * object from those three fields.
 */
package net.velnebex.passport.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryList extends ServerItem {
    private String categoryCode;
    private String categoryNameTree;
    private String priority;
    private JSONObject mJsonObject;

    @Override
    public final void updateFromJson(JSONObject json) {
        mJsonObject = json;
        this.categoryCode = ServerItem.getStringOrEmpty(json, "category_code");
        this.categoryNameTree = ServerItem.getStringOrEmpty(json, "category_name_tree");
        this.priority = ServerItem.getStringOrEmpty(json, "priority");
    }

    @Override
    public final JSONObject toJson() {
        // Builds a new object from the fields, so only these three keys come out. If a put throws,
        // the JSON last passed to updateFromJson is returned instead.
        try {
            JSONObject json = new JSONObject();
            json.put("category_code", this.categoryCode);
            json.put("category_name_tree", this.categoryNameTree);
            json.put("priority", this.priority);
            return json;
        } catch (JSONException e) {
            return mJsonObject;
        }
    }

    public final String getCategoryCode() {
        return categoryCode;
    }

    public final String getCategoryNameTree() {
        return categoryNameTree;
    }
}
