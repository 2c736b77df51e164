/*
 * Holds two independent LiveData, enabled and enabledState, each starting with its own
 * ValueBox(false); setting one does not change the other.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;

public final class ToggleViewModel2 extends ViewModel {
    public final MutableLiveData<Object> enabled;
    public final MutableLiveData<Object> enabledState;

    public ToggleViewModel2() {
        enabled = new MutableLiveData(new ValueBox(false));
        enabledState = new MutableLiveData(new ValueBox(false));
    }
}
