/*
 * A RedirectScreenType with a single shared DEFAULT instance; it adds no fields or behaviour
 * beyond its superclass.
 */
package app.logging.screen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import jp.caldato.sdk.android.model.RedirectScreenType;

public final class DefaultScreenRedirect extends RedirectScreenType {
    public static final DefaultScreenRedirect DEFAULT;

    static {
        // Shared instance built with a null marker argument.
        DEFAULT = new DefaultScreenRedirect(null);
    }

    public DefaultScreenRedirect(DefaultConstructorMarker f) {
        super(f);
    }
}
