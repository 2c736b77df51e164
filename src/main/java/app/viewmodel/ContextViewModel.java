/*
 * Holds the state of a charge-complete view: String LiveData for the charged value and the
 * completion date, and a close event that starts as a false box. closeButtonClickEvent is set in
 * the constructor to the same LiveData as closeEvent.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;

public final class ContextViewModel extends ViewModel {

    public final Context context;

    public final MutableLiveData<String> chargeValue;
    public final MutableLiveData<String> chargeCompleteDate;
    public final MutableLiveData<ValueBox<Boolean>> closeEvent;

    public final int layoutId = 2131296256;
    public ContextViewModel(final Context context) {
        super();
        this.context = context;
        this.chargeValue = new MutableLiveData<>();
        this.chargeCompleteDate = new MutableLiveData<>();
        this.closeEvent = new MutableLiveData<ValueBox<Boolean>>(new ValueBox(false));
        // Aliasing, not copying: a setValue through either name reaches observers of both.
        this.closeButtonClickEvent = this.closeEvent;
    }

    /** The close button was tapped (the charge complete binding's name). */
    public final MutableLiveData<ValueBox<Boolean>> closeButtonClickEvent;
}
