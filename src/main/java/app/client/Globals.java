/*
 * Holds two shared helper instances, created once when this class first loads.
 */
package app.client;

import fontvariation.FontVariationHelper;

public final class Globals {
    public static final AppHelper APP_HELPER = new AppHelper(0);
    public static final FontVariationHelper FONT_VARIATION_HELPER = new FontVariationHelper(26);
}
