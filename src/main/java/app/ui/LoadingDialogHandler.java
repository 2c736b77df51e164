package app.ui;

import androidx.lifecycle.LiveData;

/**
 * A screen that shows or hides the loading dialog through its fragment.
 */
public interface LoadingDialogHandler {
    LiveData getLoadingDialogState();

    void setLoading(boolean loading);

    /** Kotlin callers write the handler call as handler(true). */
    default void invoke(boolean loading) {
        setLoading(loading);
    }
}
