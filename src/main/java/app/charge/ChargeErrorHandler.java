package app.charge;

import androidx.lifecycle.C;

/**
 * Callers pass an empty message to clear the shown error.
 */
public interface ChargeErrorHandler {
    C getErrorMessage();

    void showErrorMessage(String message);
}
