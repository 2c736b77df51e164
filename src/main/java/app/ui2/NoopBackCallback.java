/*
 * Back handler that does nothing; while enabled, it swallows back presses.
 */
package app.ui2;

import androidx.activity.OnBackPressedCallback;

public final class NoopBackCallback extends OnBackPressedCallback {
    public NoopBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
