/*
 * Declares three fund-transfer account constants; no fields or behavior are attached.
 */
package app.activityargs;

public enum FundTransferAccountType {
    FUND_TRANSFER_ACCOUNT_REGISTRATION_CONFIRM,
    FUND_TRANSFER_ACCOUNT_R_ID_LINK,
    FUND_TRANSFER_ACCOUNT_REGISTRATION,
}
