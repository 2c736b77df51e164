package app.viewmodel;

import android.content.Context;

import java.util.Date;

import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import format.BarcodeEncoder;
import pattern.PatternType;

public final class DocumentViewModel extends androidx.lifecycle.d0_2 {
    public final ServiceGateway repository;
    public final Context context;
    public final androidx.lifecycle.F_2 dateState = new androidx.lifecycle.F_2(new ValueBox(false));
    public final androidx.lifecycle.F_2 dateValid = new androidx.lifecycle.F_2(false);
    public final androidx.lifecycle.F_2 showError = new androidx.lifecycle.F_2();
    public final androidx.lifecycle.F_2 isValid = new androidx.lifecycle.F_2(false);
    public final androidx.lifecycle.F_2 message = new androidx.lifecycle.F_2();
    public final androidx.lifecycle.F_2 messageResId = new androidx.lifecycle.F_2(Integer.valueOf(2131099731));
    public final androidx.lifecycle.F_2 isEnabled = new androidx.lifecycle.F_2(new ValueBox(false));
    public boolean isDateValid;

    public DocumentViewModel(ServiceGateway repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    /**
     * isValid is true only for a non-null, non-empty expiration. An empty expiration still takes
     * the formatting branch below.
     */
    public static final void updateValidation(DocumentViewModel viewModel, String expiration) {
        viewModel.isValid.l(!(expiration == null || expiration.length() == 0));
        String message = null;
        if (expiration != null) {
            Context context = viewModel.context;
            // With a null context, message stays null but messageResId is still updated.
            if (context != null) {
                Date parsed = PatternType.parse(expiration);
                if (parsed != null) {
                    message = BarcodeEncoder.formatDisplay(parsed);
                }
                // If parsing fails, message is still null here and is passed to getString as the
                // format argument.
                message = context.getString(2131952541, message);
            }
            viewModel.message.l(message);
            viewModel.messageResId.l(2131099726);
        } else {
            Context context = viewModel.context;
            viewModel.message.l(context != null ? context.getString(2131952551) : message);
            viewModel.messageResId.l(2131099732);
        }
    }
}
