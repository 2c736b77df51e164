/*
 * Holds one count parsed from a server JSON object and moves it between Android components as a
 * Parcelable. updateFromJson keeps the count as text along with the source object, and getCount
 * turns that text into a long on each call. writeToParcel and the Parcel constructor must use the
 * same field order: the count first, then the JSON text.
 */
package net.velnebex.passport.android.model.review;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

/**
 * ReviewCount(Original JSON)
 * {
 *   count: ""                   数
 * }
 */
@Instrumented
public class ReviewCount extends ServerItem implements Parcelable {

	/** jsonキー */
	private static final String JSON_KEY_COUNT = "count";

	/** count */
	private String mCount;

	/** JSON Object */
	private JSONObject mJsonObject;

	public ReviewCount() {
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void updateFromJson(final JSONObject object) {
		mJsonObject = object;

		// Stored as text and not parsed here, so a malformed value only shows up as zero in
		// getCount.
		mCount = getStringOrEmpty(object, JSON_KEY_COUNT);

	}

	@Override
	public final JSONObject toJson() {
		return mJsonObject;
	}
	/**
	 * @return the count
	 */
	public final long getCount() {
		// Empty and unparseable text both map to zero: "42" gives 42, while "" or "4.2" gives 0L.
		if (TextUtils.isEmpty(mCount)) {
			return 0L;
		}
		try {
			return Long.parseLong(mCount);
		} catch (Exception e) {
			return 0L;
		}
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(mCount);
		dest.writeString(!(mJsonObject instanceof JSONObject) ? mJsonObject.toString() : JSONObjectInstrumentation
				.toString(mJsonObject));
	}

	/**
	 * 引数Parcelを使った型を復元するコンストラクタ
	 *
	 * @param parcel
	 *            Parcel型変数
	 */
	public ReviewCount(final Parcel parcel) {
		mCount = parcel.readString();

		try {
			// If the JSON text fails to parse, the error is logged and mJsonObject stays null, so
			// toJson then returns null.
			mJsonObject = new JSONObject(parcel.readString());
		} catch (JSONException e) {
			NetUtilsKt.logException(e);
		}
	}

	/**
	 * Parcelable.Creatorを実装
	 */
	public static final Parcelable.Creator<ReviewCount> CREATOR = new Parcelable.Creator<ReviewCount>() {

		@Override
		public ReviewCount createFromParcel(final Parcel source) {
			return new ReviewCount(source);
		}

		@Override
		public ReviewCount[] newArray(final int size) {
			return new ReviewCount[size];
		}

	};
}
