package jp.caldato.sdk.core.data.resource;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.core.ui.resource.ResourceConfig;

/**
 * Gives the colour configuration of the SDK's screens: the SDK's primary colour for the status
 * bar. The arguments are the Kotlin default-argument form (mask 1: no source given).
 */
public final class ResourceConfigStore {
    public ResourceConfigStore(Object source, int mask) {
    }

    public ResourceConfig getConfig() {
        return new ResourceConfig(R.color.coin_plus_primary_color_500_teal);
    }
}
