/*
 * Abstract base for the app's own failures; it extends Throwable directly, so its subclasses are
 * checked throwables.
 */
package app.account.state;

public abstract class AppException extends Throwable {
}
