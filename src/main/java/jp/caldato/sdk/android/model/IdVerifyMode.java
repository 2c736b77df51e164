/*
 * Enumerates three verification modes: ID only, name, and address.
 */
package jp.caldato.sdk.android.model;

public enum IdVerifyMode {
    ID_ONLY,
    NAME,
    ADDRESS
}
