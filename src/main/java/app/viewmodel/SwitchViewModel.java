package app.viewmodel;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import app.event.ValueBox;
import app.storage.SecurePreferences;
import app.util.ViewUtils;

/**
 * Holds two flags, busy and enabled, and both start false. The public busy and enabled fields are
 * derived from their state objects through ResultSelector filters.
 */
public final class SwitchViewModel extends ViewModel {

    public final SecurePreferences repository;
    public final int layoutId;
    public final F_2 busyState;
    public final E_2 busy;
    public final F_2 enabledState;
    public final E_2 enabled;

    public SwitchViewModel(SecurePreferences repository) {
        this.repository = repository;
        this.layoutId = 2131296256;
        this.busyState = new F_2(new ValueBox(Boolean.FALSE));
        this.busy = ViewUtils.filterLiveData(this.busyState, ResultSelector.busyFilter);
        this.enabledState = new F_2(new ValueBox(Boolean.FALSE));
        this.enabled = ViewUtils.filterLiveData(this.enabledState, ResultSelector.enabledFilter);
    }
}
