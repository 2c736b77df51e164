/*
 * A RedirectScreenType variant that carries home arguments. The superclass receives null first,
 * and the arguments are then rejected if null before being stored.
 */
package app.logging.screen;

import kotlin.jvm.internal.Intrinsics;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.model.RedirectScreenType;

public final class HomeRedirect extends RedirectScreenType {
    public final HomeArgs homeArgs;

    public HomeRedirect(HomeArgs homeArgs) {
        super(null);
        Intrinsics.checkNotNullParameter(homeArgs, "args");
        this.homeArgs = homeArgs;
    }
}
