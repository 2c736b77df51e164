/*
 * Supplies a new, empty MutableLiveData on each invoke(), and SimpleBottomSheetDialogViewModel
 * hands the shared INSTANCE to its lazy holder as the zero-argument factory for its state.
 */
package jp.caldato.sdk.android.ui.view.dialog.model;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimpleBottomSheetDialogStateFactory extends Lambda implements Function0 {
    public static final SimpleBottomSheetDialogStateFactory INSTANCE = new SimpleBottomSheetDialogStateFactory();

    public SimpleBottomSheetDialogStateFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
