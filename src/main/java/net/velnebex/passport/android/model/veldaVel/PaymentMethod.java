/*
 * Maps the payment-method strings used on the wire to constants, and the wire string may differ
 * from the constant name.
 */
package net.velnebex.passport.android.model.veldaVel;

/**
 * パスポート決済 決済方法
 *
 */
public enum PaymentMethod {
	/** プリペイド */
	PREPAID("PREPAID"),
	/** クレジット */
	CREDIT("CARD"),
	/** コインプラス */
	COIN_PLUS("COIN_PLUS");

	/**
	 * コンストラクタ
	 */
	private PaymentMethod(String string) {
		this.method = string;
	}

	/** 決済方法 */
	private String method;

	/**
	 * 決済方法の文字列に一致する値を返す。一致しなければ null
	 */
	public static PaymentMethod getByPaymentMethod(final String key) {
		// Matches on the wire string, not the constant name: "CARD" returns CREDIT, while "CREDIT"
		// or null returns null.
		for (PaymentMethod paymentMethod : PaymentMethod.values()) {
			if (paymentMethod.getMethod().equals(key)) {
				return paymentMethod;
			}
		}
		return null;

	}

	public String getMethod() {
		return method;
	}

}
