/*
 * Holds one seasonal recommendation card as four strings copied from a server JSON object: image
 * URL, link URL, title and body HTML. toJson returns the very object last passed to
 * updateFromJson. Before the first call it returns null.
 */
package net.velnebex.passport.android.model.velvaZa;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONObject;

public class SeasonRecommend extends ServerItem {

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
    private String imageUrl;
    private String linkUrl;
    private String title;
    private String bodyHtml;

    /***************************************************************************************
     *
     * Constructor
     *
     ***************************************************************************************/
    public SeasonRecommend() {
    }

    /***************************************************************************************
     *
     * Overrides
     *
     ***************************************************************************************/
    @Override
    public void updateFromJson(JSONObject jsonObject) {
        // Each call overwrites all four fields from the new object; nothing is merged with earlier
        // data.
        mJsonObject = jsonObject;
        imageUrl = getStringOrEmpty(jsonObject, "imageUrl");
        linkUrl = getStringOrEmpty(jsonObject, "linkUrl");
        title = getStringOrEmpty(jsonObject, "title");
        bodyHtml = getStringOrEmpty(jsonObject, "bodyHtml");
    }

    @Override
    public JSONObject toJson() {
        return mJsonObject;
    }


    /**
     * Returns the HTML string exactly as it came from the JSON.
     */
    public String getBodyHtml() {
        return bodyHtml;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }
}
