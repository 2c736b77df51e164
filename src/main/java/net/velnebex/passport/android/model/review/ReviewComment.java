/*
 * Models one comment on a review. parse accepts either the comment object itself or an envelope
 * holding it under "data", then copies its values as strings. formatElapsed turns the created
 * timestamp into a relative label, the same way as for reviews. The unwrapped object is what
 * getJson returns and what a Parcel carries as text after the thirteen string fields, in the order
 * shared by writeToParcel and the private Parcel constructor.
 */
package net.velnebex.passport.android.model.review;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.DateUtils;
import net.velnebex.passport.android.common.ErrorLogger;
import net.velnebex.passport.android.model.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewComment extends JsonModel implements Parcelable {

    /**
     * All fields hold raw strings from the JSON; none are converted here.
     */
    public String selfFlag;
    public String commentId;
    public String description;
    public String nickname;
    public String iconUrl;
    private String officialUserStatus;
    private String customerStatus;
    private String skuCode;
    private String itemCode;
    private String itemName;
    private String application;
    private String country;
    private String created;

    /**
     * Holds the inner comment object after unwrapping, not the envelope passed to parse.
     */
    private JSONObject json;

    public ReviewComment() {

    }

    /**
     * Shows seconds below 60, minutes below an hour, hours below a day and days below three days
     * through the elapsed-time string resources; older comments show the created date as
     * yyyy/MM/dd. For a comment 150 seconds old, 150 is not below 60 but is below 3600, so the
     * minutes label receives 150000 / 60000 = 2. An empty created value or a parse failure gives
     * an empty string.
     */
    public final String formatElapsed(Resources resources) {
        String dateString = "";
        if (TextUtils.isEmpty(this.created)) {
            return dateString;
        }

        // created must follow this pattern; it is read in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(this.created);
            Date now = new Date();
            long delta = now.getTime() - date.getTime();
            if (delta / 1000 < 60) {
                dateString = resources.getString(R.string.review_detail_comment_elapsed_time_s, String.valueOf(delta / 1000));
            } else if (delta / 1000 < 60 * 60) {
                dateString = resources.getString(R.string.review_detail_comment_elapsed_time_m, String.valueOf(delta / (1000 * 60)));
            } else if (delta / 1000 < 60 * 60 * 24) {
                dateString = resources.getString(R.string.review_detail_comment_elapsed_time_h, String.valueOf(delta / (1000 * 60 * 60)));
            } else if (delta / 1000 < 60 * 60 * 24 * 3) {
                dateString = resources.getString(R.string.review_detail_comment_elapsed_time_d, String.valueOf(delta / (1000 * 60 * 60 * 24)));
            } else {
                dateString = DateUtils.convertFormat(this.created, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
            }
        } catch (ParseException e) {
            // The exception is logged rather than thrown, so the caller still gets the empty
            // default.
            ErrorLogger.log(e);
        }

        return dateString;
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    public final void parse(JSONObject json) throws JSONException {
        // The comment may come wrapped in a "data" object
        if (json.has("data")) {
            // getJSONObject throws JSONException if "data" is present but does not hold an object.
            this.json = json.getJSONObject("data");

        } else {
            this.json = json;
        }

        // Every read below uses this.json, so it must be assigned before these lines run.
        this.selfFlag = JsonModel.getString(this.json, "selfFlag");
        this.commentId = JsonModel.getString(this.json, "comment_id");
        this.description = JsonModel.getString(this.json, "description");
        this.nickname = JsonModel.getString(this.json, "nickname");
        this.iconUrl = JsonModel.getString(this.json, "icon_url");
        this.officialUserStatus = JsonModel.getString(this.json, "official_user_status");
        this.customerStatus = JsonModel.getString(this.json, "customer_status");
        this.skuCode = JsonModel.getString(this.json, "sku_code");
        this.itemCode = JsonModel.getString(this.json, "item_code");
        this.itemName = JsonModel.getString(this.json, "item_name");
        this.application = JsonModel.getString(this.json, "application");
        this.country = JsonModel.getString(this.json, "country");
        this.created = JsonModel.getString(this.json, "created");
    }

    /**
     * True only for the exact string "official".
     */
    public final boolean isOfficial() {
        return !TextUtils.isEmpty(this.officialUserStatus) && this.officialUserStatus.equals("official");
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
        // The order of these writes defines the Parcel layout; the constructor reads in the same
        // order.
        dest.writeString(this.selfFlag);
        dest.writeString(this.commentId);
        dest.writeString(this.description);
        dest.writeString(this.nickname);
        dest.writeString(this.iconUrl);
        dest.writeString(this.officialUserStatus);
        dest.writeString(this.customerStatus);
        dest.writeString(this.skuCode);
        dest.writeString(this.itemCode);
        dest.writeString(this.itemName);
        dest.writeString(this.application);
        dest.writeString(this.country);
        dest.writeString(this.created);
        // The JSON text is written last, so the constructor reads it last.
        dest.writeString(this.json.toString());
    }

    private ReviewComment(Parcel in) {
        this.selfFlag = in.readString();
        this.commentId = in.readString();
        this.description = in.readString();
        this.nickname = in.readString();
        this.iconUrl = in.readString();
        this.officialUserStatus = in.readString();
        this.customerStatus = in.readString();
        this.skuCode = in.readString();
        this.itemCode = in.readString();
        this.itemName = in.readString();
        this.application = in.readString();
        this.country = in.readString();
        this.created = in.readString();
        // If the text cannot be parsed, the stack trace is printed and json stays null.
        try {
            this.json = new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ReviewComment> CREATOR = new Parcelable.Creator<ReviewComment>() {
        public ReviewComment createFromParcel(Parcel in) {
            return new ReviewComment(in);
        }

        public ReviewComment[] newArray(int size) {
            return new ReviewComment[size];
        }
    };
}
