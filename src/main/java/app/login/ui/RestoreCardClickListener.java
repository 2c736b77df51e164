/*
 * Handles the two buttons of a card-based restore screen, chosen by mode: mode 0 opens the date
 * picker, and any other mode submits the card number and selected date as a CARD restore request.
 */
package app.login.ui;

import android.view.View;

import app.api.ApiRequests;
import app.callback2.MultiCallback;

import app.restore.RestoreType;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.other.RestoreCardFragment;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

public final class RestoreCardClickListener implements View.OnClickListener {
    public final int mode;
    public final RestoreCardFragment fragment;

    public RestoreCardClickListener(RestoreCardFragment restoreCardFragment, int i) {
        this.mode = i;
        this.fragment = restoreCardFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                RestoreCardFragment restoreCardFragment = fragment;
                RestoreCardFragment.hideKeyboard(restoreCardFragment);
                ((View) restoreCardFragment.datePickerDialog.getDatePicker().getTouchables().get(0)).performClick();
                restoreCardFragment.datePickerDialog.show();
                return;
            }
            default: {
                RestoreCardFragment restoreCardFragment2 = fragment;
                // The submit button is disabled and progress is shown before the request is sent.
                // The reply arrives through MultiCallback 17 bound to this listener, while
                // updateSubmitButton runs right away, not after the reply.
                restoreCardFragment2.submitButton.setEnabled(false);
                RestoreCardFragment.setProgressVisible(restoreCardFragment2, true);
                CustomEditText customEditText = (CustomEditText) restoreCardFragment2.rootView.findViewById(R.id.edit_card_number);
                restoreCardFragment2.presenter = new ApiRequests(restoreCardFragment2.getActivity());
                restoreCardFragment2.presenter.changeBarcode(RestoreType.CARD, restoreCardFragment2.selectedDate, customEditText.getText().toString(), new MultiCallback(this, 17));
                restoreCardFragment2.updateSubmitButton();
                return;
            }
        }
    }
}
