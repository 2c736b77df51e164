/*
 * Callbacks a paged list loader uses to report success, failure or completion.
 */
package app.api;

import org.json.JSONObject;

public interface ItemListener {
    void onFinish();

    void onSuccess(JSONObject jSONObject);

    void onLoadFailed(PagedListLoader pagedListLoader);
}
