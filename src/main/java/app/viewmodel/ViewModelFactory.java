/*
 * ViewModel factory whose constructor decides what create builds. Each constructor sets kind and
 * stores its arguments in the shared source, extra and payload slots, and create casts them back
 * according to kind. The requested class is ignored. The slots are typed Object, so if a
 * constructor's stores and create's casts disagree, the mismatch only shows as a
 * ClassCastException when create runs.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import app.auth.AuthHolder;
import app.customer.api.APIServiceRepository;
import app.customer.api.CaldaToRepository;
import app.customer.api.ServiceGateway;
import app.dispatch.DispatchingHandler;
import app.payment.SessionRepository;
import app.storage.SecurePreferences;
import fontvariation.FontVariationHelper;
import jp.caldato.core.android.data.network.APIService;
import util.SdkLogger;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    // 0 builds CustomerViewModel, 1 builds SessionViewModel, anything else SmsVerificationViewModel
    public final int kind;
    /**
     * Holds the Context for kinds 0 and 2, and the SecurePreferences for kind 1.
     */
    public final Object source;
    public final CaldaToRepository applicationGateway;
    /**
     * Holds the ServiceGateway for kind 0, the FontVariationHelper for kind 1, and the phone
     * number for kind 2.
     */
    public final Object extra;
    /**
     * Holds the authentication token for kind 0, the SessionRepository for kind 1, and the SMS
     * auth id for kind 2.
     */
    public final Object payload;

    public ViewModelFactory(SecurePreferences securePreferences, CaldaToRepository applicationGateway, FontVariationHelper fontVariationHelper, SessionRepository sessionRepository) {
        this.kind = 1;
        this.source = securePreferences;
        this.applicationGateway = applicationGateway;
        this.extra = fontVariationHelper;
        this.payload = sessionRepository;
    }

    public ViewModelFactory(Context context, CaldaToRepository applicationGateway, ServiceGateway serviceGateway, String authenticationToken) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
        this.source = context;
        this.applicationGateway = applicationGateway;
        this.extra = serviceGateway;
        this.payload = authenticationToken;
    }

    public ViewModelFactory(Context context, CaldaToRepository applicationGateway, String smsAuthId, String phoneNumber) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(smsAuthId, "smsAuthId");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.source = context;
        this.applicationGateway = applicationGateway;
        // Here payload gets the SMS auth id and extra gets the phone number, which matches the
        // argument order the default branch of create passes them in.
        this.payload = smsAuthId;
        this.extra = phoneNumber;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.kind) {
            case 0:
                return new CustomerViewModel((Context) this.source, this.applicationGateway, (ServiceGateway) this.extra, (String) this.payload);
            case 1: {
                // The entry view model's other parts are made as the SDK's splash screen makes them, on the
                // gateway's service.
                SecurePreferences preferences = (SecurePreferences) this.source;
                // The one APIService fetched here is shared by the view model,
                // APIServiceRepository and ServiceGateway. The same preferences also go to the
                // repository and to SdkLogger.
                APIService api = this.applicationGateway.getApi();
                return new SessionViewModel(preferences, new DispatchingHandler(13), api, (SessionRepository) this.payload,
                        new APIServiceRepository(api, preferences), new ServiceGateway(api, 0), AuthHolder.dispatcher,
                        new SdkLogger(preferences), Dispatchers.getIO());
            }
            default:
                // Any kind other than 0 or 1 lands here, and the constructors only ever set 0, 1
                // or 2.
                return new SmsVerificationViewModel((Context) this.source, this.applicationGateway, (String) this.payload, (String) this.extra);
        }
    }
}
