/*
 * Parses a prepaid charge API response into the charge's status, amount, time, store, balance,
 * expiry and trade type fields, keeping the raw object for toJson. The constructor runs
 * updateFromJson at once. Every field except completionPageView is read through the ServerItem
 * helpers, outside any try block.
 */
package net.velnebex.passport.android.model.veldaVel;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

/**
 * プリペイドカードチャージクラス
 *
 *
 */
public class PrepaidChargeStatus extends ServerItem {

	/** チャージ完了の SDK chargeStatus -> complete */
	public final String CHARGE_STATUS_COMPLETE = "complete";

	/** 完了画面起動フラグ. */
	private Boolean completionPageView;
	/** チャージステータス. */
	private String chargeStatus;
	/** トランザクションID. */
	private String journalId;
	/** チャージ日時. */
	private String chargeTime;
	/** 店舗コード. */
	private String storeCode;
	/** 店舗名. */
	private String storeName;
	/** チャージ金額. */
	private String chargeAmount;
	/** 残高. */
	private String prepaidBalance;
	/** プリペイド有効期限. */
	private String prepaidExpirationDate;
	/** 取引種別. */
	private int tradeType;
	/** JSON Object */
	private JSONObject mJsonObject;

	/**
	 * Constructor
	 *
	 * @param jsobObject
	 *            Response of API
	 */
	public PrepaidChargeStatus(final JSONObject jsobObject) {
		// Parsing happens here, so the object is filled as soon as it exists. A later
		// updateFromJson overwrites every field, except completionPageView when reading that key
		// fails.
		updateFromJson(jsobObject);
	}

	@Override
	public final void updateFromJson(final JSONObject jsonObject) {
		mJsonObject = jsonObject;
		try {
			// completionPageView is a boxed Boolean. If the key is missing or not a boolean, the
			// error is logged and the field stays null on a first parse, so callers that unbox
			// getCompletionPageView must handle null.
			completionPageView = mJsonObject.getBoolean("completionPageView");
		} catch (JSONException e) {
			NetUtilsKt.logException(e);
		}
		// These reads sit outside the try, so a bad completionPageView does not block them. The
		// amount and balance stay strings exactly as sent.
		chargeStatus = ServerItem.getStringOrEmpty(mJsonObject, "chargeStatus");
		journalId = ServerItem.getStringOrEmpty(mJsonObject, "journalId");
		chargeTime = ServerItem.getStringOrEmpty(mJsonObject, "chargeTime");
		storeCode = ServerItem.getStringOrEmpty(mJsonObject, "storeCode");
		storeName = ServerItem.getStringOrEmpty(mJsonObject, "storeName");
		chargeAmount = ServerItem.getStringOrEmpty(mJsonObject, "chargeAmount");
		prepaidBalance = ServerItem.getStringOrEmpty(mJsonObject, "prepaidBalance");
		prepaidExpirationDate = ServerItem.getStringOrEmpty(mJsonObject, "prepaidExpirationDate");
		tradeType = ServerItem.getIntOrZero(mJsonObject, "tradeType");
	}

	@Override
	public final JSONObject toJson() {
		return mJsonObject;
	}

	/** @return the chargeAmount */
	public final String getChargeAmount() {
		return chargeAmount;
	}

	/** @return the chargeStatus */
	public final String getChargeStatus() {
		return chargeStatus;
	}

	/** @return the chargeTime */
	public final String getChargeTime() {
		return chargeTime;
	}

	/** @return the prepaidBalance */
	public final String getPrepaidBalance() {
		return prepaidBalance;
	}

	/** @return the tradeType */
	public final int getTradeType() {
		return tradeType;
	}

	/** @return the completionPageView */
	public final Boolean getCompletionPageView() {
		return completionPageView;
	}
}
