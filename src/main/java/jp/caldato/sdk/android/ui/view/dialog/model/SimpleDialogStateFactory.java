/*
 * Zero-argument factory that builds a new, empty MutableLiveData each time, and
 * SimpleDialogViewModel uses INSTANCE to lazily create the LiveData that holds its button state.
 */
package jp.caldato.sdk.android.ui.view.dialog.model;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimpleDialogStateFactory extends Lambda implements Function0 {
    public static final SimpleDialogStateFactory INSTANCE = new SimpleDialogStateFactory();

    public SimpleDialogStateFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
