/*
 * Holds one LiveData per piece of screen state, plus a ServiceGateway built with argument 1.
 * Several values are wrapped in ValueBox, and apiError pairs an ApiException with a Boolean.
 */
package app.viewmodel;

import app.event.ValueBox;
import jp.caldato.core.android.data.exception.ApiException;
import jp.caldato.core.android.model.Banks;
import kotlin.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.customer.api.ServiceGateway;

/**
 * The bank selection screen: the bank list and the events that lead on from it.
 */
public final class StateViewModel extends ViewModel {
    public final MutableLiveData<Banks> banks;
    public final MutableLiveData<ValueBox<Boolean>> bankNotFound;
    public final MutableLiveData<ValueBox<Pair<ApiException, Boolean>>> apiError;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<ValueBox<String>> maintenanceError;
    public final ServiceGateway pendingEvents;
    public final MutableLiveData<jp.caldato.core.android.model.DirectDebitContractURL> contractUrl;
    public final MutableLiveData<ValueBox<Boolean>> bankSiteDirectConnection;
    public final MutableLiveData<ValueBox<Boolean>> transitToBranchSelect;

    public StateViewModel() {
        ServiceGateway serviceGateway = new ServiceGateway(1);
        this.pendingEvents = serviceGateway;
        // Only loading gets a starting value, false. The other LiveData fields hold no value until
        // one is set, so their observers receive nothing before that.
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.transitToBranchSelect = new MutableLiveData();
        this.apiError = new MutableLiveData<>();
        this.banks = new MutableLiveData<>();
        this.bankNotFound = new MutableLiveData();
        this.maintenanceError = new MutableLiveData<>();
        this.bankSiteDirectConnection = new MutableLiveData();
        this.contractUrl = new MutableLiveData();
    }
}
