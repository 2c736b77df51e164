/*
 * Holds one news feed entry read from server JSON and can write it back under the same keys.
 * updateFromJson stores the source object and reads seven string fields plus a publish flag.
 * toJson rebuilds an object from the fields and returns the stored source only when building fails
 * with JSONException. The getters expose the parsed values; nothing here changes them after
 * parsing.
 */
package net.velnebex.passport.android.model.quadaVex;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

public class MujiNewsFeedData extends ServerItem {
    private String feedCode; //フィードコード
    private String category; //カテゴリ
    private String articleNewsId; //newsid
    private String thumbnailImageUrl; //フィード画像
    private boolean articlePublishStatus;
    private String title; //タイトル
    private String linkUrl; //記事URL
    private String startDate; //公開日時

    private JSONObject mJsonObject;


    @Override
    public final void updateFromJson(JSONObject json) {
        mJsonObject = json;
        feedCode = ServerItem.getStringOrEmpty(json, "feed_code");
        category = ServerItem.getStringOrEmpty(json, "category");
        title = ServerItem.getStringOrEmpty(json, "title");
        thumbnailImageUrl = ServerItem.getStringOrEmpty(json, "thumbnail_image_url");
        linkUrl = ServerItem.getStringOrEmpty(json, "link_url");
        startDate = ServerItem.getStringOrEmpty(json, "start_date");
        articleNewsId = ServerItem.getStringOrEmpty(json, "article_newsid");
        try {
            // A missing key, or a value getBoolean can't turn into a boolean, lands in the catch,
            // so the flag defaults to true. {} gives true, while {"article_publish_status":false}
            // or "false" gives false.
            articlePublishStatus = json.getBoolean("article_publish_status");
        }catch(JSONException e){
            articlePublishStatus = true;
        }

    }

    @Override
    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("feed_code", feedCode);
            json.put("category", category);
            json.put("title", title);
            json.put("thumbnail_image_url", thumbnailImageUrl);
            json.put("link_url", linkUrl);
            json.put("start_date", startDate);
            json.put("article_newsid", articleNewsId);
            json.put("article_publish_status", articlePublishStatus);
            return json;

        } catch (JSONException ignored) {
            return mJsonObject;
        }
    }

    public final String getArticleNewsId() {
        return articleNewsId;
    }

    public final String getCategory() {
        return category;
    }

    public final String getFeedCode() {
        return feedCode;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isArticlePublishStatus() {
        return articlePublishStatus;
    }
}
