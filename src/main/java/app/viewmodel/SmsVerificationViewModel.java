/*
 * Holds state for an SMS code verification screen: a replaceable sms auth ID, the fixed phone
 * number and the entered code. It also holds error events for the code and phone, an API error
 * event in verified, a result event, and flags for loading and for the error frame.
 */
package app.viewmodel;

import android.content.Context;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;

public final class SmsVerificationViewModel extends androidx.lifecycle.ViewModel {
    public final Context context;
    public final CaldaToRepository repository;
    /**
     * Unlike phoneNumber, smsAuthId is not final, so it can be replaced after construction.
     */
    public String smsAuthId;
    public final String phoneNumber;
    public final androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>(false);
    /**
     * The code and phone error events start with an empty-string box rather than null, so
     * observers receive a value as soon as they attach.
     */
    public final androidx.lifecycle.MutableLiveData<ValueBox<String>> codeError = new androidx.lifecycle.MutableLiveData<>(new ValueBox(""));
    public final androidx.lifecycle.MutableLiveData<ValueBox<String>> phoneError = new androidx.lifecycle.MutableLiveData<>(new ValueBox(""));
    public final androidx.lifecycle.MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> verified = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> resultState = new androidx.lifecycle.MutableLiveData<>(new ValueBox(false));
    public final androidx.lifecycle.MutableLiveData<String> smsCode = new androidx.lifecycle.MutableLiveData<>("");
    public final androidx.lifecycle.MutableLiveData<String> smsErrorMessage = new androidx.lifecycle.MutableLiveData<>("");
    public final androidx.lifecycle.MutableLiveData<Boolean> isShowErrorFrameDisplayed = new androidx.lifecycle.MutableLiveData<>(false);

    public SmsVerificationViewModel(Context context, CaldaToRepository repository, String smsAuthId, String phoneNumber) {
        this.context = context;
        this.repository = repository;
        this.smsAuthId = smsAuthId;
        this.phoneNumber = phoneNumber;
        // Created but never stored.
        new androidx.lifecycle.MutableLiveData();
    }
}
