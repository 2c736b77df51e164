/*
 * Builds one of seven ViewModels from two stored arguments, with type choosing which one. Each
 * constructor fixes the type and the pair it needs, except the first, which takes the type from
 * its caller. create casts firstArg and secondArg back to the classes that type expects and calls
 * the matching ViewModel constructor. Every ViewModel made by one factory receives these same two
 * objects.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.camera.BiometricChecker;
import app.callback.ClientCallbackHolder;
import app.customer.api.CaldaToRepository;
import app.customer.api.ServiceGateway;
import app.notification.model.SseNotificationDto;
import app.storage.SecurePreferences;
import jp.caldato.core.android.data.network.APIService;
import kotlin.jvm.internal.Intrinsics;

public final  class ScreenViewModelFactory2 implements ViewModelProvider.Factory {

    // 生成するViewModelの種類
    public final int type;
    public final Object firstArg;
    public final Object secondArg;

    // 1: ChargeTabViewModel、4: SettingSecurityViewModel
    public ScreenViewModelFactory2(SecurePreferences repository, Object secondArg, int type) {
        // Only types 1 and 4 fit these arguments: type 1 needs a CaldaToRepository as secondArg,
        // and type 4 needs a BiometricChecker.
        this.type = type;
        // With any other type, a non-null argument of the wrong class makes a cast in create throw
        // ClassCastException; for example, type 0 would cast the SecurePreferences to
        // SseNotificationDto. A type of 6 or more, or a negative one, reaches the QrCodeViewModel
        // branch.
        this.firstArg = repository;
        this.secondArg = secondArg;
    }

    public ScreenViewModelFactory2( ServiceGateway serviceGateway ,Context context    ) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        this.firstArg = context;
        this.secondArg = serviceGateway;
    }

    /**
     * Types 2 and 3 take the same two arguments. Java tells the two constructors apart by
     * parameter order and by the extra byte, whose value is never read.
     */
    public ScreenViewModelFactory2( Context context ,ServiceGateway serviceGateway, byte marker) {
        this.type = 3;
        Intrinsics.checkNotNullParameter(context, "context");
        this.firstArg = context;
        this.secondArg = serviceGateway;
    }

    /**
     * This is the only constructor that leads to the default branch, with type 6 giving
     * QrCodeViewModel.
     */
    public ScreenViewModelFactory2( Context context ,APIService apiService   ) {
        this.type = 6;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.firstArg = context;
        this.secondArg = apiService;
    }

    /**
     * One PlaySoundVolumeService is made per factory, so every ViewModel this factory creates shares that instance.
     */
    public ScreenViewModelFactory2( SseNotificationDto dto) {
        this.type = 0;
        PlaySoundVolumeService playSoundVolumeService = new PlaySoundVolumeService();
        Intrinsics.checkNotNullParameter(dto, "dto");
        this.firstArg = dto;
        this.secondArg = playSoundVolumeService;
    }

    /**
     * webViewWhitelist is not checked here. A null value fails WebViewModel's own check in create,
     * because mask 4 keeps both the title and the whitelist as passed and only turns intent
     * interception off.
     */
    public ScreenViewModelFactory2(String receiveTitle, ClientCallbackHolder webViewWhitelist ) {
        this.type = 5;
        Intrinsics.checkNotNullParameter(receiveTitle, "receiveTitle");
        this.firstArg = receiveTitle;
        this.secondArg = webViewWhitelist;
    }


    @Override
    public final ViewModel create(Class modelClass) {
        // modelClass is ignored, so the result depends on type alone, and each call builds a new
        // ViewModel around the same two stored objects.
        switch (this.type) {
            case 0: {
                SseNotificationDto dto = (SseNotificationDto) this.firstArg;
                PlaySoundVolumeService playSoundVolumeService = (PlaySoundVolumeService) this.secondArg;
                return new SseNotificationBannerViewModel(dto, playSoundVolumeService);
            }
            case 1: {
                SecurePreferences repository = (SecurePreferences) this.firstArg;
                CaldaToRepository caldaToRepository = (CaldaToRepository) this.secondArg;
                return new ChargeTabViewModel(repository, caldaToRepository);
            }
            case 2: {
                Context context = (Context) this.firstArg;
                ServiceGateway serviceGateway = (ServiceGateway) this.secondArg;
                return new CustomerInputViewModel(serviceGateway, context);
            }
            case 3: {
                Context context = (Context) this.firstArg;
                ServiceGateway serviceGateway = (ServiceGateway) this.secondArg;
                return new GiftCodeViewModel(serviceGateway, context);
            }
            case 4: {
                SecurePreferences repository = (SecurePreferences) this.firstArg;
                BiometricChecker biometricChecker = (BiometricChecker) this.secondArg;
                return new SettingSecurityViewModel(repository, biometricChecker);
            }
            case 5: {
                ClientCallbackHolder webViewWhitelist = (ClientCallbackHolder) this.secondArg;
                String receiveTitle = (String) this.firstArg;
                return new WebViewModel(receiveTitle, webViewWhitelist, false, 4);
            }
            default: {
                Context context = (Context) this.firstArg;
                APIService apiService = (APIService) this.secondArg;
                return new QrCodeViewModel(context, apiService);
            }
        }
    }
}
