/*
 * Holds one user profile from a follow list, taken from a JSON object. parse copies each value out
 * as a string and keeps the source object. The count getters turn the stored strings into numbers
 * only when asked. The object can pass between Android components as a Parcelable: writeToParcel
 * and the private Parcel constructor move the same eleven strings, then the JSON text, in one
 * fixed order.
 */
package net.velnebex.passport.android.model.review;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.velnebex.passport.android.model.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowUser extends JsonModel implements Parcelable {

    /**
     * Values stay as the strings received from the JSON; only the count getters convert them.
     */
    private String followId;
    public String nickname;
    public String iconUrl;
    public String officialUserStatus;
    private String customerStatus;
    private String countReview;
    private String countHelpful;
    private String countFollowTo;
    private String countFollowFrom;
    private String application;
    private String country;

    /**
     * Source object kept by parse so getJson can return the raw data; it travels through a Parcel
     * as text.
     */
    private JSONObject json;

    public FollowUser() {

    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    public final void parse(JSONObject json) {
        this.json = json;
        this.followId = JsonModel.getString(json, "follow_id");
        this.nickname = JsonModel.getString(json, "nickname");
        this.iconUrl = JsonModel.getString(json, "icon_url");
        this.officialUserStatus = JsonModel.getString(json, "official_user_status");
        this.customerStatus = JsonModel.getString(json, "customer_status");
        this.countReview = JsonModel.getString(json, "count_review");
        this.countHelpful = JsonModel.getString(json, "count_helpful");
        this.countFollowTo = JsonModel.getString(json, "count_follow_to");
        this.countFollowFrom = JsonModel.getString(json, "count_follow_from");
        this.application = JsonModel.getString(json, "application");
        this.country = JsonModel.getString(json, "country");
    }

    /**
     * Returns the review count as a long, falling back to 0 when the string is null, empty or not
     * a valid number; for example "12" gives 12 and "12a" gives 0 because the parse exception is
     * swallowed.
     */
    public final long getCountReview() {
        long countReview = 0;

        if (!TextUtils.isEmpty(this.countReview)) {
            try {
                countReview = Long.parseLong(this.countReview);

            } catch (Exception ignore) {
            }
        }

        return countReview;
    }

    /**
     * Same conversion as getCountReview for the helpful count, so a missing or malformed value
     * reads as 0.
     */
    public final long getCountHelpful() {
        long countHelpful = 0;

        if (!TextUtils.isEmpty(this.countHelpful)) {
            try {
                countHelpful = Long.parseLong(this.countHelpful);

            } catch (Exception ignore) {
            }
        }

        return countHelpful;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the Parcel layout; the Parcel constructor must read in exactly
        // this sequence, or every later value lands in the wrong field.
        dest.writeString(this.followId);
        dest.writeString(this.nickname);
        dest.writeString(this.iconUrl);
        dest.writeString(this.officialUserStatus);
        dest.writeString(this.customerStatus);
        dest.writeString(this.countReview);
        dest.writeString(this.countHelpful);
        dest.writeString(this.countFollowTo);
        dest.writeString(this.countFollowFrom);
        dest.writeString(this.application);
        dest.writeString(this.country);
        // A null JSON object is written as a null string so the reader can restore null.
        dest.writeString(this.json != null ? this.json.toString() : null);
    }

    private FollowUser(Parcel in) {

        this.followId = in.readString();
        this.nickname = in.readString();
        this.iconUrl = in.readString();
        this.officialUserStatus = in.readString();
        this.customerStatus = in.readString();
        this.countReview = in.readString();
        this.countHelpful = in.readString();
        this.countFollowTo = in.readString();
        this.countFollowFrom = in.readString();
        this.application = in.readString();
        this.country = in.readString();

        // If the stored text cannot be parsed, the stack trace is printed and json stays null
        // while the other fields are kept.
        try {
            String jsonText = in.readString();
            this.json = jsonText != null ? new JSONObject(jsonText) : null;
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by the Android framework to rebuild instances from a Parcel, one at a time or as
     * arrays.
     */
    public static final Parcelable.Creator<FollowUser> CREATOR = new Parcelable.Creator<FollowUser>() {
        public FollowUser createFromParcel(Parcel in) {
            return new FollowUser(in);
        }

        public FollowUser[] newArray(int size) {
            return new FollowUser[size];
        }
    };
}
