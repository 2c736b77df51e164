/*
 * Keeps two string LiveData values for a simple dialog: the tapped button and a second, free-form
 * extra value. Each value is built on first access by a Lazy that wraps its own factory singleton.
 * After that, the dialog and its observers share the same instance through the matching getter.
 */
package jp.caldato.sdk.android.ui.view.dialog.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import app.util2.CommonUtilsKt;

public final class SimpleDialogViewModel extends ViewModel {
    public final Lazy stateLazy;
    public final Lazy extraStateLazy;

    /** The values getState() reports, by button. */
    public static final class Button {
        public static final String POSITIVE_BUTTON = "positive_button";
        public static final String NEGATIVE_BUTTON = "negative_button";
        public static final String NEUTRAL_BUTTON = "neutral_button";

        private Button() {
        }
    }

    public SimpleDialogViewModel() {
        stateLazy = CommonUtilsKt.createLazy(SimpleDialogStateFactory.INSTANCE);
        extraStateLazy = CommonUtilsKt.createLazy(SimpleDialogExtraStateFactory.INSTANCE);
    }

    /** The tapped button of the last dialog ("positive_button", "negative_button" or "neutral_button"). */
    @SuppressWarnings("unchecked")
    public final MutableLiveData<String> getState() {
        return (MutableLiveData<String>) stateLazy.getValue();
    }

    @SuppressWarnings("unchecked")
    public final MutableLiveData<String> getExtraState() {
        // Uses the same unchecked cast as getState(). The shown code fixes no set of strings for
        // this value, unlike the Button constants used for the state.
        return (MutableLiveData<String>) extraStateLazy.getValue();
    }
}
