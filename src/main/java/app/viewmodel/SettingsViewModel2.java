package app.viewmodel;

import app.callback.ClientCallbackHolder;
import app.event.ValueBox;
import app.storage.SecurePreferences;
import app.tutorial.FutureFactory;
import app.util.ViewUtils;
import http.DeviceHelper;

public final class SettingsViewModel2 extends androidx.lifecycle.d0_2 {
    public final DeviceHelper store;
    public final boolean isDebug;
    public final androidx.lifecycle.F_2 loading = new androidx.lifecycle.F_2(false);
    public final androidx.lifecycle.F_2 tokenState = new androidx.lifecycle.F_2(new ValueBox(false));
    /**
     * Each label is derived from the state field declared just before it. Field initializers run
     * in order, so a source must stay above the label built from it.
     */
    public final androidx.lifecycle.E_2 tokenLabel = ViewUtils.filterLiveData(
            tokenState,
            StateFilter.CHECK_6
    );
    public final androidx.lifecycle.F_2 flagState = new androidx.lifecycle.F_2(new ValueBox(false));
    public final androidx.lifecycle.E_2 flagLabel = ViewUtils.filterLiveData(
            flagState,
            StateFilter.CHECK_5
    );
    public final androidx.lifecycle.F_2 stateValue = new androidx.lifecycle.F_2(new ValueBox(false));
    public final androidx.lifecycle.E_2 stateLabel = ViewUtils.filterLiveData(
            stateValue,
            StateFilter.CHECK_4
    );

    /**
     * isDebug is read once at construction from settings built with a null SecurePreferences.
     * Later changes to those settings are not reflected.
     */
    public SettingsViewModel2() {
        DeviceHelper deviceHelper = new DeviceHelper(7);
        ClientCallbackHolder clientCallbackHolder = new ClientCallbackHolder((SecurePreferences) null, 3);
        store = deviceHelper;
        isDebug = FutureFactory.create(clientCallbackHolder.buildClientSettings()).debug;
    }
}
