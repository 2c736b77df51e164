package app.base.core.android.data.preference;

import app.storage.SecurePreferences;

/**
 * What the settings view model factories are built with. The screens call the defaults constructor
 * (all null, mask 7): the storage then is the SDK's secure preferences.
 */
public final class ViewModelDependencies {
    public final SecurePreferences preferences;

    public ViewModelDependencies(Object preferences, Object unused1, Object unused2, int defaultsMask) {
        this.preferences = preferences instanceof SecurePreferences ? (SecurePreferences) preferences : new SecurePreferences();
    }
}
