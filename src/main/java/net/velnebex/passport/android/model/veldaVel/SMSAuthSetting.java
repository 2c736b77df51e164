/*
 * Parses an SMS-authentication API response into two phone numbers, a lock time left and two
 * status flags. Parsing happens at construction, and the raw object is kept for toJson.
 */
package net.velnebex.passport.android.model.veldaVel;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

/**
 * SMS認証
 */
public class SMSAuthSetting extends ServerItem {

	// 【出力パラメータ】
	/** SMS可能番号 */
	private String SMSTelNo;

	/** 再配送先番号. */
	private String deliveryTelNo;

	/** SMS認証ロック残り時間. */
	private int SMSAuthLockTimeLeft;

	/** SMSロック状態. */
	private boolean SMSAuthLockStatus;

	/** JSON Object */
	private JSONObject mJsonObject;

	/** SMS認証の状態. */
	private boolean SMSAuthStatus;

	/**
	 * Constructor
	 *
	 * @param jsobObject
	 *            Response of API
	 */
	public SMSAuthSetting(final JSONObject jsobObject) {
		updateFromJson(jsobObject);
	}

	@Override
	public final void updateFromJson(final JSONObject jsonObject) {
		mJsonObject = jsonObject;
		// The strings and the integer are read before the try, so they are set even when a boolean
		// is missing.
		SMSTelNo = ServerItem.getStringOrEmpty(mJsonObject, "SMSTelNo");
		deliveryTelNo = ServerItem.getStringOrEmpty(mJsonObject, "deliveryTelNo");
		SMSAuthLockTimeLeft = ServerItem.getIntOrZero(mJsonObject, "SMSAuthLockTimeLeft");
		try {
			// Both flags share one try. If SMSAuthLockStatus is missing or not a boolean, the
			// exception is logged and SMSAuthStatus is not read, so it stays false on a first
			// parse.
			SMSAuthLockStatus = mJsonObject.getBoolean("SMSAuthLockStatus");
			SMSAuthStatus = mJsonObject.getBoolean("SMSAuthStatus");
		} catch (JSONException e) {
			NetUtilsKt.logException(e);
		}
	}

	@Override
	public final JSONObject toJson() {
		return mJsonObject;
	}

	/**
	 * @return the deliveryTelNo
	 */
	public final String getDeliveryTelNo() {
		return deliveryTelNo;
	}

	/**
	 * @return the SMSAuthLockTimeLeft
	 */
	public final int getSMSAuthLockTimeLeft() {
		return SMSAuthLockTimeLeft;
	}

	/**
	 * @return the SMSTelNo
	 */
	public final String getSMSTelNo() {
		return SMSTelNo;
	}

	/**
	 * @return the SMSAuthLockStatus
	 */
	public final boolean isSMSAuthLockStatus() {
		return SMSAuthLockStatus;
	}

	/**
	 * @return the SMSAuthStatus
	 */
	public final boolean isSMSAuthStatus() {
		return SMSAuthStatus;
	}
}
