package app.handler4;

/**
 * プロフィール設定用：プロフィールフィールド種別
 */
public enum ProfileField {
    /**
     * 電話番号
     */
    PHONE_NUMBER,

    /**
     * 氏名
     */
    NAME,

    /**
     * ニックネーム
     */
    NICKNAME,

    /**
     * 生年月日
     */
    DATE_OF_BIRTH,

    /**
     * 性別コード
     */
    GENDER_CODE,

    /**
     * 居住地
     */
    ADDRESS
}
