/*
 * Handles three kinds of taps on UserSettingsFragment: kind 0 hides the keyboard and shows a list
 * dialog of the fragment's iconOptions, kind 1 shows the gender help alert, and any other kind
 * opens the date picker dialog.
 */
package app.listeners;

import android.view.View;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.ListDialogFragment;
import net.velnebex.passport.android.view.fragment.hamburger.UserSettingsFragment;

public final class UserSettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final UserSettingsFragment fragment;

    public UserSettingsClickListener(UserSettingsFragment userSettingsFragment, int kind) {
        this.kind = kind;
        this.fragment = userSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        UserSettingsFragment userSettingsFragment = this.fragment;
        switch (kind) {
            case 0:
                UserSettingsFragment.hideKeyboard(userSettingsFragment);
                // The new dialog is stored in the fragment's optionsDialog before it is shown,
                // replacing any earlier one.
                userSettingsFragment.optionsDialog = ListDialogFragment.create(userSettingsFragment, null, userSettingsFragment.iconOptions);
                userSettingsFragment.optionsDialog.show(userSettingsFragment.getFragmentManager(), "ListDialogFragment");
                return;
            case 1:
                userSettingsFragment.showAlert(userSettingsFragment.getString(R.string.msg_register_gender_help));
                return;
            default:
                // Clicks the picker's first touchable view before showing the dialog; get(0)
                // throws if the picker has no touchables.
                userSettingsFragment.datePickerDialog.getDatePicker().getTouchables().get(0).performClick();
                userSettingsFragment.datePickerDialog.show();
                return;
        }
    }
}
