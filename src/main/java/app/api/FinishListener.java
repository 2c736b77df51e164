package app.api;

/**
 * Told when a request (or a chain of them) has ended, whatever its outcome.
 */
public interface FinishListener {
    void onFinish();
}
