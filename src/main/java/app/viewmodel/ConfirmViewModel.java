/*
 * Holds one untyped selection, starting null, and four flags, each starting as a ValueBox wrapping
 * FALSE; with no methods, screens read and set these holders directly.
 */
package app.viewmodel;

import app.event.ValueBox;
import androidx.lifecycle.MutableLiveData;

public final class ConfirmViewModel extends androidx.lifecycle.ViewModel {
    public final MutableLiveData<Object> selection = new MutableLiveData<>(null);
    public final MutableLiveData<Object> checkedA = new MutableLiveData<>(new ValueBox(Boolean.FALSE));
    public final MutableLiveData<Object> checkedB = new MutableLiveData<>(new ValueBox(Boolean.FALSE));
    public final MutableLiveData<Object> checkedC = new MutableLiveData<>(new ValueBox(Boolean.FALSE));
    public final MutableLiveData<Object> checkedD = new MutableLiveData<>(new ValueBox(Boolean.FALSE));
}
