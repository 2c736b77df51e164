package b5;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.resources.MaterialAttributes;

/** Shared static helpers (merged by the shrinker): theme attributes and the navigation of a view. */
public final class h_2 {

    private h_2() {
    }

    /** The resource id the theme gives the attribute; throws naming the component when the theme lacks it. */
    public static int u(Context context, int attributeResId, String componentName) {
        return MaterialAttributes.resolveOrThrow(context, attributeResId, componentName);
    }

    /** The navigation controller that the view belongs to. */
    public static NavController j(View view) {
        return Navigation.findNavController(view);
    }
}
