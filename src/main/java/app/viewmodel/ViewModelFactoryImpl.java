/*
 * Builds one of two view models from collaborators fixed at construction. The constructor chosen
 * sets kind, and create switches on kind alone, ignoring the requested class. Three collaborators
 * sit in loosely typed fields so one class can serve both forms, and create restores their types
 * by cast.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;

import app.data.ListChoiceRequest;
import app.handler3.TaggedHandler;
import repository.CustomerRepository;
import app.customer.api.ServiceGateway;
import app.payment.ErrorMapper;
import app.payment.SessionRepository;
import app.storage.SecurePreferences;

/**
 * kind comes from the constructor used. The CustomerRepository form sets 1 and builds
 * RegistrationViewModel; the SecurePreferences form sets 0 and builds VerificationViewModel. The
 * two forms fill primary, secondary and tertiary in different orders, and create casts them back
 * to match.
 */
public final class ViewModelFactoryImpl implements ViewModelProvider.Factory {
    public final int kind;
    public final Object primary;
    /**
     * Declared as ErrorMapper yet assigned a ServiceGateway in one form and a SessionRepository in
     * the other, so both types must be ErrorMapper subtypes.
     */
    public final ErrorMapper secondary;
    public final Object tertiary;
    public final ServiceGateway serviceGateway;
    public final Context context;

    public ViewModelFactoryImpl(Context context, CustomerRepository customerRepository, ServiceGateway addressSearchUseCase, TaggedHandler coroutineDispatcher, ServiceGateway residenceCheckUseCase) {
        this.kind = 1;
        // Only context is null-checked; the other arguments are stored as given, so a null passes
        // on to the built view model.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.primary = customerRepository;
        this.secondary = addressSearchUseCase;
        this.tertiary = coroutineDispatcher;
        this.serviceGateway = residenceCheckUseCase;
    }

    public ViewModelFactoryImpl(Context context, SecurePreferences securePreferences, ServiceGateway serviceGateway, SessionRepository sessionRepository, ListChoiceRequest listChoiceRequest) {
        this.kind = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.primary = securePreferences;
        this.serviceGateway = serviceGateway;
        this.secondary = sessionRepository;
        this.tertiary = listChoiceRequest;
    }

    @Override
    public final androidx.lifecycle.ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                return new VerificationViewModel(this.context, (SecurePreferences) this.primary, this.serviceGateway, (SessionRepository) this.secondary, (ListChoiceRequest) this.tertiary);
            default:
                return new RegistrationViewModel(this.context, (CustomerRepository) this.primary, (ServiceGateway) this.secondary, (TaggedHandler) this.tertiary, this.serviceGateway);
        }
    }
}
