/*
 * ViewModel that holds the SecurePreferences it is given and a resource id fixed at construction;
 * it has no behaviour of its own.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.storage.SecurePreferences;

public final class EkycCompletionViewModel extends ViewModel {
    public final SecurePreferences securePreferences;
    public final int resourceId;

    public EkycCompletionViewModel(SecurePreferences securePreferences) {
        this.securePreferences = securePreferences;
        this.resourceId = 2131296256;
    }
}
