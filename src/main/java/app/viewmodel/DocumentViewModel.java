/*
 * Holds state for a screen that shows a linked or unlinked status derived from an expiration date
 * string, along with loading, navigation and API error events. The static updateValidation derives
 * isValid, the status message and its color resource from that string. The accessors at the end
 * expose isPositiveButtonPending as dateValid, and return apiExceptionEvent and loadingState under
 * other names.
 */
package app.viewmodel;

import net.velnebex.passport.android.R;
import util.DatePartsKt;

import android.content.Context;

import java.util.Date;

import app.customer.api.ServiceGateway;
import app.event.ValueBox;

public final class DocumentViewModel extends androidx.lifecycle.ViewModel {
    public final ServiceGateway repository;
    public final Context context;
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> navigateToSettingEvent = new androidx.lifecycle.MutableLiveData<>(new ValueBox(false));
    public final androidx.lifecycle.MutableLiveData<Boolean> loadingState = new androidx.lifecycle.MutableLiveData<>(false);
    public final androidx.lifecycle.MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> apiExceptionEvent = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Object> isValid = new androidx.lifecycle.MutableLiveData<>(false);
    public final androidx.lifecycle.MutableLiveData<Object> message = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Starts with the default status color until updateValidation replaces it.
     */
    public final androidx.lifecycle.MutableLiveData<Object> messageResId = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(R.color.coin_plus_link_id_status_default));
    public final androidx.lifecycle.MutableLiveData<ValueBox<Boolean>> positiveButtonEvent = new androidx.lifecycle.MutableLiveData<>(new ValueBox(false));
    public boolean isPositiveButtonPending;

    public DocumentViewModel(ServiceGateway repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    /**
     * isValid is true only for a non-empty string. Any non-null string, even "", takes the linked
     * branch. There, parseApiDate's result, if non-null, is formatted for display and inserted
     * into the linked-status text; otherwise null is inserted. If the context is null, the message
     * stays null. A null string takes the unlinked branch, with its own text and color.
     */
    public static final void updateValidation(DocumentViewModel viewModel, String expiration) {
        viewModel.isValid.setValue(!(expiration == null || expiration.length() == 0));
        String message = null;
        if (expiration != null) {
            Context context = viewModel.context;
            if (context != null) {
                Date parsed = DatePartsKt.parseApiDate(expiration);
                if (parsed != null) {
                    message = DatePartsKt.toDisplayDate(parsed);
                }
                // This replaces the bare display date with the full formatted status sentence, so
                // message never holds the date alone.
                message = context.getString(R.string.coin_plus_setting_link_id_linked_status, message);
            }
            viewModel.message.setValue(message);
            viewModel.messageResId.setValue(R.color.coin_plus_amount_credit);
        } else {
            Context context = viewModel.context;
            viewModel.message.setValue(context != null ? context.getString(R.string.coin_plus_setting_link_id_unlinked_status) : message);
            viewModel.messageResId.setValue(R.color.coin_plus_nav_icon_text);
        }
    }

    // The names the commit's FetchStringContinuation (fetchDocument) reads for these fields.
    public boolean isDateValid() { return isPositiveButtonPending; }
    public void setDateValid(boolean value) { isPositiveButtonPending = value; }
    public androidx.lifecycle.MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> getShowError() { return apiExceptionEvent; }
    /**
     * getDateValid returns the loading flag, not the isPositiveButtonPending value that
     * isDateValid reads, so these two similarly named accessors refer to different state.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> getDateValid() { return loadingState; }
}
