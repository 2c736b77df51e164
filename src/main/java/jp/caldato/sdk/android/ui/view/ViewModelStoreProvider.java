/*
 * Gets a ViewModelStore by calling the owner function and casting its result to
 * ViewModelStoreOwner.
 */
package jp.caldato.sdk.android.ui.view;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProvider;

    public ViewModelStoreProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final ViewModelStore invoke() {
        // The owner is fetched anew on each call, and a result that is not a ViewModelStoreOwner
        // throws ClassCastException.
        return ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
    }
}
