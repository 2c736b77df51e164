/*
 * Holds a settlement token parsed from JSON: an id, a payment type code, and an expiry given both
 * as a time string and as time left.
 */
package net.velnebex.passport.android.model.veldaVel;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONObject;

/**
 * 決済トークンクラス
 *
 *
 */
public class SettlementToken extends ServerItem {
	/** トークンID. */
	private String settlementId;
	/** 利用可能な支払い方法. */
	private int paymentType;
	/** 有効期限日時. */
	private String expirationTime;
	/** 有効期限残り時間. */
	private int expirationTimeLeft;
	private JSONObject mJsonObject;

	@Override
	public final void updateFromJson(final JSONObject jsonObject) {
		// There is no JSON constructor, so this must be called before the getters return response
		// data. Until then settlementId is null and expirationTimeLeft is 0.
		mJsonObject = jsonObject;
		settlementId = ServerItem.getStringOrEmpty(mJsonObject, "settlementId");
		paymentType = ServerItem.getIntOrZero(mJsonObject, "paymentType");
		expirationTime = ServerItem.getStringOrEmpty(mJsonObject, "expirationTime");
		expirationTimeLeft = ServerItem.getIntOrZero(mJsonObject, "expirationTimeLeft");
	}

	@Override
	public final JSONObject toJson() {
		return mJsonObject;
	}
	/**
	 * @return the expirationTimeLeft
	 */
	public final int getExpirationTimeLeft() {
		return expirationTimeLeft;
	}

	/**
	 * @return the settlementId
	 */
	public final String getSettlementId() {
		return settlementId;
	}
}
