package app.viewmodel;

import android.content.Context;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;

/**
 * Holds profile edit form state. Name and email start empty, flag has no value until set, and
 * isLoaded starts false.
 */
public final class ProfileEditViewModel extends androidx.lifecycle.d0_2 {
    public final Context context;
    public final CaldaToRepository repository;
    public final androidx.lifecycle.F_2 loading = new androidx.lifecycle.F_2(false);
    public final androidx.lifecycle.F_2 error = new androidx.lifecycle.F_2(new ValueBox(""));
    public final androidx.lifecycle.F_2 flag = new androidx.lifecycle.F_2();
    public final androidx.lifecycle.F_2 nameInput = new androidx.lifecycle.F_2("");
    public final androidx.lifecycle.F_2 emailInput = new androidx.lifecycle.F_2("");
    public final androidx.lifecycle.F_2 state = new androidx.lifecycle.F_2(new ValueBox(false));
    public boolean isLoaded;

    public ProfileEditViewModel(Context context, CaldaToRepository repository) {
        this.context = context;
        this.repository = repository;
    }
}
