package app.viewmodel;

import android.content.Context;

import androidx.core.app.n_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.customer.api.AccountDataRepository;
import app.payment.PaymentBarcodeViewModel;
import app.storage.SecurePreferences;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * These are held for the factory's lifetime and handed to every model it creates.
     */
    public final Context appContext;
    public final AccountDataRepository accountRepository;
    public final SecurePreferences configRepository;
    public final PaymentBarcodeViewModel logoutService;
    public final n_2 notifier;

    public ViewModelFactory(Context context, AccountDataRepository accountRepository, SecurePreferences configRepository,
                            PaymentBarcodeViewModel logoutService, n_2 notifier) {
        this.appContext = context;
        this.accountRepository = accountRepository;
        this.configRepository = configRepository;
        this.logoutService = logoutService;
        this.notifier = notifier;
    }

    /**
     * modelClass is ignored. Every request, whatever class it names, gets a new PaymentViewModel
     * built from the same dependencies held by this factory.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new PaymentViewModel(this.appContext, this.accountRepository, this.configRepository, this.logoutService, this.notifier);
    }
}
