package jp.caldato.sdk.android.model;

/**
 * AMLスクリーニング結果コード
 */
public enum AmlScreeningResultCode {
    /**
     * スクリーニング結果正常
     */
    OK,
    /**
     * スクリーニング結果異常
     */
    NG,
    /**
     * スクリーニング結果エラー
     */
    ERROR,
    /**
     * スクリーニング未実行
     */
    NOT_FILTERING_EXECUTION;
}
