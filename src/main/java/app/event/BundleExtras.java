/*
 * Static helpers, never instantiated, that pull the category lists out of a Bundle by fixed keys.
 * Each returns null when its key is missing.
 */
package app.event;

import android.os.Bundle;

import java.util.ArrayList;

import net.velnebex.passport.android.model.search.CategoryKeywords;
import net.velnebex.passport.android.model.search.Categories;

/**
 * Typed reads of the category screen's list arguments (API 33 and up).
 */
public final class BundleExtras {
    private BundleExtras() {
    }

    public static ArrayList<Categories> getCategories(Bundle arguments) {
        // The key "list" must match the key the sender used when storing the list.
        return arguments.getParcelableArrayList("list", Categories.class);
    }

    public static ArrayList<CategoryKeywords> getFeaturedCategoryKeywords(Bundle arguments) {
        return arguments.getParcelableArrayList("featuredCategoryKeyword", CategoryKeywords.class);
    }
}
