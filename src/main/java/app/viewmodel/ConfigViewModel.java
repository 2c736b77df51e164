package app.viewmodel;

import app.storage.SecurePreferences;

public class ConfigViewModel extends androidx.lifecycle.ViewModel {
    public final SecurePreferences repository;
    /**
     * Has no initial value, so observers see nothing until it is set.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> state = new androidx.lifecycle.MutableLiveData<>();

    /** The sound screen's name for the switch state. */
    public final androidx.lifecycle.MutableLiveData<Boolean> paymentSoundEnabled = state;
    /** Boolean settings read/written by the sound screen and its binding. */
    public final app.base.core.android.data.preference.Preferences preferences;

    public ConfigViewModel(SecurePreferences repository) {
        this.repository = repository;
        this.preferences = new app.base.core.android.data.preference.Preferences(repository);
    }
}
