package jp.caldato.sdk.android.model;

/**
 * 口座振替サービス連携結果コード
 */
public enum DirectDebitLinkResultCode {
    /**
     * 連携に成功した場合
     */
    OK,
    /**
     * キャンセルした場合
     */
    CANCEL,
    /**
     * 何らかのエラーが発生した場合
     */
    ERROR
}
