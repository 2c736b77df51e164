package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import L5.k_2;
import app.customer.api.ApplicationGateway;
import app.customer.api.ServiceGateway;
import app.payment.SessionRepository;
import app.storage.SecurePreferences;
import fonts.FontVariationHelper;

/**
 * The constructor used fixes kind, and kind fixes how source, extra and payload are cast in
 * create; mixing them causes a ClassCastException.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    // 0 builds CustomerViewModel, 1 builds SessionViewModel, anything else SmsAuthViewModel
    public final int kind;
    public final Object source;
    public final ApplicationGateway applicationGateway;
    public final Object extra;
    public final Object payload;

    public ViewModelFactory(SecurePreferences securePreferences, ApplicationGateway applicationGateway, FontVariationHelper fontVariationHelper, SessionRepository sessionRepository) {
        this.kind = 1;
        this.source = securePreferences;
        this.applicationGateway = applicationGateway;
        this.extra = fontVariationHelper;
        this.payload = sessionRepository;
    }

    /**
     * authenticationToken goes in payload and serviceGateway in extra.
     */
    public ViewModelFactory(Context context, ApplicationGateway applicationGateway, ServiceGateway serviceGateway, String authenticationToken) {
        this.kind = 0;
        k_2.g(context, "context");
        k_2.g(authenticationToken, "authenticationToken");
        this.source = context;
        this.applicationGateway = applicationGateway;
        this.extra = serviceGateway;
        this.payload = authenticationToken;
    }

    /**
     * Here payload holds smsAuthId and extra holds phoneNumber, the reverse of the parameter
     * order; create passes them back in constructor order.
     */
    public ViewModelFactory(Context context, ApplicationGateway applicationGateway, String smsAuthId, String phoneNumber) {
        this.kind = 2;
        k_2.g(context, "context");
        k_2.g(smsAuthId, "smsAuthId");
        k_2.g(phoneNumber, "phoneNumber");
        this.source = context;
        this.applicationGateway = applicationGateway;
        this.payload = smsAuthId;
        this.extra = phoneNumber;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.kind) {
            case 0:
                return new CustomerViewModel((Context) this.source, this.applicationGateway, (ServiceGateway) this.extra, (String) this.payload);
            case 1:
                return new SessionViewModel((SecurePreferences) this.source, this.applicationGateway, (FontVariationHelper) this.extra, (SessionRepository) this.payload);
            default:
                return new SmsAuthViewModel((Context) this.source, this.applicationGateway, (String) this.payload, (String) this.extra);
        }
    }
}
