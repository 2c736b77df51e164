package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;

public final class ToggleViewModel extends ViewModel {
    /**
     * This starts as a box holding false, never empty.
     */
    public final MutableLiveData<ValueBox<Boolean>> openSplashAction = new MutableLiveData<>(new ValueBox(false));
    public final int iconFontId = 2131296256;
}
