package app.viewmodel;

import app.storage.SecurePreferences;

public final class ConfigViewModel extends androidx.lifecycle.d0_2 {
    public final SecurePreferences repository;
    /**
     * Has no initial value, so observers see nothing until it is set.
     */
    public final androidx.lifecycle.F_2 state = new androidx.lifecycle.F_2();

    public ConfigViewModel(SecurePreferences repository) {
        this.repository = repository;
    }
}
