package app.viewmodel;

import android.content.Context;

import app.camera.SmsAuthViewModel;
import app.customer.api.CaldaToRepository;
import app.event.ValueBox;

/**
 * Holds SMS code verification state. Every observable starts empty or false, except verified,
 * which has no value until it is set.
 */
public final class SmsVerificationViewModel extends androidx.lifecycle.d0_2 implements SmsAuthViewModel {
    public final Context context;
    public final CaldaToRepository repository;
    /**
     * Not final, unlike the phone number, so the auth id can be replaced after construction.
     */
    public String smsAuthId;
    public final String phoneNumber;
    public final androidx.lifecycle.F_2 loading = new androidx.lifecycle.F_2(false);
    public final androidx.lifecycle.F_2 codeError = new androidx.lifecycle.F_2(new ValueBox(""));
    public final androidx.lifecycle.F_2 phoneError = new androidx.lifecycle.F_2(new ValueBox(""));
    public final androidx.lifecycle.F_2 verified = new androidx.lifecycle.F_2();
    public final androidx.lifecycle.F_2 resultState = new androidx.lifecycle.F_2(new ValueBox(false));
    public final androidx.lifecycle.F_2 attempts = new androidx.lifecycle.F_2("");
    public final androidx.lifecycle.F_2 countdown = new androidx.lifecycle.F_2("");
    public final androidx.lifecycle.F_2 resendEnabled = new androidx.lifecycle.F_2(false);

    public SmsVerificationViewModel(Context context, CaldaToRepository repository, String smsAuthId, String phoneNumber) {
        this.context = context;
        this.repository = repository;
        this.smsAuthId = smsAuthId;
        this.phoneNumber = phoneNumber;
        // Created but never stored.
        new androidx.lifecycle.F_2();
    }
}
