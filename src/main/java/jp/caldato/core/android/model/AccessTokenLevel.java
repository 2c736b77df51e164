/*
 * Enumerates the two levels an access token can have.
 */
package jp.caldato.core.android.model;

public enum AccessTokenLevel {
  IDENTIFIED, AUTHENTICATED
}
