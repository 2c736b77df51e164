package app.viewmodel;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import app.notification.model.SseNotificationDto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one SseNotificationDto, whose fields are read once at construction.
 */
public final class NotificationDetailViewModel2 extends ViewModel {

    public final androidx.core.app.n_2 playSoundVolumeService;
    public final F_2 dtoIdState;
    public final F_2 dtoTextState;
    public final F_2 dtoExtraState;

    public NotificationDetailViewModel2(SseNotificationDto sseNotificationDto,
                                        androidx.core.app.n_2 playSoundVolumeService) {
        super();
        Intrinsics.g(sseNotificationDto, "dto");
        Intrinsics.g(playSoundVolumeService, "playSoundVolumeService");

        this.playSoundVolumeService = playSoundVolumeService;
        new F_2(null);
        this.dtoIdState = new F_2("");
        this.dtoTextState = new F_2("");
        this.dtoExtraState = new F_2("");
        // dtoIdState holds the title, dtoTextState the message and dtoExtraState the date-time
        // string.
        dtoIdState.l(sseNotificationDto.title);
        dtoTextState.l(sseNotificationDto.message);
        dtoExtraState.l(sseNotificationDto.dateTimeString);

    }
}
