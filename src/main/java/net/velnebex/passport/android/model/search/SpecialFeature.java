/*
 * Holds one special-feature entry from a server response: a category code, its display name and a
 * list of ArticleCategoryFeatures, each filled by its own updateFromJson. updateFromJson reads the
 * fields from a JSON object and keeps that object, which toJson then hands back unchanged.
 * Parcelling writes the kept JSON text and then the parsed fields. The Parcel constructor reads
 * them back in that same order, so writeToParcel and the constructor must change together.
 */
package net.velnebex.passport.android.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class SpecialFeature extends ServerItem implements Serializable, Parcelable {

    /**
     * The last object given to updateFromJson or parsed from a parcel; toJson returns it as it is,
     * and it is not rebuilt from the other fields.
     */
    private JSONObject mJsonObject;
    private String articleCategory;
    private String articleCategoryName;
    private List<ArticleCategoryFeatures> articleCategoryFeatureList;

    public SpecialFeature() {
    }

    public SpecialFeature(Parcel in) {
        try {
            // If the stored text fails to parse, the error is only logged and this field stays
            // null. The reads after it still run, which keeps the parcel read position in step
            // with writeToParcel.
            mJsonObject = new JSONObject(in.readString());
        } catch (final JSONException e) {
            NetUtilsKt.logException(e);
        }
        articleCategory = in.readString();
        articleCategoryName = in.readString();
        articleCategoryFeatureList = new ArrayList<>();
        in.readList(articleCategoryFeatureList, SeasonalRecommendation.class.getClassLoader());
    }

    public static final Creator<SpecialFeature> CREATOR = new Creator<SpecialFeature>() {
        @Override
        public SpecialFeature createFromParcel(Parcel in) {
            return new SpecialFeature(in);
        }

        @Override
        public SpecialFeature[] newArray(int size) {
            return new SpecialFeature[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void updateFromJson(final JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;

        articleCategory = getStringOrEmpty(mJsonObject, "articleCategory");
        articleCategoryName = getStringOrEmpty(mJsonObject, "articleCategoryName");

        JSONArray articleCategoryFeaturesArray = getArrayOrEmpty(mJsonObject, "articleCategoryFeatures");
        // Each call makes a new list, so a repeated update replaces earlier entries, and a missing
        // or empty array leaves the list empty. If an element is not an object, getJSONObject
        // throws, and the list keeps only the entries before that element.
        articleCategoryFeatureList = new ArrayList<>();
        if (articleCategoryFeaturesArray != null && articleCategoryFeaturesArray.length() > 0) {
            for (int i = 0; i < articleCategoryFeaturesArray.length(); i++) {
                final ArticleCategoryFeatures articleCategoryFeature = new ArticleCategoryFeatures();
                articleCategoryFeature.updateFromJson(articleCategoryFeaturesArray.getJSONObject(i));

                articleCategoryFeatureList.add(articleCategoryFeature);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public final String getArticleCategory() {
        return articleCategory;
    }

    public final List<ArticleCategoryFeatures> getArticleCategoryFeatureList() {
        return articleCategoryFeatureList;
    }

    public final String getArticleCategoryName() {
        return articleCategoryName;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, int flags) {
        parcel.writeString(JSONObjectInstrumentation.toString(mJsonObject));
        parcel.writeString(articleCategory);
        parcel.writeString(articleCategoryName);
        parcel.writeList(articleCategoryFeatureList);
    }
}
