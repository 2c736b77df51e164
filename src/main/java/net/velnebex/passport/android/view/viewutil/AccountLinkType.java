/*
 * Ten account link, unlink and alert actions, each pairing a numeric code from 1 to 10 with a
 * Japanese description; both values are set by the constructor and read through getCode and
 * getRequestName.
 */
package net.velnebex.passport.android.view.viewutil;

public enum AccountLinkType {
    // LINEアカウント以外の連携
    LOGIN(1, "LINEアカウント以外の連携"),
    // LINEアカウントの連携
    LINK_LINE(2, "LINEアカウントの連携"),
    // ネットストアアカウントの連携解除
    UNLINK_DIALOG_MEMBER(3, "ネットストアアカウントの連携解除"),
    // Twitterアカウントの連携解除
    UNLINK_DIALOG_TWITTER(4, "Twitterアカウントの連携解除"),
    // MUJICard情報の連携解除
    UNLINK_DIALOG_CARD(5, "MUJICard情報の連携解除"),
    // LINEアカウントの連携解除
    UNLINK_DIALOG_LINE(6, "LINEアカウントの連携解除"),
    // LINEアカウントが他のpassportIDに紐づけ済み時のアラート表示
    RESTORE_LINE_ALERT(7, "LINEアカウントが他のpassportIDに紐づけ済み時のアラート表示"),
    // Facebookアカウントの連携解除
    UNLINK_DIALOG_FACE_BOOK(8, "FaceBookアカウントの連携解除"),
    // Googleの連携解除
    UNLINK_DIALOG_GOOGLE(9, "Googleの連携解除"),
    // Appleの連携解除
    UNLINK_DIALOG_APPLE(10, "Appleの連携解除"),;

    /**
     * Codes run from 1 to 10 in declaration order, so each code equals the constant's ordinal plus
     * one.
     */
    int code;
    String requestName;

    AccountLinkType(int code, String requestName) {
        this.code = code;
        this.requestName = requestName;
    }

    public int getCode() {
        return this.code;
    }

    public String getRequestName() {
        return this.requestName;
    }
}
