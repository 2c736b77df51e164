/*
 * A RedirectScreenType variant that carries one boolean flag and passes null to its superclass
 * constructor.
 */
package app.logging.screen;

import jp.caldato.sdk.android.model.RedirectScreenType;

public final class FlagRedirect extends RedirectScreenType {
    public final boolean flag;

    public FlagRedirect(boolean flag) {
        super(null);
        this.flag = flag;
    }
}
