package app.viewmodel;

import app.customer.api.ServiceGateway;
import app.event.ValueBox;

public final class AuthViewModel extends androidx.lifecycle.d0_2 {
    public final ServiceGateway repository;
    public final androidx.lifecycle.F_2 items = new androidx.lifecycle.F_2();
    public final androidx.lifecycle.F_2 loading = new androidx.lifecycle.F_2(false);
    public final androidx.lifecycle.F_2 error = new androidx.lifecycle.F_2();
    public final androidx.lifecycle.F_2 state = new androidx.lifecycle.F_2(new ValueBox(false));

    public AuthViewModel(ServiceGateway repository) {
        this.repository = repository;
    }

    /**
     * Creates a new ServiceGateway, so each instance built this way gets its own gateway.
     */
    public AuthViewModel() {
        this(new ServiceGateway(6));
    }
}
