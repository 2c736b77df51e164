package app.ui;

import androidx.lifecycle.LiveData;

/**
 * A screen that asks its fragment to hide the software keyboard. The fragment observes
 * {@link #getKeyboardState()} and hides the keyboard when a true event arrives.
 */
public interface KeyboardHandler {
    LiveData getKeyboardState();

    void hideKeyboard();
}
