package app.logging.screen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import jp.caldato.sdk.android.model.RedirectScreenType;

public final class ThirdDefaultScreenRedirect extends RedirectScreenType {
    public static final ThirdDefaultScreenRedirect DEFAULT;

    public ThirdDefaultScreenRedirect(DefaultConstructorMarker f) {
        super(f);

    }

    static {
        // Shared instance built with a null marker argument, set after the constructor is declared.
        final ThirdDefaultScreenRedirect thirdDefaultScreenRedirect = new ThirdDefaultScreenRedirect(null);
        DEFAULT = thirdDefaultScreenRedirect;
    }
}
