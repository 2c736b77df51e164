/*
 * Parses a settlement result API response into status, amount, completion time, payment method,
 * prepaid balance and expiry. Every field is read through the ServerItem helpers, with no try
 * block. The constructor parses at once, and the raw object is kept for toJson.
 */
package net.velnebex.passport.android.model.veldaVel;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONObject;

/**
 * 決済完了ステータスクラス
 *
 *
 */
public class SettlementStatus extends ServerItem {
	/** 決済完了の SDK settlementStatus -> complete. */
	public static final String SETTLEMENT_COMPLETE_STATUS = "complete";
	/** 決済ステータス. */
	private String settlementStatus;
	/** 決済金額. */
	private String settlementAmount;
	/** 決済完了日時. */
	private String settlementCompletionTime;
	/** 決済方法. */
	private PaymentMethod paymentMethod;
	/** プリペイド残高. */
	private String prepaidBalance;
	/** プリペイド有効期限. */
	private String expirationTime;
	/**
	 * The response object as received, returned unchanged by toJson.
	 */
	private JSONObject mJsonObject;

	/**
	 * Constructor
	 *
	 * @param jsobObject
	 *            Response of API
	 */
	public SettlementStatus(final JSONObject jsobObject) {
		updateFromJson(jsobObject);
	}

	@Override
	public final void updateFromJson(final JSONObject jsonObject) {
		mJsonObject = jsonObject;
		settlementStatus = ServerItem.getStringOrEmpty(mJsonObject, "settlementStatus");
		settlementAmount = ServerItem.getStringOrEmpty(mJsonObject, "settlementAmount");
		settlementCompletionTime = ServerItem.getStringOrEmpty(mJsonObject, "settlementCompletionTime");
		// The method string is resolved to a PaymentMethod by its wire value. An unknown or empty
		// value yields null, so getPaymentMethod may return null.
		paymentMethod = PaymentMethod.getByPaymentMethod(ServerItem.getStringOrEmpty(mJsonObject, "paymentMethod"));
		prepaidBalance = ServerItem.getStringOrEmpty(mJsonObject, "prepaidBalance");
		expirationTime = ServerItem.getStringOrEmpty(mJsonObject, "expirationTime");
	}

	@Override
	public final JSONObject toJson() {
		return mJsonObject;
	}
	/**
	 * @return the paymentMethod
	 */
	public final PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * @return the prepaidBalance
	 */
	public final String getPrepaidBalance() {
		return prepaidBalance;
	}

	/**
	 * @return the settlementAmount
	 */
	public final String getSettlementAmount() {
		return settlementAmount;
	}

	/**
	 * @return the settlementCompletionTime
	 */
	public final String getSettlementCompletionTime() {
		return settlementCompletionTime;
	}

	/**
	 * @return the settlementStatus
	 */
	public final String getSettlementStatus() {
		return settlementStatus;
	}
}
