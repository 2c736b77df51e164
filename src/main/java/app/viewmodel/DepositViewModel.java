package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;
import app.payment.SessionRepository;

public final class DepositViewModel extends ViewModel {
    public final Context context;
    public final MutableLiveData depositState;
    public final SessionRepository repository;
    public final MutableLiveData loading;
    public final MutableLiveData messageState;
    public final MutableLiveData depositEnabled;
    public final MutableLiveData message;
    public final MutableLiveData loadingState;

    /**
     * Neither argument is null-checked. loading and depositEnabled hold bare Booleans, while
     * loadingState and depositState wrap false in ValueBox, so observers must unwrap those two.
     */
    public DepositViewModel(SessionRepository customerRepository, Context context) {
        loading = new MutableLiveData(false);
        loadingState = new MutableLiveData(new ValueBox(false));
        depositEnabled = new MutableLiveData(false);
        message = new MutableLiveData();
        messageState = new MutableLiveData();
        depositState = new MutableLiveData(new ValueBox(false));
        repository = customerRepository;
        this.context = context;
    }
}
