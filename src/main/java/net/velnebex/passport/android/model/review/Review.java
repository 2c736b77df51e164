/*
 * Models one product review built from a JSON object, including its images and tags. It derives
 * typed values from the raw string fields: a numeric star rating and counts, yes/no flags that are
 * true only for "1", an official check, and a readable age of the review. parse fills every field
 * and rebuilds the image and tag lists from scratch. writeToParcel and the private Parcel
 * constructor copy the same fields in one shared order, with images and tags as typed lists. Two
 * reviews are equal when their reviewId strings are equal, and hashCode follows the same field.
 */
package net.velnebex.passport.android.model.review;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.DateUtils;
import net.velnebex.passport.android.common.ErrorLogger;
import net.velnebex.passport.android.model.JsonModel;
import net.velnebex.passport.android.model.Tag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Review extends JsonModel implements Parcelable {

    /**
     * Most values are kept as the strings received; conversion happens in the accessor methods
     * below.
     */
    public String skuCode;
    public String itemCode;
    public String itemName;
    public String reviewId;
    public String nickname;
    public String iconUrl;
    private String officialUserStatus;
    private String star;
    public String caption;
    public String description;
    /**
     * Rebuilt by parse from the "images" array; each entry is a ReviewImage parsed from one
     * element.
     */
    public List<ReviewImage> images;
    private String status;
    public String countHelpful;
    public String countFollow;
    public String countClip;
    private String countComment;
    private String customerStatus;
    public String isEntryHelpful;
    public String isEntryHelpfulId;
    public String isEntryFollow;
    public String isEntryFollowId;
    public String isEntryClip;
    public String isEntryClipId;
    /**
     * Tags without duplicates, filled from the "tags" array of strings.
     */
    public List<Tag> tags;
    private String selfFlag;
    private String created;

    private JSONObject json;

    /**
     * Lists start empty so callers can iterate over them before parse runs.
     */
    public Review() {
        this.images = new ArrayList<ReviewImage>();
        this.tags = new ArrayList<Tag>();
    }

    /**
     * Turns the created timestamp into a relative label by comparing it with the current time.
     * Under a minute shows seconds, under an hour minutes, under a day hours, and under three days
     * whole days; anything older shows the date as yyyy/MM/dd. Each unit is the delta cut down by
     * integer division, so 90 seconds reads as 1 minute and 2 days 23 hours as 2 days. Returns an
     * empty string when created is empty or cannot be parsed.
     */
    public final String formatElapsed(Resources resources) {
        String dateString = "";
        if (TextUtils.isEmpty(this.created)) {
            return dateString;
        }

        // The pattern must match the created string, which is parsed in the device's default time
        // zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(this.created);
            Date now = new Date();
            long delta = now.getTime() - date.getTime();
            // Thresholds compare whole seconds: a delta of 7,200,000 ms is 7200 s, which fails the
            // 3600 s test and passes the 86400 s test, giving 7,200,000 / 3,600,000 = 2 hours.
            if (delta / 1000 < 60) {
                dateString = resources.getString(R.string.review_detail_comment_elapsed_time_s, String.valueOf(delta / 1000));
            } else if (delta / 1000 < 60 * 60) {
                dateString = resources.getString(R.string.review_detail_comment_elapsed_time_m, String.valueOf(delta / (1000 * 60)));
            } else if (delta / 1000 < 60 * 60 * 24) {
                dateString = resources.getString(R.string.review_detail_comment_elapsed_time_h, String.valueOf(delta / (1000 * 60 * 60)));
            } else if (delta / 1000 < 60 * 60 * 24 * 3) {
                dateString = resources.getString(R.string.review_detail_comment_elapsed_time_d, String.valueOf(delta / (1000 * 60 * 60 * 24)));
            } else {
                // From three days on, the original string is reformatted instead of counted.
                dateString = DateUtils.convertFormat(this.created, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
            }
        } catch (ParseException e) {
            // A parse failure is logged, and the empty default is returned.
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
        // Keeps the whole source object so getJson returns exactly what was parsed.
        this.json = json;
        this.skuCode = JsonModel.getString(json, "sku_code");
        this.itemCode = JsonModel.getString(json, "item_code");
        this.itemName = JsonModel.getString(json, "item_name");
        this.reviewId = JsonModel.getString(json, "review_id");
        this.nickname = JsonModel.getString(json, "nickname");
        this.iconUrl = JsonModel.getString(json, "icon_url");
        this.officialUserStatus = JsonModel.getString(json, "official_user_status");
        this.star = JsonModel.getString(json, "star");
        this.caption = JsonModel.getString(json, "caption");
        this.description = JsonModel.getString(json, "description");

        // Replacing the list rather than appending means a second parse call does not keep images
        // from an earlier one.
        this.images = new ArrayList<ReviewImage>();
        // A missing key or a non-array value leaves the list empty instead of throwing; an element
        // that is not an object still makes getJSONObject throw JSONException.
        if (json.has("images") && json.get("images") instanceof JSONArray) {
            JSONArray items = json.getJSONArray("images");
            for (int i = 0; i < items.length(); i++) {
                ReviewImage reviewImage = new ReviewImage();
                reviewImage.parse(items.getJSONObject(i));
                this.images.add(reviewImage);
            }
        }

        this.status = JsonModel.getString(json, "status");
        this.countHelpful = JsonModel.getString(json, "count_helpful");
        this.countFollow = JsonModel.getString(json, "count_follow");
        this.countClip = JsonModel.getString(json, "count_clip");
        this.countComment = JsonModel.getString(json, "count_comment");
        this.customerStatus = JsonModel.getString(json, "customer_status");
        this.isEntryHelpful = JsonModel.getString(json, "is_entry_helpful");
        this.isEntryHelpfulId = JsonModel.getString(json, "is_entry_helpful_id");
        this.isEntryFollow = JsonModel.getString(json, "is_entry_follow");
        this.isEntryFollowId = JsonModel.getString(json, "is_entry_follow_id");
        this.isEntryClip = JsonModel.getString(json, "is_entry_clip");
        this.isEntryClipId = JsonModel.getString(json, "is_entry_clip_id");

        // Reset for the same reason as images, so tags from an earlier parse are discarded.
        this.tags = new ArrayList<Tag>();
        if (json.has("tags") && json.get("tags") instanceof JSONArray) {
            JSONArray items = json.getJSONArray("tags");
            for (int i = 0; i < items.length(); i++) {
                String tagText = items.getString(i);
                Tag tag = new Tag(tagText);
                // Duplicate tag strings are dropped; the check relies on Tag's equals, so whether
                // two tags match depends on that class.
                if (!this.tags.contains(tag)) {
                    this.tags.add(tag);
                }
            }
        }

        // Unlike the other keys, this one is camelCase in the JSON.
        this.selfFlag = JsonModel.getString(json, "selfFlag");

        this.created = JsonModel.getString(json, "created");
    }

    /**
     * True only for the exact string "official"; null, empty or any other value gives false.
     */
    public final boolean isOfficial() {
        return !TextUtils.isEmpty(this.officialUserStatus) && this.officialUserStatus.equals("official");
    }

    /**
     * Converts the star string to an int, returning 0 when it is missing or not a number; for
     * example "4" gives 4 and "4.5" gives 0.
     */
    public final int getStar() {
        int nStar = 0;

        if (!TextUtils.isEmpty(this.star)) {
            try {
                nStar = Integer.parseInt(this.star);
            } catch (Exception ignore) {
            }
        }

        return nStar;
    }

    /**
     * Parses with Integer.parseInt and widens the result to long; any value that fails to parse
     * yields 0.
     */
    public final long getCountHelpful() {
        long countHelpful = 0;

        if (!TextUtils.isEmpty(this.countHelpful)) {
            try {
                countHelpful = Integer.parseInt(this.countHelpful);
            } catch (Exception e) {
            }
        }

        return countHelpful;
    }

    /**
     * Same conversion as getCountHelpful for the comment count.
     */
    public final long getCountComment() {
        long countComment = 0;

        if (!TextUtils.isEmpty(this.countComment)) {
            try {
                countComment = Integer.parseInt(this.countComment);
            } catch (Exception e) {
            }
        }

        return countComment;
    }

    /**
     * Identity is reviewId alone, so two instances parsed from different responses for the same
     * review compare equal; hashCode uses the same field to keep hash-based collections consistent
     * with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        Review review = (Review)o;

        return ((reviewId.equals(review.reviewId)));
    }

    /**
     * The isEntry checks and isSelfFlag treat only "1" as true; "0", an empty string or null gives
     * false.
     */
    public final boolean isEntryHelpful() {
        return !TextUtils.isEmpty(this.isEntryHelpful) && this.isEntryHelpful.equals("1");
    }

    public final boolean isEntryFollow() {
        return !TextUtils.isEmpty(this.isEntryFollow) && this.isEntryFollow.equals("1");
    }

    public final boolean isEntryClip() {
        return !TextUtils.isEmpty(this.isEntryClip) && this.isEntryClip.equals("1");
    }

    @Override
    public int hashCode() {
        return reviewId.hashCode();
    }

    public final boolean isSelfFlag() {
        return !TextUtils.isEmpty(this.selfFlag) && this.selfFlag.equals("1");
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
        // Field order here must match the Parcel constructor exactly; images and tags are written
        // as typed lists between the strings.
        dest.writeString(this.skuCode);
        dest.writeString(this.itemCode);
        dest.writeString(this.itemName);
        dest.writeString(this.reviewId);
        dest.writeString(this.nickname);
        dest.writeString(this.iconUrl);
        dest.writeString(this.officialUserStatus);
        dest.writeString(this.star);
        dest.writeString(this.caption);
        dest.writeString(this.description);
        dest.writeTypedList(this.images);
        dest.writeString(this.status);
        dest.writeString(this.countHelpful);
        dest.writeString(this.countFollow);
        dest.writeString(this.countClip);
        dest.writeString(this.countComment);
        dest.writeString(this.customerStatus);
        dest.writeString(this.isEntryHelpful);
        dest.writeString(this.isEntryHelpfulId);
        dest.writeString(this.isEntryFollow);
        dest.writeString(this.isEntryFollowId);
        dest.writeString(this.isEntryClip);
        dest.writeString(this.isEntryClipId);
        dest.writeTypedList(this.tags);
        dest.writeString(this.selfFlag);

        dest.writeString(this.created);

        // Null JSON is written as a null string and restored as null.
        dest.writeString(this.json != null ? this.json.toString() : null);
    }

    private Review(Parcel in) {
        this.skuCode = in.readString();
        this.itemCode = in.readString();
        this.itemName = in.readString();
        this.reviewId = in.readString();
        this.nickname = in.readString();
        this.iconUrl = in.readString();
        this.officialUserStatus = in.readString();
        this.star = in.readString();
        this.caption = in.readString();
        this.description = in.readString();
        // Rebuilds the list through each element's CREATOR, matching writeTypedList above.
        this.images = in.createTypedArrayList(ReviewImage.CREATOR);
        this.status = in.readString();
        this.countHelpful = in.readString();
        this.countFollow = in.readString();
        this.countClip = in.readString();
        this.countComment = in.readString();
        this.customerStatus = in.readString();
        this.isEntryHelpful = in.readString();
        this.isEntryHelpfulId = in.readString();
        this.isEntryFollow = in.readString();
        this.isEntryFollowId = in.readString();
        this.isEntryClip = in.readString();
        this.isEntryClipId = in.readString();
        this.tags = in.createTypedArrayList(Tag.CREATOR);
        this.selfFlag = in.readString();
        this.created = in.readString();
        String jsonText = in.readString();
        // Unparsable JSON text is reported with a stack trace and leaves json null; the other
        // fields are still restored.
        try {
            if (jsonText != null) {
                this.json = new JSONObject(jsonText);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the framework, and other parcelables that nest a Review, rebuild it from a Parcel.
     */
    public static final Parcelable.Creator<Review> CREATOR = new Parcelable.Creator<Review>() {
        public Review createFromParcel(Parcel in) {
            return new Review(in);
        }

        public Review[] newArray(int size) {
            return new Review[size];
        }
    };
}
