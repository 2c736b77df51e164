/*
 * Builds a new loading dialog on each call, and TutorialFragment passes the shared INSTANCE to a
 * Kotlin lazy so each fragment creates its dialog once, on first use.
 */
package jp.caldato.sdk.android.ui.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment;

public final class LoadingDialogProvider extends Lambda<LoadingDialogFragment>
        implements Function0<LoadingDialogFragment> {
    public static final LoadingDialogProvider INSTANCE = new LoadingDialogProvider();

    public LoadingDialogProvider() {
        super(0);
    }

    @Override
    public final LoadingDialogFragment invoke() {
        return new LoadingDialogFragment();
    }
}
