/*
 * Holds two Boolean event states for a screen backed by SecurePreferences. busyState and
 * enabledState each start as ValueBox(FALSE) and are passed through ViewUtils.filter with a
 * ResultSelector function. The filtered results are exposed again as finishEvent and restartEvent.
 * The same repository is also wrapped in a Preferences object.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.event.ValueBox;
import app.storage.SecurePreferences;
import app.util.ViewUtils;

public class SwitchViewModel extends ViewModel {

    public final SecurePreferences repository;
    public final int layoutId;
    public final MutableLiveData<Object> busyState;
    public final MediatorLiveData<Object> busy;
    public final MutableLiveData<Object> enabledState;
    public final MediatorLiveData<Object> enabled;
    /** The promote screen's names: close (busyState) and register (enabledState) click events. */
    public final androidx.lifecycle.LiveData<ValueBox<Boolean>> finishEvent;
    public final androidx.lifecycle.LiveData<ValueBox<Boolean>> restartEvent;
    public final app.base.core.android.data.preference.Preferences preferences;

    public SwitchViewModel(SecurePreferences repository) {
        this.repository = repository;
        this.layoutId = 2131296256;
        this.busyState = new MutableLiveData(new ValueBox(Boolean.FALSE));
        this.busy = ViewUtils.filter(this.busyState, ResultSelector.busyFilter);
        this.enabledState = new MutableLiveData(new ValueBox(Boolean.FALSE));
        this.enabled = ViewUtils.filter(this.enabledState, ResultSelector.enabledFilter);
        // finishEvent and restartEvent are the busy and enabled objects themselves, so observers
        // of either name see one stream.
        this.finishEvent = (androidx.lifecycle.LiveData) this.busy;
        this.restartEvent = (androidx.lifecycle.LiveData) this.enabled;
        this.preferences = new app.base.core.android.data.preference.Preferences(repository);
    }
}
