package jp.caldato.sdk.android.model;

/**
 * 口座振替サービス登録結果コード
 */
public enum DirectDebitRegistrationResultCode {
    /**
     * 登録に成功した場合
     */
    OK,
    /**
     * キャンセルした場合
     */
    CANCEL,
    /**
     * 何らかのエラーが発生した場合
     */
    ERROR,
    /**
     * 本人確認が必要な場合
     */
    VERIFYING_IDENTITY_REQUIRED,
    /**
     * 拒否された場合
     */
    REJECTION,
    /**
     * 銀行による本人確認の結果NGの場合
     */
    BANK_RELIANCE_IDENTITY_VERIFY_NG,
    /**
     * AMLシステムエラーの場合
     */
    AML_SYSTEM_ERROR

}
