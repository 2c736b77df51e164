/*
 * Holds the LiveData and state of an account settings form: email and phone validity events, zip
 * code and address text, enable flags, loading, message and API-error events, and the chosen
 * gender code. It keeps a CaldaToRepository, a Context and an authentication token for callers;
 * isSaving and genderCode are plain mutable fields, not observable.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;
import jp.caldato.core.android.model.Customer;

import kotlin.jvm.internal.Intrinsics;

public final class SettingAccountGenderViewModel extends ViewModel {

    public final MutableLiveData<String> address;
    public final MutableLiveData<String> zipCode;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<ValueBox<java.util.List<String>>> message;
    public final MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> errorMessage;
    public final MutableLiveData<Boolean> birthdayEnabled;
    public final MutableLiveData<Boolean> submitEnabled;
    public final MutableLiveData<ValueBox<Boolean>> phoneValid;
    public final MutableLiveData<ValueBox<Boolean>> emailValid;
    /** Save was tapped with no gender chosen. */
    public final MutableLiveData<ValueBox<Boolean>> genderNotSelectedEvent = new MutableLiveData<>();
    public final CaldaToRepository repository;
    public final Context context;
    public boolean isSaving;
    public Customer.CustomerGenderCode genderCode;
    public final String authenticationToken;

    public SettingAccountGenderViewModel(Context context, CaldaToRepository repository, String authenticationToken) {
        // context and authenticationToken throw if null; repository is not checked. genderCode
        // starts null and isSaving false until a caller sets them, and genderNotSelectedEvent,
        // message and errorMessage hold no value until first set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
        loading = new MutableLiveData(false);
        message = new MutableLiveData();
        errorMessage = new MutableLiveData();
        emailValid = new MutableLiveData(new ValueBox(false));
        phoneValid = new MutableLiveData(new ValueBox(false));
        zipCode = new MutableLiveData("");
        address = new MutableLiveData("");
        birthdayEnabled = new MutableLiveData(false);
        submitEnabled = new MutableLiveData(false);
        this.context = context;
        this.repository = repository;
        this.authenticationToken = authenticationToken;
    }
}
