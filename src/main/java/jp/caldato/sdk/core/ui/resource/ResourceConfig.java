package jp.caldato.sdk.core.ui.resource;

/**
 * Colour resources the SDK's screens are drawn with.
 */
public final class ResourceConfig {
    public final int statusBarColor;

    public ResourceConfig(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }
}
