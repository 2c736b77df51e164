/*
 * A view model factory whose constructor mode picks which of three view models create builds,
 * whatever class is requested. Mode 0 builds a NotificationViewModel from the default APIService
 * and new APIHeaders. Mode 1 builds an ApiViewModel from the default APIService. Any other value
 * builds a HeadersViewModel from a new CaldaToRepository and new APIHeaders. Every create call for
 * mode 0 or the default branch makes a fresh SecurePreferences and APIHeaders.
 */
package app.viewmodel;

import android.content.Context;

import app.customer.api.CaldaToRepository;
import app.storage.SecurePreferences;
import jp.caldato.core.android.data.network.APIHeaders;
import jp.caldato.core.android.data.network.APIService;
import jp.caldato.core.android.data.network.UserAgent;

public final class AppViewModelFactory implements androidx.lifecycle.g0 {
    // Selects which view model the factory builds.
    public final int mode;
    public final Context context;

    public AppViewModelFactory(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final androidx.lifecycle.d0_2 create(Class modelClass) {
        switch (this.mode) {
            case 0: {
                // Reading the static field makes sure the view model class is initialized.
                Object delegated = NotificationViewModel.delegatedProperties;
                APIService apiService = APIService.Companion.default_();
                SecurePreferences securePreferences = new SecurePreferences();
                UserAgent userAgent = UserAgent.Companion.default_();
                Context context = this.context;
                // The headers get the context, the version string "1.10.0", the new
                // SecurePreferences and the default UserAgent. The default branch repeats the same
                // arguments, so a change here must be made in both places.
                APIHeaders headers = new APIHeaders(context, "1.10.0", securePreferences, userAgent, null, null, 48, null);
                return new NotificationViewModel(this.context, apiService, headers);
            }
            case 1: {
                APIService apiService = APIService.Companion.default_();
                return new ApiViewModel(this.context, apiService);
            }
            default: {
                // Reading the static field makes sure the view model class is initialized.
                Object delegated = HeadersViewModel.delegatedProperties;
                CaldaToRepository repository = new CaldaToRepository(null, 3);
                SecurePreferences securePreferences = new SecurePreferences();
                UserAgent userAgent = UserAgent.Companion.default_();
                APIHeaders headers = new APIHeaders(this.context, "1.10.0", securePreferences, userAgent, null, null, 48, null);
                return new HeadersViewModel(repository, headers);
            }
        }
    }
}
