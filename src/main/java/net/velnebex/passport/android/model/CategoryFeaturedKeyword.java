/*
 * Wraps a JSON object holding a "keywords" array and turns each element into a CategoryKeywords
 * entry, keeping the source JSON for toJson. An instance is filled either from JSON through
 * updateFromJson or from a Parcel written by writeToParcel, and both paths set the same two
 * fields. It is Parcelable and Serializable so it can be passed between Android components. Parcel
 * reads must follow the write order: the JSON string first, then the keyword list.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.search.CategoryKeywords;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class CategoryFeaturedKeyword extends ServerItem implements Serializable, Parcelable {

    private List<CategoryKeywords> keywords;
    private JSONObject mJsonObject;

    /**
     * A JSON error is logged, not thrown. The object still exists, with mJsonObject set and
     * keywords holding the entries parsed before the failure.
     */
    public CategoryFeaturedKeyword(JSONObject json) {
        try {
            this.updateFromJson(json);
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
    }
    public CategoryFeaturedKeyword(Parcel source) {
        super();
        try {
            // Rebuilds the stored JSON from the string written first by writeToParcel. On a parse
            // error mJsonObject stays null, and the list is still read afterwards.
            mJsonObject = new JSONObject(source.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
        // The list is created before readList because readList appends into an existing list
        // instead of returning a new one.
        keywords = new ArrayList<CategoryKeywords>();
        source.readList(keywords, CategoryKeywords.class.getClassLoader());
    }
    public static final Creator<CategoryFeaturedKeyword> CREATOR = new Creator<CategoryFeaturedKeyword>() {
        @Override
        public final CategoryFeaturedKeyword createFromParcel(Parcel source) {
            return new CategoryFeaturedKeyword(source);  //using parcelable constructor
        }

        @Override
        public final CategoryFeaturedKeyword[] newArray(int size) {
            return new CategoryFeaturedKeyword[size];
        }
    };

    @Override
    public final void updateFromJson(JSONObject json) throws JSONException {
        mJsonObject = json;
        JSONArray keywordsJson = ServerItem.getArrayOrEmpty(json, "keywords");
        this.keywords = new ArrayList<CategoryKeywords>();
        // An empty array leaves keywords as an empty list rather than null.
        if (keywordsJson != null && keywordsJson.length() > 0) {
            for (int i = 0; i < keywordsJson.length(); i++) {
                CategoryKeywords keyword = new CategoryKeywords();
                keyword.updateFromJson(keywordsJson.getJSONObject(i));
                keywords.add(keyword);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public final List getKeywords() {
        return keywords;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mJsonObject.toString());
        dest.writeList(keywords);
    }
}
