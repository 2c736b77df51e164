package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;

public final class ChargeHintViewModel extends ViewModel {
    public final int layoutId;
    public final MutableLiveData<String> chargeHintContent;
    public final Context context;
    public final MutableLiveData<String> chargeHintDeposit;
    public final MutableLiveData<ValueBox<Boolean>> chargeNavigation;
    public final MutableLiveData<String> chargeHintPayment;
    public final MutableLiveData<Boolean> shouldShowPayment;

    /**
     * The three hint texts start with no value, unlike shouldShowPayment (false) and
     * chargeNavigation (ValueBox(false)). context is not null-checked.
     */
    public ChargeHintViewModel(Context context) {
        this.chargeHintContent = new MutableLiveData<>();
        this.chargeHintDeposit = new MutableLiveData<>();
        this.chargeHintPayment = new MutableLiveData<>();
        this.shouldShowPayment = new MutableLiveData<>(false);
        this.chargeNavigation = new MutableLiveData<>(new ValueBox<>(false));
        this.closeEvent = this.chargeNavigation;
        this.layoutId = 2131296256;
        this.context = context;
    }

    /** The hint's close button: on to the charge screen (the binding's name). */
    public final MutableLiveData<ValueBox<Boolean>> closeEvent;
}
