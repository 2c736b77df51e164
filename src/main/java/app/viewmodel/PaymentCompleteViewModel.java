package app.viewmodel;

import jp.caldato.core.android.model.dto.PaymentCompleteDto;

import android.support.v4.media.session.a_2;
import androidx.core.app.n_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import runtime.Intrinsics;

public final class PaymentCompleteViewModel extends ViewModel {
    public final SavedStateHandle savedState;
    public final n_2 notificationManager;
    public final F_2 storeNameLiveData;
    public final F_2 amountLiveData;
    public final F_2 dateLiveData;
    public final int errorResId;
    public final boolean isMadeSound;
    public PaymentCompleteViewModel(SavedStateHandle handle, PaymentCompleteDto dto, n_2 notifier) {
        super();
        Intrinsics.checkNotNullParameter(dto, "dto");
        this.savedState = handle;
        this.notificationManager = notifier;
        // These empty initial values are replaced from the dto later in this constructor.
        this.storeNameLiveData = new F_2("");
        this.amountLiveData = new F_2("");
        this.dateLiveData = new F_2("");
        this.errorResId = 2131296256;
        // A missing key reads as false. The factory also seeds this key with false.
        Boolean bool = (Boolean) this.savedState.b("is_made_sound");
        this.isMadeSound = bool != null ? bool.booleanValue() : false;
        F_2 storeNameData = this.storeNameLiveData;
        storeNameData.l(dto.getStoreName());
        this.amountLiveData.l(a_2.a(dto.getPaymentValue()));
        this.dateLiveData.l(dto.getDateTimeString());
    }
}
