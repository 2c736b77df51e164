/*
 * Lists two identity card kinds: driving licence and My Number card.
 */
package jp.caldato.sdk.android.model;

public enum IdCardType {
    DRIVING_LICENSE,
    MY_NUMBER_CARD
}
