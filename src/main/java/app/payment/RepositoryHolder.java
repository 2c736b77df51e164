/*
 * Builds one shared NotificationViewModel when the class is first initialized and exposes it as
 * repository. It wires in the default API service, a call creator, the client info getter, secure
 * preferences, the IO and Default dispatchers and a ServiceGateway.
 */
package app.payment;

import client.ClientInfo;
import core.CoreSettings;
import app.customer.api.ServiceGateway;
import app.network.CallCreator;
import app.storage.SecurePreferences;
import jp.caldato.core.android.data.network.APIService;

public abstract class RepositoryHolder {
    public static final NotificationViewModel repository;

    static {
        APIService service = APIService.Companion.default_();
        CallCreator callCreator = new CallCreator(8);
        // The getter function itself is handed over, not a ClientInfo value read at this point.
        kotlin.jvm.functions.Function0<ClientInfo> clientInfoGetter = CoreSettings.INSTANCE.getFunClientInfoGetter();
        SecurePreferences preferences = new SecurePreferences();
        androidx.lifecycle.MutableLiveData eventState = ChargeSessionManager.eventState;
        repository = new NotificationViewModel(service, callCreator, clientInfoGetter,
                preferences,
                kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.Dispatchers.getDefault(),
                new ServiceGateway(3));
    }
}
