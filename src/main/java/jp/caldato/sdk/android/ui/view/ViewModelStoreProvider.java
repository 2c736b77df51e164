package jp.caldato.sdk.android.ui.view;

import d.t.ViewModelStore;
import d.t.ViewModelStoreOwner;

import j.r.b.Function0;
import j.r.c.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProvider;

    public ViewModelStoreProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final ViewModelStore invoke() {
        // Looks up the store on every call. The owner must implement ViewModelStoreOwner, or the
        // cast throws.
        return ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
    }
}
