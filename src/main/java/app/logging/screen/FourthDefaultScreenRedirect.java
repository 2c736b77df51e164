package app.logging.screen;

import L5.f_2;
import jp.caldato.sdk.android.model.RedirectScreenType;

public final class FourthDefaultScreenRedirect extends RedirectScreenType {
    public static final FourthDefaultScreenRedirect DEFAULT;

    public FourthDefaultScreenRedirect(f_2 f) {
        super(f);

    }

    static {
        // Shared instance built with a null f_2 argument, set after the constructor is declared.
        final FourthDefaultScreenRedirect fourthDefaultScreenRedirect = new FourthDefaultScreenRedirect(null);
        DEFAULT = fourthDefaultScreenRedirect;
    }
}
