/*
 * Shared constants for the web authentication flow: request codes that tell the flows apart,
 * relative entry paths under the auth URL, the Chrome package used for custom tabs, keys read from
 * returned fragments or used for saved state, and the result strings each flow can report. All
 * members are compile-time constants, so INSTANCE carries no data of its own.
 */
package jp.caldato.sdk.android.ui.web;

/**
 * URI 関連の Constant 群を共用する
 */
public final class WebAuthConstants {

    // region RequestCode

    public static final int REQUEST_CODE_LOGIN = 1000;
    /**
     * Request codes go up in steps of 1000, so each flow gets its own code.
     */
    public static final int REQUEST_CODE_CREATE_ACCOUNT = 2000;
    public static final int REQUEST_CODE_SIMPLE_AUTH = 3000;
    public static final int REQUEST_CODE_SETTING_PASSWORD_CHANGE = 4000;
    public static final int REQUEST_CODE_SETTING_PASS_CODE_CHANGE = 5000;

    // region RelativePath

    // ログイン : web/login/entry
    public static final String PATH_LOGIN = "web/login/entry";
    // アカウント作成 : web/accounts/entry
    public static final String PATH_ACCOUNT = "web/accounts/entry";
    // 簡易認証 : web/simple-authentication/entry
    public static final String PATH_SIMPLE_AUTH = "web/simple-authentication/entry";
    // パスワードリセット : web/change-password/entry
    public static final String PATH_PASSWORD_RESET = "web/change-password/entry";
    // パスコードリセット : web/change-pin/entry
    public static final String PATH_PASS_CODE_RESET = "web/change-pin/entry";

    public static final String CHROME_SIGNATURE = "7fmduHKTdHHrlMvldlEqAIlSfii1tl35bxj1OXN5Ve8c4lU6URVu4xtSHc3BVZxS6WWJnxMDhIfQN0N0K2NDJg==";
    /**
     * Package name of the browser that custom tabs are opened in.
     */
    public static final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    /**
     * Fragment keys name the values read back from the redirect URI fragment.
     */
    public static final String FRAGMENT_KEY_RESULT = "result";
    public static final String FRAGMENT_KEY_STATE = "state";
    public static final String RESULT_KEY = "RESULT";
    public static final String FRAGMENT_KEY_CODE = "code";
    /**
     * Has the same value as FRAGMENT_KEY_STATE, so the saved state and the returned state share
     * one name.
     */
    public static final String SAVE_KEY_STATE = "state";
    public static final String SAVE_KEY_STATUS = "status";
    public static final String SAVE_KEY_REQUEST = "request";
    /**
     * Stores the verifier so the returned code can be exchanged after the process has been
     * recreated.
     */
    public static final String SAVE_KEY_CODE_VERIFIER = "codeVerifier";
    /**
     * Key and value are the same string.
     */
    public static final String REDIRECT_EMPTY_KEY = "redirect_empty";
    public static final String REDIRECT_EMPTY_VALUE = "redirect_empty";

    /**
     * Result strings, one for each flow that can finish successfully.
     */
    public static final String RESULT_REGISTRATION_SUCCESS = "REGISTRATION_SUCCESS";
    public static final String RESULT_LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public static final String RESULT_PIN_AUTHENTICATION_SUCCESS = "PIN_AUTHENTICATION_SUCCESS";
    public static final String RESULT_PIN_RESET_SUCCESS = "PIN_RESET_SUCCESS";
    public static final String RESULT_PIN_CHANGE_SUCCESS = "PIN_CHANGE_SUCCESS";
    public static final String RESULT_PASSWORD_CHANGE_SUCCESS = "PASSWORD_CHANGE_SUCCESS";

    public static final WebAuthConstants INSTANCE = new WebAuthConstants();
}
