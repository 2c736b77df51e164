/*
 * ViewModel that creates its own SecurePreferences and starts with loading set to true.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.storage.SecurePreferences;

public final class SecurePreferencesViewModel extends ViewModel {
    public final MutableLiveData<Object> errorEvent;
    public final MutableLiveData<Object> errorEventLive;
    public final MutableLiveData<Object> loading;
    public final SecurePreferences securePreferences;

    public SecurePreferencesViewModel() {
        SecurePreferences securePreferences = new SecurePreferences();
        this.securePreferences = securePreferences;
        this.loading = new MutableLiveData(Boolean.TRUE);
        MutableLiveData errors = new MutableLiveData();
        // errorEvent and errorEventLive are the same LiveData object, so a value set through
        // either is seen through both.
        this.errorEvent = errors;
        this.errorEventLive = errors;
    }
}
