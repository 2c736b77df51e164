package app.logging.screen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import jp.caldato.sdk.android.model.RedirectScreenType;

public final class SecondDefaultScreenRedirect extends RedirectScreenType {
    public static final SecondDefaultScreenRedirect DEFAULT;

    public SecondDefaultScreenRedirect(DefaultConstructorMarker f) {
        super(f);

    }

    static {
        // Shared instance built with a null marker argument, set after the constructor is declared.
        final SecondDefaultScreenRedirect secondDefaultScreenRedirect = new SecondDefaultScreenRedirect(null);
        DEFAULT = secondDefaultScreenRedirect;
    }
}
