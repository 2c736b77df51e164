/*
 * Holds state for a profile edit screen: the nickname text and its validation message, a loading
 * flag, an error-dialog message event and an API error event. It also holds a back-navigation
 * event. Each starts empty or false except the API error, which starts unset.
 */
package app.viewmodel;

import android.content.Context;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;

public final class ProfileEditViewModel extends androidx.lifecycle.ViewModel {
    public final Context context;
    public final CaldaToRepository repository;
    public final androidx.lifecycle.MutableLiveData<Boolean> shouldShowLoading = new androidx.lifecycle.MutableLiveData<>(false);
    public final androidx.lifecycle.MutableLiveData<ValueBox<String>> shouldShowErrorDialog = new androidx.lifecycle.MutableLiveData<>(new ValueBox(""));
    public final androidx.lifecycle.MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> basicError = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> nickname = new androidx.lifecycle.MutableLiveData<>("");
    public final androidx.lifecycle.MutableLiveData<String> validationErrorText = new androidx.lifecycle.MutableLiveData<>("");
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> backToAccountSettingView = new androidx.lifecycle.MutableLiveData<>(new ValueBox(false));
    /**
     * This is a plain field, not LiveData, so changes to it are not observed.
     */
    public boolean isApiExceptionDialogPending;

    public ProfileEditViewModel(Context context, CaldaToRepository repository) {
        this.context = context;
        this.repository = repository;
    }
}
