/*
 * Builds one of three registration and settings ViewModels, chosen by id, all from the same
 * context, repository and token captured at construction. The constructor stores those three
 * values the same way for every id, so id matters only when ViewModelProvider calls create.
 */
package app.viewmodel;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.customer.api.CaldaToRepository;

/** ViewModel factory. */
public final class AuthViewModelFactory implements ViewModelProvider.Factory {

  public final Context context;
  public final CaldaToRepository apiClient;
  public final String authenticationToken;

  /**
   * Read only by create. The constructor's switch assigns the same fields in each branch, so ids
   * 0, 1, 2 and any other id are stored alike.
   */
  public final int id;

  public AuthViewModelFactory(Context context, CaldaToRepository apiClient, String authenticationToken, int id) {

    super();

    this.id = id;

    switch (id) {

      case 1: {
        // Context and token must be non-null here, but apiClient is stored without a check and may
        // be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");

        this.context = context;
        this.apiClient = apiClient;
        this.authenticationToken = authenticationToken;

        break;
      }

      case 2: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");

        this.context = context;
        this.apiClient = apiClient;
        this.authenticationToken = authenticationToken;

        break;
      }

      default: {
        // The default branch covers id 0 as well as any id above 2.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");

        this.context = context;
        this.apiClient = apiClient;
        this.authenticationToken = authenticationToken;
      }
    }
  }

  @Override
  public final ViewModel create(final Class modelClass) {

    // 0 builds DateInputViewModel, 1 builds SettingAccountGenderViewModel, and any other id builds
    // CustomerRegistrationViewModel. modelClass is ignored, and each call returns a new instance.
    switch (this.id) {

      case 0: {
        return new DateInputViewModel(this.context, this.apiClient, this.authenticationToken);
      }

      case 1: {
        return new SettingAccountGenderViewModel(this.context, this.apiClient, this.authenticationToken);
      }

      default: {
        return new CustomerRegistrationViewModel(this.context, this.apiClient, this.authenticationToken);
      }
    }
  }
}
