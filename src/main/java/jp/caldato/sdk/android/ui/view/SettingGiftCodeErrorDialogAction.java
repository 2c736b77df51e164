/*
 * Kotlin one-argument function that passes an ApiException to the fragment's dialog helper for
 * display; the generic invoke casts its argument and returns Unit to satisfy Function1.
 */
package jp.caldato.sdk.android.ui.view;

import kotlin.jvm.internal.Lambda;

import jp.caldato.core.android.data.exception.ApiException;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SettingGiftCodeErrorDialogAction extends Lambda implements Function1 {
    public final SettingGiftCodeInputFragment fragment;

    public SettingGiftCodeErrorDialogAction(SettingGiftCodeInputFragment settingGiftCodeInputFragment) {
        super(1);
        this.fragment = settingGiftCodeInputFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((ApiException) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ApiException apiException) {
        // A null argument is ignored, so no dialog is shown.
        if (apiException != null) {
            this.fragment.dialogHelper.show(apiException);
        }
    }
}
