package app.logging.screen;

import L5.k_2;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.model.RedirectScreenType;

public final class HomeRedirect extends RedirectScreenType {
    public final HomeArgs homeArgs;

    /**
     * Redirect carrying HomeArgs; super always receives null.
     */
    public HomeRedirect(HomeArgs homeArgs) {
        super(null);
        k_2.g(homeArgs, "args");
        this.homeArgs = homeArgs;
    }
}
