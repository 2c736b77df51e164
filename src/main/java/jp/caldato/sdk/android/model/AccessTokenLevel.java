/*
 * Two access token levels, IDENTIFIED and AUTHENTICATED, in that declaration order.
 */
package jp.caldato.sdk.android.model;

public enum AccessTokenLevel {
    IDENTIFIED,
    AUTHENTICATED
}
