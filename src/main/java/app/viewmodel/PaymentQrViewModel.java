package app.viewmodel;

import app.callback.ClientCallbackHolder;
import app.event.ValueBox;
import app.storage.SecurePreferences;
import app.tutorial.FutureFactory;
import app.util.ViewUtils;
import http.DeviceHelper;

public final class PaymentQrViewModel extends androidx.lifecycle.ViewModel {
    public final DeviceHelper store;
    public final boolean isDebug;
    public final androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>(false);
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> tokenState = new androidx.lifecycle.MutableLiveData<>(new ValueBox<>(false));
    /**
     * Each label is derived from the state field declared just before it. Field initializers run
     * in order, so a source must stay above the label built from it.
     */
    public final androidx.lifecycle.MediatorLiveData<ValueBox<Boolean>> tokenLabel = ViewUtils.filter(
            tokenState,
            StateFilter.CHECK_6
    );
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> flagState = new androidx.lifecycle.MutableLiveData<>(new ValueBox<>(false));
    public final androidx.lifecycle.MediatorLiveData<ValueBox<Boolean>> flagLabel = ViewUtils.filter(
            flagState,
            StateFilter.CHECK_5
    );
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> stateValue = new androidx.lifecycle.MutableLiveData<>(new ValueBox<>(false));
    public final androidx.lifecycle.MediatorLiveData<ValueBox<Boolean>> stateLabel = ViewUtils.filter(
            stateValue,
            StateFilter.CHECK_4
    );

    /**
     * isDebug is read once at construction from settings built with a null SecurePreferences.
     * Later changes to those settings are not reflected.
     */
    public PaymentQrViewModel() {
        DeviceHelper deviceHelper = new DeviceHelper(7);
        ClientCallbackHolder clientCallbackHolder = new ClientCallbackHolder((SecurePreferences) null, 3);
        store = deviceHelper;
        isDebug = FutureFactory.create(clientCallbackHolder.buildClientSettings()).getDebug();
    }

    // --- The payment QR screen's binding reads these names for the charge button. ---
    /** The charge button was tapped (kept active by PaymentQrFragment). */
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> chargeButtonClickEvent = tokenState;
    /** Charge on the full charge screen (bank account or cash register). */
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> alternateChargeEvent = flagState;
    /** Charge right here from a bank account (the payment charge screen). */
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> chargeEvent = stateValue;
    public final androidx.lifecycle.MutableLiveData<Boolean> shouldShowChargeButton = new androidx.lifecycle.MutableLiveData<>(Boolean.TRUE);
    /** True: the charge button opens the full charge screen instead of the payment charge. */
    public boolean shouldUseAlternateCharge = false;
    /** The charge button's colour. */
    public final int primaryColorRes = jp.caldato.sdk.android.R.color.coin_plus_color_primary;
}
