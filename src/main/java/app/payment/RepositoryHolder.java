package app.payment;

import app.caldato.ClientInfoDataReference;
import app.customer.api.ServiceGateway;
import app.network.CallCreator;
import app.storage.SecurePreferences;
import app.util.ViewUtils;
import jp.caldato.core.android.data.network.APIService;

/**
 * Builds the shared NotificationViewModel once, when this class is first initialized.
 */
public abstract class RepositoryHolder {
    public static final NotificationViewModel repository;

    static {
        APIService service = APIService.Companion_2.default_();
        CallCreator callCreator = new CallCreator(8);
        ClientInfoDataReference clientInfoGetter = ViewUtils.funClientInfoGetter;
        // funClientInfoGetter must be set before this class is first used. If it is not, static
        // initialization fails and every later use of the class fails too.
        if (clientInfoGetter == null) {
            L5.k_2.n("funClientInfoGetter");
            throw null;
        }
        SecurePreferences preferences = new SecurePreferences();
        // Reading this static field makes sure ChargeSessionManager is initialized before the
        // repository is built.
        androidx.lifecycle.F_2 eventState = ChargeSessionManager.eventState;
        repository = new NotificationViewModel(service, callCreator, clientInfoGetter,
                preferences,
                kotlinx.coroutines.L_2.b,
                kotlinx.coroutines.L_2.a,
                new ServiceGateway(3));
    }
}
