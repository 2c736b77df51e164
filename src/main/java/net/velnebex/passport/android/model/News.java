/*
 * Models one news article: id, category, title, image, issue date, link and share URLs, clip flag,
 * follower count, delivery type, related article id and publish flag. updateFromJson maps the
 * server's snake_case keys onto these fields and keeps the source object for toJson. The Parcel
 * constructor and writeToParcel carry the same fields in one fixed order, ending with the JSON
 * text, so an article can be passed between Android components and restored. Equality compares
 * only the id.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class News extends ServerItem implements Parcelable {
    private String id;
    private String mCategory;
    private String title;
    private String thumbnailImgURL;
    private String issueDate;
    private String linkURL;
    private String mShareURL;
    private boolean mClipStatus;
    private Integer mNewsFollowerCount;
    private String mDeliveryTypeCode;
    private String articleNewsId;
    private boolean articlePublishStatus;
    private JSONObject mJsonObject;

    /**
     * Reads every field in the order writeToParcel writes them. The clip flag travels as int 1 or
     * 0, and the follower count as a nullable value. A JSON parse failure is logged and leaves mJsonObject
     * null.
     */
    public News(Parcel in) {
        id = in.readString();
        mCategory = in.readString();
        title = in.readString();
        thumbnailImgURL = in.readString();
        issueDate = in.readString();
        linkURL = in.readString();
        mShareURL = in.readString();
        mClipStatus = (in.readInt() == 1);

        mNewsFollowerCount = (Integer) in.readValue(Integer.class.getClassLoader());
        mDeliveryTypeCode = in.readString();
        articleNewsId = in.readString();
        // readBoolean pairs with the writeBoolean call in writeToParcel at the same position.
        articlePublishStatus = in.readBoolean();
        try {
            mJsonObject = new JSONObject(in.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    public News() {}

    @Override
    public final boolean equals(Object obj) {
        // Only id decides equality; the title, URLs and flags are ignored.
        News news = (News) obj;
        return id.equals(news.id);

    }

    @Override
    public final void updateFromJson(JSONObject jsonObject) {
        mJsonObject = jsonObject;

        id = getStringOrEmpty(jsonObject, "newsid");
        mCategory = getStringOrEmpty(jsonObject, "category");
        title = getStringOrEmpty(jsonObject, "title");
        thumbnailImgURL = getStringOrEmpty(jsonObject, "thumbnail_img_url");
        issueDate = getStringOrEmpty(jsonObject, "issue_date");
        linkURL = getStringOrEmpty(jsonObject, "link_url");
        mShareURL = getStringOrEmpty(jsonObject, "share_url");
        // Only a clip_status of 1 sets the flag; any other value returned by getIntOrZero gives
        // false.
        mClipStatus = (getIntOrZero(jsonObject, "clip_status") == 1);

        mNewsFollowerCount = getIntOrZero(jsonObject, "news_follower_count");
        // The presence check decides the final value: the count is null when news_follower_count
        // is absent and the read number otherwise, so a missing count stays distinct from zero.
        if (jsonObject.has("news_follower_count")) {
            mNewsFollowerCount = getIntOrZero(jsonObject, "news_follower_count");
        } else {
            mNewsFollowerCount = null;
        }
        mDeliveryTypeCode = getStringOrEmpty(jsonObject, "delivery_type_code");
        articleNewsId = getStringOrEmpty(jsonObject, "article_newsid");
        // getBoolean throws when the key is missing or is not a boolean, and that case counts as
        // published (true).
        try {
            articlePublishStatus = jsonObject.getBoolean("article_publish_status");
        } catch (JSONException e) {
            articlePublishStatus = true;
        }


    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public final News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public final News[] newArray(int size) {
            return new News[size];
        }
    };

    public final String getArticleNewsId() {
        return articleNewsId;
    }

    public final String getCategory() {
        return mCategory;
    }

    public final String getDeliveryTypeCode() {
        return mDeliveryTypeCode;
    }

    public final String getId() {
        return id;
    }

    public final String getIssueDate() {
        return issueDate;
    }

    public final String getLinkUrl() {
        return linkURL;
    }

    public final String getShareUrl() {
        return mShareURL;
    }

    public final String getThumbnailImgUrl() {
        return thumbnailImgURL;
    }

    public final String getTitle() {
        return title;
    }

    /** The article is in the user's favorites (clip_status 1). */
    public final boolean isClipStatus() {
        return mClipStatus;
    }

    public final boolean isArticlePublishStatus() {
        return articlePublishStatus;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order must match the News(Parcel) constructor field for field; writeValue
        // keeps a null follower count null.
        dest.writeString(id);
        dest.writeString(mCategory);
        dest.writeString(title);
        dest.writeString(thumbnailImgURL);
        dest.writeString(issueDate);
        dest.writeString(linkURL);
        dest.writeString(mShareURL);
        dest.writeInt(mClipStatus ? 1 : 0);
        dest.writeValue(mNewsFollowerCount);
        dest.writeString(mDeliveryTypeCode);
        dest.writeString(articleNewsId);
        dest.writeBoolean(articlePublishStatus);
        // The JSON text goes last and is read by the constructor's final readString.
        dest.writeString(mJsonObject.toString());
    }
}
