/*
 * Presents a finished payment. The constructor copies the store name, the formatted amount and the
 * date string from a PaymentCompleteDto into LiveData once, and reads from the SavedStateHandle
 * whether the completion sound was already made. markSoundMade writes that key back, so a
 * recreated instance reads true.
 */
package app.viewmodel;

import jp.caldato.core.android.model.dto.PaymentCompleteDto;


import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCompleteViewModel extends ViewModel {
    public final SavedStateHandle savedState;
    public final PlaySoundVolumeService notificationManager;
    public final MutableLiveData<Object> storeNameLiveData;
    public final MutableLiveData<Object> amountLiveData;
    public final MutableLiveData<Object> dateLiveData;
    public final int errorResId;
    public final boolean isMadeSound;
    /**
     * handle and notifier are stored without null checks; only dto is checked.
     */
    public PaymentCompleteViewModel(SavedStateHandle handle, PaymentCompleteDto dto, PlaySoundVolumeService notifier) {
        super();
        Intrinsics.checkNotNullParameter(dto, "dto");
        this.savedState = handle;
        this.notificationManager = notifier;
        // Each holder starts with an empty string and is overwritten a few lines below, so
        // observers attached after construction see the dto values.
        this.storeNameLiveData = new MutableLiveData("");
        this.amountLiveData = new MutableLiveData("");
        this.dateLiveData = new MutableLiveData("");
        this.errorResId = 2131296256;
        Boolean bool = (Boolean) this.savedState.get("is_made_sound");
        // A missing key reads as false. isMadeSound is final, so markSoundMade leaves this
        // instance's value unchanged; only an instance built later from the same handle sees true.
        this.isMadeSound = bool != null ? bool.booleanValue() : false;
        MutableLiveData storeNameData = this.storeNameLiveData;
        storeNameData.setValue(dto.getStoreName());
        this.amountLiveData.setValue(AmountFormat.formatAmount(dto.getPaymentValue()));
        this.dateLiveData.setValue(dto.getDateTimeString());
        // The names the payment complete screen's binding reads.
        this.storeName = (LiveData) this.storeNameLiveData;
        this.paymentValue = (LiveData) this.amountLiveData;
        this.dateTime = (LiveData) this.dateLiveData;
    }

    // --- The payment complete screen (PaymentCompleteFragment) and its binding. ---
    public final LiveData<String> storeName;
    /** The paid amount, formatted. */
    public final LiveData<String> paymentValue;
    public final LiveData<String> dateTime;

    /** The completion sound was played (kept across recreation, so it plays once). */
    public final void markSoundMade() {
        this.savedState.set("is_made_sound", Boolean.TRUE);
    }
}
