/*
 * Exposes the title, message and date-time of one SSE notification as LiveData, and keeps the
 * PlaySoundVolumeService exactly as given. The constructor rejects null arguments, then seeds each
 * state with an empty string and overwrites it at once with the DTO's value. The typed LiveData
 * fields are the same objects as the state fields, so any later setValue on a state field shows
 * through them.
 */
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
    public final MutableLiveData<Object> titleState;
    public final MutableLiveData<Object> messageState;
    public final MutableLiveData<Object> dateTimeState;
    /** The same three values under the names the banner's binding reads. */
    public final androidx.lifecycle.LiveData<String> title;
    public final androidx.lifecycle.LiveData<String> message;
    public final androidx.lifecycle.LiveData<String> dateTimeString;

    public SseNotificationBannerViewModel(SseNotificationDto sseNotificationDto,
                                        PlaySoundVolumeService playSoundVolumeService) {
        super();
        // Throws a NullPointerException carrying the given name before any field is set.
        Intrinsics.checkNotNullParameter(sseNotificationDto, "dto");
        Intrinsics.checkNotNullParameter(playSoundVolumeService, "playSoundVolumeService");

        this.playSoundVolumeService = playSoundVolumeService;
        // Observers attached later never see this empty seed. A DTO getter that returns null
        // leaves the value null, not empty.
        this.titleState = new MutableLiveData("");
        this.messageState = new MutableLiveData("");
        this.dateTimeState = new MutableLiveData("");
        titleState.setValue(sseNotificationDto.getTitle());
        messageState.setValue(sseNotificationDto.getMessage());
        dateTimeState.setValue(sseNotificationDto.getDateTimeString());
        // These are raw casts of the same instances, not copies, so nothing checks that a value
        // set through the Object-typed state is a String.
        this.title = (androidx.lifecycle.LiveData) titleState;
        this.message = (androidx.lifecycle.LiveData) messageState;
        this.dateTimeString = (androidx.lifecycle.LiveData) dateTimeState;

    }
}
