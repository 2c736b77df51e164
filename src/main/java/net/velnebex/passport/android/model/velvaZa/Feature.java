/*
 * Reads four string keys from a JSON object into fields and keeps that object for toJson;
 * thumbnailImageUrl is stored but has no getter.
 */
package net.velnebex.passport.android.model.velvaZa;

import lombok.Getter;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONObject;

public class Feature extends ServerItem {

    //----- JSONオブジェクトからServerItemオブジェクトの内部フィールドを設定する -----//

    @Override
    public final void updateFromJson(final JSONObject jsonObject) {

        // ジェイソンオブジェクトは取っておいてあとで使えるようにする
        mJsonObject = jsonObject;

        // These keys are camelCase ("linkUrl", "imageUrl"), unlike the snake_case keys read by
        // StoreFeedData.
        linkUrl             = getStringOrEmpty(jsonObject, "linkUrl");
        title               = getStringOrEmpty(jsonObject, "title");
        imageUrl            = getStringOrEmpty(jsonObject, "imageUrl");
        thumbnailImageUrl   = getStringOrEmpty(jsonObject, "thumbnailImageUrl");

    }

    // JSONオブジェクトを返す
    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    private JSONObject mJsonObject;

    private String thumbnailImageUrl;

    @Getter
    private String imageUrl;

    @Getter
    private String linkUrl;

    @Getter
    private String title;
}
