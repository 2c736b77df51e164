package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;

import intrinsics.Intrinsics;

public final class SettingsWebViewModel extends ViewModel {
    public final MutableLiveData hint;
    public final CaldaToRepository repository;
    public final MutableLiveData inputText;
    public final MutableLiveData loading;
    public final MutableLiveData nameState;
    public final MutableLiveData message;
    public final MutableLiveData inputState;
    public final Context context;

    /**
     * Only context is null-checked, so repository may be null. nameState and inputState wrap an
     * empty string in ValueBox, while inputText and hint hold the bare empty string.
     */
    public SettingsWebViewModel(Context context, CaldaToRepository repository) {
        Intrinsics.checkParameterNotNull(context, "context");
        loading = new MutableLiveData(false);
        nameState = new MutableLiveData(new ValueBox(""));
        message = new MutableLiveData();
        inputText = new MutableLiveData("");
        inputState = new MutableLiveData(new ValueBox(""));
        hint = new MutableLiveData("");
        this.context = context;
        this.repository = repository;
    }
}
