package app.search.handlers;

/**
 * SoftKeyboardDetector calls this only when visibility differs from the last reported state.
 */
public interface OnKeyboardVisibilityListener {
    /**
     * Gets called on software keyboard visibility changes.
     *
     * @param visible {@code true} if the change is that keyboard is visible
     */
    void onKeyboardVisibilityChanged(boolean visible);
}
