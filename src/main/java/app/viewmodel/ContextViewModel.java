package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;

public final class ContextViewModel extends ViewModel {

    public final Context context;

    /**
     * Both start without a value, so observers get nothing until they are set.
     */
    public final MutableLiveData loadingState;
    public final MutableLiveData resultState;
    public final MutableLiveData<ValueBox<Boolean>> layoutState;

    public final int layoutId = 2131296256;
    public ContextViewModel(final Context context) {
        super();
        this.context = context;
        this.loadingState = new MutableLiveData();
        this.resultState = new MutableLiveData();
        // This starts as a boxed false, so observers receive it at once.
        this.layoutState = new MutableLiveData<ValueBox<Boolean>>(new ValueBox(false));
    }

}
