/*
 * Matches a CMS category whose getCategory() text equals the fragment's pickup title string, which
 * is looked up on every test call; the argument is cast to CmsCategory2, so any other element type
 * throws ClassCastException.
 */
package app.velvaza.nav;

import java.util.function.Predicate;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.CmsCategory2;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;

public final class CategoryTitlePredicate implements Predicate {
    public final VelvaZaFragment fragment;

    public CategoryTitlePredicate(VelvaZaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object category) {
        VelvaZaFragment fragment = this.fragment;
        return ((CmsCategory2) category).getCategory().equals(fragment.getString(R.string.cms_category_pickup_title));
    }
}
