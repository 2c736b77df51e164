/*
 * Holds one favorite article record and moves it between the server's JSON form and an Android
 * Parcel. updateFromJson copies seven string fields and keeps the source object. toJson rebuilds
 * an object with the same keys. writeToParcel and the Parcel constructor move the seven strings
 * plus the JSON text in one fixed order.
 */
package net.velnebex.passport.android.model.favorite;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class FavoriteArticle extends ServerItem implements Parcelable {
    private String newsId;
    private String thumbnailImgUrl;
    private String category;
    private String title;
    private String newsText;
    private String linkUrl;
    private String addDate;
    private JSONObject mJsonObject;

    public FavoriteArticle() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: seven strings, then the JSON text. If that
     * text fails to parse, the error is logged and mJsonObject stays null.
     */
    public FavoriteArticle(Parcel in) {
        newsId = in.readString();
        thumbnailImgUrl = in.readString();
        category = in.readString();
        title = in.readString();
        newsText = in.readString();
        linkUrl = in.readString();
        addDate = in.readString();
        try {
            mJsonObject = new JSONObject(in.readString());
        }catch(JSONException e){
            NetUtilsKt.logException(e);
        }

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void updateFromJson(JSONObject json) {
        mJsonObject = json;
        newsId = ServerItem.getStringOrEmpty(json, "newsid");
        thumbnailImgUrl = ServerItem.getStringOrEmpty(json, "thumbnail_img_url");
        category = ServerItem.getStringOrEmpty(json, "category");
        title = ServerItem.getStringOrEmpty(json, "title");
        newsText = ServerItem.getStringOrEmpty(json, "news_text");
        linkUrl = ServerItem.getStringOrEmpty(json, "link_url");
        addDate = ServerItem.getStringOrEmpty(json, "add_date");
    }

    @Override
    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("newsid", newsId);
            json.put("thumbnail_img_url", thumbnailImgUrl);
            json.put("category", category);
            json.put("title", title);
            json.put("news_text", newsText);
            json.put("link_url", linkUrl);
            json.put("add_date", addDate);
            return json;

        } catch (JSONException ignored) {
            return mJsonObject;
        }
    }

    /**
     * Android finds this static field when unparceling. createFromParcel hands off to the Parcel
     * constructor, so the read order lives in one place.
     */
    public static final Creator<FavoriteArticle> CREATOR = new Creator<FavoriteArticle>() {
        @Override
        public FavoriteArticle createFromParcel(Parcel in) {
            return new FavoriteArticle(in);
        }

        @Override
        public FavoriteArticle[] newArray(int size) {
            return new FavoriteArticle[size];
        }
    };

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final String getNewsId() {
        return newsId;
    }

    public final String getThumbnailImgUrl() {
        return thumbnailImgUrl;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * The write order here must match the Parcel constructor, so a new field has to be added at
     * the same position in both. The stored JSON goes last, as its string form.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newsId);
        dest.writeString(thumbnailImgUrl);
        dest.writeString(category);
        dest.writeString(title);
        dest.writeString(newsText);
        dest.writeString(linkUrl);
        dest.writeString(addDate);
        dest.writeString((mJsonObject instanceof JSONObject ? JSONObjectInstrumentation.toString(mJsonObject) : mJsonObject.toString()));
    }
}
