/*
 * Checked-change listener whose callback does nothing, so toggling a button it is attached to has
 * no effect.
 */
package app.veldavel;

import android.widget.CompoundButton;

public final class NoOpCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public NoOpCheckedListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
    }
}
