/*
 * Builds one of five view models from three stored arguments, with the constructor overload
 * choosing kind: 0 RIdLinkViewModel, 1 FundTransferAccountRegistrationInformationConfirmViewModel,
 * 2 ChargeCompleteViewModel, 3 CustomerInfoViewModel and 4 TermsOfServiceViewModel. create casts
 * the stored arguments back to the types that overload took, so each kind works only with the
 * arguments of the overload that set it.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import jp.caldato.core.android.data.network.TermsOfServiceType;
import jp.caldato.sdk.android.model.CustomerInformation;

import kotlinx.coroutines.Dispatchers;

import app.callback.ClientCallbackHolder;
import app.customer.api.CaldaToRepository;
import app.customer.api.ServiceGateway;
import app.payment.CashRegisterChargeViewModel;
import app.payment.SessionRepository;
import app.storage.SecurePreferences;
import app.ui.ScreenEventHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory5 implements ViewModelProvider.Factory {
    public final Object arg3;
    public final int kind;
    public final Object arg2;
    public final Object arg1;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The result depends only on kind; modelClass is not read and the cast to T is unchecked.
        switch (kind) {
            case 0:
                return (T) new RIdLinkViewModel((Context) arg1, (ServiceGateway) arg2, (ClientCallbackHolder) arg3);
            case 1:
                return (T) new FundTransferAccountRegistrationInformationConfirmViewModel((Context) arg1, (CaldaToRepository) arg2, (CustomerInformation) arg3);
            case 2:
                // Dispatchers.getDefault() and a new ServiceGateway(3) are supplied on every create call, not taken
                // from the constructor.
                return (T) new ChargeCompleteViewModel((SecurePreferences) arg1, (CashRegisterChargeViewModel) arg2, Dispatchers.getDefault(), new ServiceGateway(3), (ScreenEventHandler) arg3);
            case 3:
                return (T) new CustomerInfoViewModel((Context) arg1, (CaldaToRepository) arg2, (SessionRepository) arg3);
            // default covers kind 4, the only value besides 0 to 3 that any constructor sets.
            default:
                return (T) new TermsOfServiceViewModel((ServiceGateway) arg1, (TermsOfServiceType) arg2, (ClientCallbackHolder) arg3);
        }
    }

    public ViewModelFactory5(Context arg1, CaldaToRepository arg2, CustomerInformation arg3) {
        kind = 1;
        // Each overload null-checks a different subset: here context and customerInformation, for
        // kind 4 only type, for kinds 0 and 3 only context, and for kind 2 nothing.
        Intrinsics.checkNotNullParameter(arg1, "context");
        Intrinsics.checkNotNullParameter(arg3, "customerInformation");
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public ViewModelFactory5(ServiceGateway arg1, TermsOfServiceType arg2, ClientCallbackHolder arg3) {
        kind = 4;
        Intrinsics.checkNotNullParameter(arg2, "type");
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public ViewModelFactory5(Context arg1, ServiceGateway arg2, ClientCallbackHolder arg3) {
        kind = 0;
        Intrinsics.checkNotNullParameter(arg1, "context");
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public ViewModelFactory5(SecurePreferences arg1, CashRegisterChargeViewModel arg2, ScreenEventHandler arg3) {
        kind = 2;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public ViewModelFactory5(Context arg1, CaldaToRepository arg2, SessionRepository arg3) {
        kind = 3;
        Intrinsics.checkNotNullParameter(arg1, "context");
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
