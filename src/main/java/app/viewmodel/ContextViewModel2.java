package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;

public final class ContextViewModel2 extends ViewModel {
    public final int layoutId;
    public final MutableLiveData loading;
    public final Context context;
    public final MutableLiveData message;
    public final MutableLiveData visibleState;
    public final MutableLiveData dialogState;
    public final MutableLiveData visible;

    /**
     * loading, message and dialogState start with no value, unlike visible (false) and
     * visibleState (ValueBox(false)). context is not null-checked.
     */
    public ContextViewModel2(Context context) {
        this.loading = new MutableLiveData();
        this.message = new MutableLiveData();
        this.dialogState = new MutableLiveData();
        this.visible = new MutableLiveData(false);
        this.visibleState = new MutableLiveData(new ValueBox(false));
        this.layoutId = 2131296256;
        this.context = context;
    }
}
