package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.notification.model.SseNotificationDto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one SseNotificationDto, whose fields are read once at construction.
 */
public final class SseNotificationBannerViewModel extends ViewModel {

    public final PlaySoundVolumeService playSoundVolumeService;
    public final MutableLiveData<Object> dtoIdState;
    public final MutableLiveData<Object> dtoTextState;
    public final MutableLiveData<Object> dtoExtraState;
    /** The same three values under the names the banner's binding reads. */
    public final androidx.lifecycle.LiveData<String> title;
    public final androidx.lifecycle.LiveData<String> message;
    public final androidx.lifecycle.LiveData<String> dateTimeString;

    public SseNotificationBannerViewModel(SseNotificationDto sseNotificationDto,
                                        PlaySoundVolumeService playSoundVolumeService) {
        super();
        Intrinsics.checkNotNullParameter(sseNotificationDto, "dto");
        Intrinsics.checkNotNullParameter(playSoundVolumeService, "playSoundVolumeService");

        this.playSoundVolumeService = playSoundVolumeService;
        new MutableLiveData(null);
        this.dtoIdState = new MutableLiveData("");
        this.dtoTextState = new MutableLiveData("");
        this.dtoExtraState = new MutableLiveData("");
        // dtoIdState holds the title, dtoTextState the message and dtoExtraState the date-time
        // string.
        dtoIdState.setValue(sseNotificationDto.getTitle());
        dtoTextState.setValue(sseNotificationDto.getMessage());
        dtoExtraState.setValue(sseNotificationDto.getDateTimeString());
        this.title = (androidx.lifecycle.LiveData) dtoIdState;
        this.message = (androidx.lifecycle.LiveData) dtoTextState;
        this.dateTimeString = (androidx.lifecycle.LiveData) dtoExtraState;

    }
}
