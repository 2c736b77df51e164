package app.viewmodel;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;

public final class ToggleViewModel extends ViewModel {
    /**
     * This starts as a box holding false, never empty.
     */
    public final F_2 visible = new F_2(new ValueBox(false));
    public final int iconResId = 2131296256;
}
