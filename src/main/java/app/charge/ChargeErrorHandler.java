/*
 * Contract for exposing the current charge error message as LiveData and publishing a new one.
 */
package app.charge;

import androidx.lifecycle.LiveData;

public interface ChargeErrorHandler {
    LiveData getErrorMessage();

    void showErrorMessage(String message);
}
