package jp.caldato.sdk.android.model;

/**
 * サービス連携結果コード
 */
public enum RecruitLinkResultCode {
    /**
     * 連携完了した場合
     */
    LINK_COMPLETED,
    /**
     * キャンセルした場合
     */
    CANCEL,
    /**
     * サービスID連携済の場合
     */
    RECRUIT_ID_ALREADY_LINKED,
    /**
     * サービスID重複エラーの場合
     */
    RECRUIT_ID_DUPLICATION,
    /**
     * 何らかのエラーが発生した場合
     */
    ERROR;
}
