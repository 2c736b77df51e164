package app.handler4;

/**
 * 銀行リスト項目の角の種類
 */
public enum CornerType {
    /**
     * ラジアス
     */
    RADIUS,

    /**
     * トップ
     */
    TOP,

    /**
     * ミドル
     */
    MIDDLE,

    /**
     * ボトム
     */
    BOTTOM;

    /**
     * The constants hold no data of their own.
     */
    private CornerType() {
    }
}
