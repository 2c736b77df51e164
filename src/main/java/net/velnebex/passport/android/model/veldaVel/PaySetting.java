/*
 * Parses a payment-settings API response into two flags and two enum values. The constructor runs
 * updateFromJson at once, so the getters reflect the object that was passed in, and toJson returns
 * that same object.
 */
package net.velnebex.passport.android.model.veldaVel;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

/**
 * パスポート決済 支払設定
 */
public class PaySetting extends ServerItem {

	/** 決済方法のJSONキー */
	public static String KEY_PAYMENT_METHOD = "paymentMethod";

	// 【出力パラメータ】
	/** 支払い停止フラグ */
	private boolean paymentProhibition;

	/** 支払い制限フラグ */
	private boolean paymentLimitation;

	/** 決済方法 */
	private PaymentMethod paymentMethod;

	/** 認証方法 */
	private AuthType authMethod;

	/** JSON Object */
	private JSONObject mJsonObject;

	/**
	 * Constructor
	 *
	 * @param jsobObject
	 *            Response of API
	 */
	public PaySetting(final JSONObject jsobObject) {
		updateFromJson(jsobObject);
	}

	@Override
	public final void updateFromJson(final JSONObject jsonObject) {
		mJsonObject = jsonObject;
		try {
			// Both flags share one try. If paymentProhibition is absent or not a boolean, the
			// exception is logged and paymentLimitation is never read, so it keeps its previous
			// value, which is false on the first parse.
			paymentProhibition = mJsonObject.getBoolean("paymentProhibition");
			paymentLimitation = mJsonObject.getBoolean("paymentLimitation");
		} catch (JSONException e) {
			NetUtilsKt.logException(e);
		}
		// Runs outside the try, so a bad flag does not stop these reads. An unmatched string, for
		// example "CREDIT" instead of "CARD", leaves paymentMethod null.
		paymentMethod = PaymentMethod.getByPaymentMethod(ServerItem.getStringOrEmpty(jsonObject, "paymentMethod"));
		authMethod = AuthType.getByAuthMethod(ServerItem.getStringOrEmpty(jsonObject, "authMethod"));
	}

	@Override
	public final JSONObject toJson() {
		return mJsonObject;
	}

	/**
	 * @return the authMethod
	 */
	public final AuthType getAuthMethod() {
		return authMethod;
	}

	/**
	 * @return the paymentMethod
	 */
	public final PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * @return the paymentLimitation
	 */
	public final boolean isPaymentLimitation() {
		return paymentLimitation;
	}

	/**
	 * @return the paymentProhibition
	 */
	public final boolean isPaymentProhibition() {
		return paymentProhibition;
	}
}
