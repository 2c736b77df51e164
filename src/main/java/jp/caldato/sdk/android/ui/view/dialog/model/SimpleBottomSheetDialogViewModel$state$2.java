package jp.caldato.sdk.android.ui.view.dialog.model;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This factory captures nothing, so one shared INSTANCE serves every view model. Each invoke
 * returns a new MutableLiveData with no value set.
 */
public final class SimpleBottomSheetDialogViewModel$state$2 extends Lambda implements Function0 {
    public static final SimpleBottomSheetDialogViewModel$state$2 INSTANCE = new SimpleBottomSheetDialogViewModel$state$2();

    public SimpleBottomSheetDialogViewModel$state$2() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
