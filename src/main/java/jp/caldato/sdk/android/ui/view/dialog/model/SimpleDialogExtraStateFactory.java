/*
 * Zero-argument factory that returns a new, empty MutableLiveData on each call, and
 * SimpleDialogViewModel passes INSTANCE to its lazy holder for the extra state value.
 */
package jp.caldato.sdk.android.ui.view.dialog.model;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimpleDialogExtraStateFactory extends Lambda implements Function0 {
    public static final SimpleDialogExtraStateFactory INSTANCE = new SimpleDialogExtraStateFactory();

    public SimpleDialogExtraStateFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
