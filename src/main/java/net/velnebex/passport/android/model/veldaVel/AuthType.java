/*
 * Maps each authentication method to the string the server uses for it, and back again.
 */
package net.velnebex.passport.android.model.veldaVel;

/**
 * パスポート決済 認証方法
 */
public enum AuthType {
	/** PIN */
	PIN("PIN"),
	/** SMS */
	SMS("SMS"),
	/** 生体認証 */
	BIOMETRIC("BIOMETRIC");

	/** 認証方法 */
	private final String authType;

	AuthType(String authType) {
		this.authType = authType;
	}

	/**
	 * 認証方法の文字列に一致する値を返す。一致しなければ null
	 */
	public static AuthType getByAuthMethod(final String key) {
		for (AuthType type : AuthType.values()) {
			// A null or unknown key matches no constant, because equals on null is false, so the
			// lookup falls through to null.
			if (type.getAuthType().equals(key)) {
				return type;
			}
		}
		return null;
	}

	public String getAuthType() {
		return authType;
	}
}
