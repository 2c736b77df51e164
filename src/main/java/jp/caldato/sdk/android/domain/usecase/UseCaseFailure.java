/*
 * Unchecked exception carrying no message or fields of its own.
 */
package jp.caldato.sdk.android.domain.usecase;

public final class UseCaseFailure extends RuntimeException {
}
