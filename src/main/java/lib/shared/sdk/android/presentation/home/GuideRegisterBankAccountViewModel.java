package lib.shared.sdk.android.presentation.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;

/**
 * The bank account registration guide of the charge screen: its button leads to the fund transfer
 * account registration.
 */
public final class GuideRegisterBankAccountViewModel extends ViewModel {
    public final MutableLiveData<ValueBox<Boolean>> navigateEvent = new MutableLiveData<>();

    public void onClickRegister() {
        navigateEvent.setValue(new ValueBox<>(Boolean.TRUE));
    }
}
