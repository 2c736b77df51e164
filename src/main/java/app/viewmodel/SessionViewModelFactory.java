/*
 * Builds SessionViewModel instances from eight dependencies that the constructor stores once as
 * public final fields. Each call to create passes those fields on unchanged and adds the IO
 * coroutine dispatcher as a ninth argument.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import jp.caldato.core.android.data.network.APIService;

import app.customer.api.ServiceGateway;
import app.dispatch.DispatchingHandler;
import app.handler2.TaskDispatcher;
import app.payment.SessionRepository;
import app.storage.SecurePreferences;
import app.customer.api.APIServiceRepository;
import util.SdkLogger;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SessionViewModelFactory implements ViewModelProvider.Factory {
    public final SecurePreferences sdkClientInfoRepository;

    public final DispatchingHandler dispatchingHandler;

    public final APIService apiService;

    public final SessionRepository settingsRepository;

    public final APIServiceRepository networkRepository;

    public final ServiceGateway userRepository;

    public final TaskDispatcher analyticsService;

    public final SdkLogger sdkLogger;

    public SessionViewModelFactory(final SecurePreferences sdkClientInfoRepository, final DispatchingHandler dispatchingHandler, final APIService apiService, final SessionRepository settingsRepository, final APIServiceRepository networkRepository, final ServiceGateway userRepository, final TaskDispatcher analyticsService, final SdkLogger sdkLogger) {
        super();
        // Only analyticsService is checked. The other dependencies may be null and are passed on
        // as they are.
        Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
        this.sdkClientInfoRepository = sdkClientInfoRepository;
        this.dispatchingHandler = dispatchingHandler;
        this.apiService = apiService;
        this.settingsRepository = settingsRepository;
        this.networkRepository = networkRepository;
        this.userRepository = userRepository;
        this.analyticsService = analyticsService;
        this.sdkLogger = sdkLogger;
    }

    /**
     * clazz is never read, so every request gets a new SessionViewModel whatever class was asked
     * for, and this factory suits only that type.
     */
    @Override
    public final ViewModel create(final Class clazz) {
        // A fresh lookup of the IO dispatcher is made on each create and handed to the new model.
        final CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The fields are passed in the order they are declared, with the dispatcher last.
        // Reordering either the fields here or the arguments changes which dependency lands in
        // which parameter.
        return new SessionViewModel(this.sdkClientInfoRepository, this.dispatchingHandler, this.apiService, this.settingsRepository, this.networkRepository, this.userRepository, this.analyticsService, this.sdkLogger, dispatcher);
    }
}
