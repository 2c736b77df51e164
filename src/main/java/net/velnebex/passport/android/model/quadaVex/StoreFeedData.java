/*
 * Holds one store feed entry read from flat snake_case string keys plus a publish flag.
 * updateFromJson copies each key into a field and keeps the input object. toJson builds a fresh
 * object with the same keys and falls back to the kept input only if building it throws.
 */
package net.velnebex.passport.android.model.quadaVex;

import lombok.Getter;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreFeedData extends ServerItem {


    //----- JSONオブジェクトからServerItemオブジェクトの内部フィールドを設定する -----//

    @Override
    public final void updateFromJson(final JSONObject jsonObject) {

        // ジェイソンオブジェクトは取っておいてあとで使えるようにする
        mJsonObject = jsonObject;

        // shopCd and category have no getters, so outside this class they can only be reached
        // through toJson.
        shopCd           = getStringOrEmpty(jsonObject, "shop_cd");
        feedCode         = getStringOrEmpty(jsonObject, "feed_code");
        category         = getStringOrEmpty(jsonObject, "category");
        title            = getStringOrEmpty(jsonObject, "title");
        thumbnailImageUrl= getStringOrEmpty(jsonObject, "thumbnail_image_url");
        linkUrl          = getStringOrEmpty(jsonObject, "link_url");
        startDate        = getStringOrEmpty(jsonObject, "start_date");

        // JSONObject.getBoolean throws when the key is missing or holds neither a boolean nor the
        // text "true"/"false", so in those cases the entry is treated as published.
        try {
            articlePublishStatus = jsonObject.getBoolean("article_publish_status");
        } catch (JSONException e) {
            articlePublishStatus = true;
        }

    }

    // JSONオブジェクトを返す
    @Override
    public final JSONObject toJson() {

        // 詰め替え文のJSONオブジェクト作成
        try {
            // Keys mirror those read in updateFromJson, including the publish flag.
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("shop_cd",           shopCd);
            jsonObject.put("feed_code",         feedCode);
            jsonObject.put("category",          category);
            jsonObject.put("title",             title);
            jsonObject.put("thumbnail_image_url", thumbnailImageUrl);
            jsonObject.put("link_url",          linkUrl);
            jsonObject.put("start_date",        startDate);
            jsonObject.put("article_publish_status", articlePublishStatus);
            return jsonObject;
        } catch (JSONException ignored) {}

        // JSONオブジェクト作成に失敗した場合には元のオブジェクトを返す
        return mJsonObject;
    }

    private JSONObject mJsonObject;

    private String shopCd;

    @Getter
    private String feedCode;

    private String category;

    @Getter
    private String title;

    @Getter
    private String thumbnailImageUrl;

    @Getter
    private String linkUrl;

    @Getter
    private String startDate;

    @Getter
    private boolean articlePublishStatus;
}
