package jp.caldato.sdk.android.model;

// ユーザーサービス利用状況確認結果コード
public enum AccountDuplicationCheckResultCode {
    /**
     * 重複なしの場合
     */
    NO_DUPLICATION,

    /**
     * 強制解約対象口座が存在する場合
     */
    FORCED_UNSUBSCRIBE_ACCOUNT,

    /**
     * サービス利用状態の口座が存在する場合
     */
    USING_ACCOUNT_DUPLICATION,

    /**
     * チェック未実行の場合
     */
    NOT_CHECK_EXECUTION;
}
