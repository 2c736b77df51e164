package app.logging.screen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import jp.caldato.sdk.android.model.RedirectScreenType;

public final class FifthDefaultScreenRedirect extends RedirectScreenType {
    public static final FifthDefaultScreenRedirect DEFAULT;

    public FifthDefaultScreenRedirect(DefaultConstructorMarker f) {
        super(f);

    }

    static {
        // Shared instance built with a null marker argument, set after the constructor is declared.
        final FifthDefaultScreenRedirect fifthDefaultScreenRedirect = new FifthDefaultScreenRedirect(null);
        DEFAULT = fifthDefaultScreenRedirect;
    }
}
