/*
 * Enumerates log events, each tied to a fixed event-name string that getValue returns. By name the
 * constants cover SDK close causes, tutorial steps, member registration, bank connection changes,
 * eKYC completion, page views, input-dialog choices, deposit taps and stamp list entries. The
 * gift-code error outcomes all share the giftCodeError_ prefix.
 */
package jp.caldato.sdk.android.model;

public enum LogEvent {
    PV("pageView"),
    TAP_CLOSE("sdkClose_button"),
    BACK_KEY_CLOSE("sdkClose_backKey"),
    SDK_CLOSE_ERROR_DIALOG("sdkClose_errorDialog"),
    WEB_TUTORIAL_CLOSE("webTutorialClose"),
    TUTORIAL_START("tutorialStart"),
    TUTORIAL_COMPLETE("tutorialComplete"),
    TUTORIAL_BANNER("tutorial_banner"),
    MEMBER_REGIST("memberRegist"),
    BANK_CONNECT("bankConnect"),
    BANK_UNCONNECT("bankUnconnect"),
    EKYC_COMPLETE("ekycComplete"),
    PAGE_VIEW_PREPAID("pageView_prepaid"),
    PAGE_VIEW_MONEY_TRANSFER("pageView_moneyTransfer"),
    USER_INFO_INPUT_DIALOG_KEEP_INPUT_TAP("userInfoInputDialog_keepInputTap"),
    USER_INFO_INPUT_DIALOG_STOP_INPUT_TAP("userInfoInputDialog_stopInputTap"),
    BANK_ACCOUNT_DEPOSIT_TAPPED("bankAccountDepositTap"),
    REGI_DEPOSIT_TAP("regiDepositTap"),
    QR_DEPOSIT_TAP("qrDepositTap"),
    STAMP_LIST_STAMP_MENU("stampList_stampMenu"),
    STAMP_LIST_NOTIFICATION_TOP("stampList_notificationTop"),
    STAMP_LIST_NOTIFICATION_LIST("stampList_notificationList"),
    GIFT_CODE_ERROR_NOT_ENTERED("giftCodeError_NotEntered"),
    GIFT_CODE_ERROR_INVALID("giftCodeError_Invalid"),
    GIFT_CODE_ERROR_USED("giftCodeError_Used"),
    GIFT_CODE_ERROR_INPUT_OVER("giftCodeError_InputOver"),
    GIFT_CODE_ERROR_GRANT_OVER("giftCodeError_GrantOver"),
    GIFT_CODE_ERROR_EXPIRED("giftCodeError_Expired"),
    GIFT_CODE_ERROR_VALUE_OVER("giftCodeError_ValueOver"),
    GIFT_CODE_ERROR_SYSTEM("giftCodeError_System");
    
    /**
     * The strings mix camelCase with underscore separators and must be matched exactly; valueOf
     * works on constant names, not on these strings.
     */
    private final String value;

    private LogEvent(String value2) {
        this.value = value2;
    }

    public final String getValue() {
        return this.value;
    }
}
