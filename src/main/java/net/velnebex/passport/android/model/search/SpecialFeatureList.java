/*
 * Parses a server response holding two arrays, seasonal recommendations and special features, into
 * lists of model objects, each element filled by that model's own updateFromJson. The raw response
 * object is kept and returned unchanged by toJson. For parcelling, the raw JSON text is written
 * first and then both lists. The Parcel constructor reads them back in the same order and does not
 * parse the JSON again, so the restored lists come from the parcel.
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
public class SpecialFeatureList extends ServerItem implements Serializable, Parcelable {

    private JSONObject mJsonObject;
    private List<SeasonalRecommendation> seasonalRecommendationList;
    private List<SpecialFeature> specialFeatureList;

    /**
     * A JSONException is logged and swallowed, so the object may be only partly built. If the
     * seasonal array fails, the special-feature list is still null; if the later array fails, that
     * list holds only the entries before the bad element.
     */
    public SpecialFeatureList(final JSONObject jsonObject) {
        try {
            updateFromJson(jsonObject);
        } catch (final JSONException e) {
            NetUtilsKt.logException(e);
        }
    }

    public SpecialFeatureList(Parcel in) {
        try {
            // A parse failure leaves this field null but does not stop the list reads that follow,
            // which keeps the read position matched to writeToParcel.
            mJsonObject = new JSONObject(in.readString());
        } catch (final JSONException e) {
            NetUtilsKt.logException(e);
        }

        seasonalRecommendationList = new ArrayList<>();
        in.readList(seasonalRecommendationList, SeasonalRecommendation.class.getClassLoader());
        specialFeatureList = new ArrayList<>();
        in.readList(specialFeatureList, SpecialFeature.class.getClassLoader());
    }

    public static final Creator<SpecialFeatureList> CREATOR = new Creator<SpecialFeatureList>() {
        @Override
        public SpecialFeatureList createFromParcel(Parcel in) {
            return new SpecialFeatureList(in);
        }

        @Override
        public SpecialFeatureList[] newArray(int size) {
            return new SpecialFeatureList[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void updateFromJson(final JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;

        // The keys here are snake_case, unlike the camelCase keys that SpecialFeature reads inside
        // each element.
        JSONArray seasonalRecommendationArray = getArrayOrEmpty(mJsonObject, "seasonal_recommendations");
        seasonalRecommendationList = new ArrayList<>();
        if (seasonalRecommendationArray != null && seasonalRecommendationArray.length() > 0) {
            for (int i = 0; i < seasonalRecommendationArray.length(); i++) {
                final SeasonalRecommendation seasonalRecommendation = new SeasonalRecommendation();
                seasonalRecommendation.updateFromJson(seasonalRecommendationArray.getJSONObject(i));

                seasonalRecommendationList.add(seasonalRecommendation);
            }
        }

        JSONArray specialFeatureArray = ServerItem.getArrayOrEmpty(mJsonObject, "special_feature");
        // Both lists start fresh on every call, so calling updateFromJson again replaces their
        // contents instead of adding to them, and a missing array yields an empty list.
        specialFeatureList = new ArrayList<>();
        if (specialFeatureArray != null && specialFeatureArray.length() > 0) {
            for (int i = 0; i < specialFeatureArray.length(); i++) {
                final SpecialFeature specialFeature = new SpecialFeature();
                specialFeature.updateFromJson(specialFeatureArray.getJSONObject(i));

                specialFeatureList.add(specialFeature);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public final List<SeasonalRecommendation> getSeasonalRecommendationList() {
        return seasonalRecommendationList;
    }

    public final List<SpecialFeature> getSpecialFeatureList() {
        return specialFeatureList;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, int flags) {
        parcel.writeString(JSONObjectInstrumentation.toString(mJsonObject));
        parcel.writeList(seasonalRecommendationList);
        parcel.writeList(specialFeatureList);
    }
}
