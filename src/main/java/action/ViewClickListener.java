package action;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.favorite.ui.FavoriteAdapter;
import net.velnebex.passport.android.model.FavoriteProduct;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabProductFragment;

/**
 * Click of a screen area; kind 6 is the delete area of the favorite products' edit mode, which
 * deletes the checked products (the fragment's move listener takes them off the list).
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public ViewClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            FavoriteTabProductFragment fragment = (FavoriteTabProductFragment) owner;
            FavoriteAdapter adapter = (FavoriteAdapter) fragment.recyclerView.getAdapter();
            if (adapter == null || fragment.productLoader == null) {
                return;
            }
            List<String> janCodes = new ArrayList<>();
            for (FavoriteProduct product : adapter.products) {
                if (product.isDeleteCheck()) {
                    janCodes.add(product.getJanCode());
                }
            }
            if (!janCodes.isEmpty()) {
                fragment.productLoader.deleteFavorites(janCodes, fragment.moveListener);
            }
        }
    }
}
