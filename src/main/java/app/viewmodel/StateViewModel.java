package app.viewmodel;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;

import app.customer.api.ServiceGateway;

public final class StateViewModel extends ViewModel {
    public final F_2 data;
    public final F_2 detail;
    public final F_2 failure;
    public final F_2 loading;
    public final F_2 message;
    public final ServiceGateway pendingEvents;
    public final F_2 result;
    public final F_2 status;
    public final F_2 success;

    /**
     * loading is the only field given an initial value, false.
     */
    public StateViewModel() {
        ServiceGateway serviceGateway = new ServiceGateway(1);
        this.pendingEvents = serviceGateway;
        this.loading = new F_2(Boolean.FALSE);
        this.success = new F_2();
        this.failure = new F_2();
        this.data = new F_2();
        this.detail = new F_2();
        this.message = new F_2();
        this.status = new F_2();
        this.result = new F_2();
    }
}
