/*
 * Supplies each new PaymentViewModel with the five dependencies captured at construction: context,
 * repository, secure preferences, a PaymentBarcodeViewModel and the sound service.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.customer.api.CaldaToRepository;
import app.payment.PaymentBarcodeViewModel;
import app.storage.SecurePreferences;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;
    public final CaldaToRepository repository;
    public final SecurePreferences cacheStore;
    public final PaymentBarcodeViewModel useCase;
    public final PlaySoundVolumeService notifier;
    public PaymentViewModelFactory(Context context, CaldaToRepository caldaToRepository, SecurePreferences securePreferences, PaymentBarcodeViewModel paymentBarcodeViewModel, PlaySoundVolumeService notifier) {
        // Only context is null-checked. The other four are passed on as given, so a null one
        // reaches PaymentViewModel unchanged.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.repository = caldaToRepository;
        this.cacheStore = securePreferences;
        this.useCase = paymentBarcodeViewModel;
        this.notifier = notifier;
    }

    /**
     * modelClass is ignored and every request gets a new PaymentViewModel, so this factory
     * suits only that type.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        // The same dependency objects are shared by every PaymentViewModel that this factory
        // creates.
        return new PaymentViewModel(this.context, this.repository, this.cacheStore, this.useCase, this.notifier);
    }
}
