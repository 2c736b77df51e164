/*
 * Runtime exception whose message is always the same fixed header for a chain of causes.
 */
package app.exception;

public final class CauseChainException extends RuntimeException {

    @Override
    public final String getMessage() {
        return "Chain of Causes for CompositeException In Order Received =>";
    }
}
