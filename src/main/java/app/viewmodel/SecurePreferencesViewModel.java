package app.viewmodel;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;

import app.storage.SecurePreferences;

public final class SecurePreferencesViewModel extends ViewModel {
    public final F_2 errorEvent;
    public final F_2 errorEventLive;
    public final F_2 loading;
    public final SecurePreferences securePreferences;

    public SecurePreferencesViewModel() {
        // Each instance creates its own SecurePreferences.
        SecurePreferences securePreferences = new SecurePreferences();
        this.securePreferences = securePreferences;
        // loading starts true.
        this.loading = new F_2(Boolean.TRUE);
        // Both fields hold one object, so a value posted through errorEvent is seen by observers
        // of errorEventLive.
        F_2 errors = new F_2();
        this.errorEvent = errors;
        this.errorEventLive = errors;
    }
}
