package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import app.customer.api.CaldaToRepository;
import app.customer.api.ServiceGateway;

/**
 * The constructor used fixes kind, and kind fixes how source, extra and payload are cast in
 * create; mixing them causes a ClassCastException.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    // 0 builds CustomerViewModel, anything else SmsVerificationViewModel
    public final int kind;
    public final Object source;
    public final CaldaToRepository applicationGateway;
    public final Object extra;
    public final Object payload;

    /**
     * authenticationToken goes in payload and serviceGateway in extra.
     */
    public ViewModelFactory(Context context, CaldaToRepository applicationGateway, ServiceGateway serviceGateway, String authenticationToken) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
        this.source = context;
        this.applicationGateway = applicationGateway;
        this.extra = serviceGateway;
        this.payload = authenticationToken;
    }

    /**
     * Here payload holds smsAuthId and extra holds phoneNumber, the reverse of the parameter
     * order; create passes them back in constructor order.
     */
    public ViewModelFactory(Context context, CaldaToRepository applicationGateway, String smsAuthId, String phoneNumber) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(smsAuthId, "smsAuthId");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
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
            default:
                return new SmsVerificationViewModel((Context) this.source, this.applicationGateway, (String) this.payload, (String) this.extra);
        }
    }
}
