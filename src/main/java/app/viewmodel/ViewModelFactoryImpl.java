package app.viewmodel;

import android.content.Context;

import app.api.ListChoiceRequest;
import app.handler3.TaggedHandler;
import app.customer.api.AccountRepository;
import app.customer.api.ServiceGateway;
import app.payment.ErrorMapper;
import app.payment.SessionRepository;
import app.storage.SecurePreferences;

/**
 * kind comes from the constructor used. The AccountRepository form sets 1 and builds
 * RegistrationViewModel; the SecurePreferences form sets 0 and builds VerificationViewModel. The
 * two forms fill primary, secondary and tertiary in different orders, and create casts them back
 * to match.
 */
public final class ViewModelFactoryImpl implements androidx.lifecycle.g0 {
    public final int kind;
    public final Object primary;
    public final ErrorMapper secondary;
    public final Object tertiary;
    public final ServiceGateway serviceGateway;
    public final Context context;

    public ViewModelFactoryImpl(Context context, AccountRepository resultGateway, ServiceGateway errorMapper, TaggedHandler loadingState, ServiceGateway locationMapper) {
        this.kind = 1;
        L5.k_2.g(context, "context");
        this.context = context;
        this.primary = resultGateway;
        this.secondary = errorMapper;
        this.tertiary = loadingState;
        this.serviceGateway = locationMapper;
    }

    public ViewModelFactoryImpl(Context context, SecurePreferences error, ServiceGateway loadingState, SessionRepository accountGateway, ListChoiceRequest requestOptionsGateway) {
        this.kind = 0;
        L5.k_2.g(context, "context");
        this.context = context;
        this.primary = error;
        this.serviceGateway = loadingState;
        this.secondary = accountGateway;
        this.tertiary = requestOptionsGateway;
    }

    @Override
    public final androidx.lifecycle.d0_2 create(Class cls) {
        switch (this.kind) {
            case 0:
                // Casts rely on the kind-0 constructor having filled these fields; a mismatch
                // throws ClassCastException.
                return new VerificationViewModel(this.context, (SecurePreferences) this.primary, this.serviceGateway, (SessionRepository) this.secondary, (ListChoiceRequest) this.tertiary);
            default:
                return new RegistrationViewModel(this.context, (AccountRepository) this.primary, (ServiceGateway) this.secondary, (TaggedHandler) this.tertiary, this.serviceGateway);
        }
    }
}
