/*
 * Holds a splash-opening action that starts as a ValueBox of false, and the font resource id used
 * for icons.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event.ValueBox;
import net.velnebex.passport.android.R;

public final class ToggleViewModel extends ViewModel {
    public final MutableLiveData<ValueBox<Boolean>> openSplashAction = new MutableLiveData<>(new ValueBox(false));
    public final int iconFontId = R.font.noto_sans_cjk;
}
