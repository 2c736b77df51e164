/*
 * Whenever the checked button changes in a group this is attached to, asks UserSettingsFragment to
 * recompute its save button; the group and checked id are ignored.
 */
package app.listeners;

import android.widget.RadioGroup;

import net.velnebex.passport.android.view.fragment.hamburger.UserSettingsFragment;

public final class SettingsCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final UserSettingsFragment fragment;

    public SettingsCheckedListener(UserSettingsFragment userSettingsFragment) {
        this.fragment = userSettingsFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.fragment.updateSaveButton();
    }
}
