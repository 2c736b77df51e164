/*
 * Returns the fragment it was given as a zero-argument Kotlin function, so that
 * ViewModelStoreProvider can get the fragment as its store owner.
 */
package jp.caldato.sdk.android.ui.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
