package app.logging.screen;

import L5.f_2;
import jp.caldato.sdk.android.model.RedirectScreenType;

public final class DefaultScreenRedirect extends RedirectScreenType {
    public static final DefaultScreenRedirect DEFAULT;

    static {
        // Shared instance built with a null f_2 argument.
        DEFAULT = new DefaultScreenRedirect(null);
    }

    public DefaultScreenRedirect(f_2 f) {
        super(f);
    }
}
