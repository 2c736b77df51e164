/*
 * Groups five ReviewCount values, parsed from nested objects under fixed keys of one server JSON
 * object, and carries them through Parcels. updateFromJson builds a new ReviewCount for each key
 * that holds an object and hands the parsing to it. writeToParcel writes the five children and
 * then the JSON text, and the Parcel constructor must read them back in exactly that order. A
 * child may be null when its key was missing or did not hold an object.
 */
package net.velnebex.passport.android.model.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

/**
 * UserReviewCount(Original JSON)
 * {
 *   review:							(ReviewCount)レビュー数
 *   helpful						(ReviewCount)参考になった数
 *   follow_to:			  	(ReviewCount)フォロー数
 *   follow_from:			(ReviewCount)フォロワー数
 *   clip:								(ReviewCount)お気に入り数
 * }
 */
@Instrumented
public class UserReviewCount extends ServerItem implements Parcelable {

	/** jsonキー */
	private static final String JSON_KEY_REVIEW = "review";
	private static final String JSON_KEY_HELPFUL = "helpful";
	private static final String JSON_KEY_FOLLOW_TO = "follow_to";
	private static final String JSON_KEY_FOLLOW_FROM = "follow_from";
	private static final String JSON_KEY_CLIP = "clip";

	/** review */
	private ReviewCount mReview;
	/** helpful */
	private ReviewCount mHelpful;
	/** follow_to */
	private ReviewCount mFollowTo;
	/** follow_from */
	private ReviewCount mFollowFrom;
	/** clip */
	private ReviewCount mClip;

	/** JSON Object */
	private JSONObject mJsonObject;

	public UserReviewCount() {
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void updateFromJson(final JSONObject object) throws JSONException {
		// The whole source object is kept, so toJson returns it unchanged, including keys this
		// class does not parse.
		mJsonObject = object;

		// review
		if (object.has(JSON_KEY_REVIEW) && (object.get(JSON_KEY_REVIEW) instanceof JSONObject)) {
			// The has check guards get, which throws on a missing key, and the instanceof check
			// guards getJSONObject, which throws on a non-object value. With both checks, an entry
			// such as "review": 5 is skipped and the field keeps its prior value, which is null on
			// a fresh instance.
			JSONObject reviewObj = object.getJSONObject(JSON_KEY_REVIEW);
			// A fresh ReviewCount on each call means a second updateFromJson replaces the child
			// rather than merging into it.
			mReview = new ReviewCount();
			mReview.updateFromJson(reviewObj);
		}

		// helpful
		if (object.has(JSON_KEY_HELPFUL) && (object.get(JSON_KEY_HELPFUL) instanceof JSONObject)) {
			JSONObject helpfulObj = object.getJSONObject(JSON_KEY_HELPFUL);
			mHelpful = new ReviewCount();
			mHelpful.updateFromJson(helpfulObj);
		}

		// follow_to
		if (object.has(JSON_KEY_FOLLOW_TO) && (object.get(JSON_KEY_FOLLOW_TO) instanceof JSONObject)) {
			JSONObject followToObj = object.getJSONObject(JSON_KEY_FOLLOW_TO);
			mFollowTo = new ReviewCount();
			mFollowTo.updateFromJson(followToObj);
		}

		// follow_from
		if (object.has(JSON_KEY_FOLLOW_FROM) && (object.get(JSON_KEY_FOLLOW_FROM) instanceof JSONObject)) {
			JSONObject followFromObj = object.getJSONObject(JSON_KEY_FOLLOW_FROM);
			mFollowFrom = new ReviewCount();
			mFollowFrom.updateFromJson(followFromObj);
		}

		// clip
		if (object.has(JSON_KEY_CLIP) && (object.get(JSON_KEY_CLIP) instanceof JSONObject)) {
			JSONObject clipObj = object.getJSONObject(JSON_KEY_CLIP);
			mClip = new ReviewCount();
			mClip.updateFromJson(clipObj);
		}
	}

	@Override
	public final JSONObject toJson() {
		return mJsonObject;
	}
	/**
	 * @return the followFrom
	 */
	public final ReviewCount getFollowFrom() {
		return mFollowFrom;
	}

	/**
	 * @return the followTo
	 */
	public final ReviewCount getFollowTo() {
		return mFollowTo;
	}

	/**
	 * @return the helpful
	 */
	public final ReviewCount getHelpful() {
		return mHelpful;
	}

	/**
	 * @return the review
	 */
	public final ReviewCount getReview() {
		return mReview;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		// writeParcelable also accepts a null child, which reads back as null in the Parcel
		// constructor.
		dest.writeParcelable(mReview, flags);
		dest.writeParcelable(mHelpful, flags);
		dest.writeParcelable(mFollowTo, flags);
		dest.writeParcelable(mFollowFrom, flags);
		dest.writeParcelable(mClip, flags);
		dest.writeString(!(mJsonObject instanceof JSONObject) ? mJsonObject.toString() : JSONObjectInstrumentation
				.toString(mJsonObject));
	}

	/**
	 * 引数Parcelを使った型を復元するコンストラクタ
	 *
	 * @param parcel
	 *            Parcel型変数
	 */
	public UserReviewCount(final Parcel parcel) {
		// Reads follow the write order: review, helpful, follow_to, follow_from, clip, then the
		// JSON string. Reordering either side would swap the counts. ReviewCount's class loader is
		// passed so the nested CREATOR can be found.
		mReview = parcel.readParcelable(ReviewCount.class.getClassLoader());
		mHelpful = parcel.readParcelable(ReviewCount.class.getClassLoader());
		mFollowTo = parcel.readParcelable(ReviewCount.class.getClassLoader());
		mFollowFrom = parcel.readParcelable(ReviewCount.class.getClassLoader());
		mClip = parcel.readParcelable(ReviewCount.class.getClassLoader());

		try {
			// A parse failure is logged and leaves mJsonObject null, while the five children have
			// already been restored.
			mJsonObject = new JSONObject(parcel.readString());
		} catch (JSONException e) {
			NetUtilsKt.logException(e);
		}
	}

	/**
	 * Parcelable.Creatorを実装
	 */
	public static final Parcelable.Creator<UserReviewCount> CREATOR = new Parcelable.Creator<UserReviewCount>() {

		@Override
		public UserReviewCount createFromParcel(final Parcel source) {
			return new UserReviewCount(source);
		}

		@Override
		public UserReviewCount[] newArray(final int size) {
			return new UserReviewCount[size];
		}

	};
}
