package app.logging.screen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import jp.caldato.sdk.android.model.RedirectScreenType;

public final class FourthDefaultScreenRedirect extends RedirectScreenType {
    public static final FourthDefaultScreenRedirect DEFAULT;

    public FourthDefaultScreenRedirect(DefaultConstructorMarker f) {
        super(f);

    }

    static {
        // Shared instance built with a null marker argument, set after the constructor is declared.
        final FourthDefaultScreenRedirect fourthDefaultScreenRedirect = new FourthDefaultScreenRedirect(null);
        DEFAULT = fourthDefaultScreenRedirect;
    }
}
