/*
 * Zero-argument Kotlin function that builds a new LoadingDialogFragment on each call; the shared
 * INSTANCE holds no state, so one object serves every caller.
 */
package jp.caldato.sdk.android.ui.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment;

public final class SettingGiftCodeLoadingDialogFactory extends Lambda implements Function0 {
    public static final SettingGiftCodeLoadingDialogFactory INSTANCE = new SettingGiftCodeLoadingDialogFactory();

    @Override // kotlin.jvm.functions.Function0
    public final LoadingDialogFragment invoke() {
        return new LoadingDialogFragment();
    }

    public SettingGiftCodeLoadingDialogFactory() {
        super(0);
    }
}
