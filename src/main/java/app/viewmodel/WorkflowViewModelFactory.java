/*
 * Builds a CustomerStatusViewModel from the collaborators captured at construction, plus the
 * shared AuthHolder dispatcher and a ClientCallbackHolder. Each create call builds a new
 * ClientCallbackHolder with a null SecurePreferences and 3. The requested class is not checked, so
 * every create returns a CustomerStatusViewModel.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.auth.AuthHolder;
import app.callback.ClientCallbackHolder;
import app.customer.api.CaldaToRepository;
import app.customer.api.ServiceGateway;
import app.handler3.TaggedHandler;
import app.notification.NotificationRepository;
import app.sse.TransportHandler;
import app.storage.SecurePreferences;
import http.DeviceHelper;

/**
 * Factory for CustomerStatusViewModel.
 */
public final class WorkflowViewModelFactory implements ViewModelProvider.Factory {

  public final SecurePreferences authRepository;
  public final CaldaToRepository apiClient;
  public final ServiceGateway localStore;
  public final NotificationRepository analytics;

  public final TransportHandler clock;
  public final DeviceHelper resourceProvider;

  public final TaggedHandler preferences;

  public WorkflowViewModelFactory(SecurePreferences authRepository, CaldaToRepository apiClient, ServiceGateway localStore, NotificationRepository analytics, TransportHandler clock, ClientCallbackHolder callbackHolder, TaggedHandler preferences, DeviceHelper resourceProvider) {
    this.authRepository = authRepository;
    this.apiClient = apiClient;
    this.localStore = localStore;
    this.analytics = analytics;
    this.preferences = preferences;

    this.clock = clock;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public final ViewModel create(final Class modelClass) {
    // Arguments follow the order the constructor expects, which places preferences before clock
    // and resourceProvider. This differs from the factory's own parameter order, so take care when
    // reordering.
    return new CustomerStatusViewModel(
        this.authRepository,
        this.apiClient,
        this.localStore,
        this.analytics,
        this.preferences,
        this.clock,
        this.resourceProvider,
        AuthHolder.dispatcher,
        new ClientCallbackHolder((SecurePreferences) null, 3)
    );
  }
}
