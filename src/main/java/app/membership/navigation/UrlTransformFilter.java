/*
 * Linkify transform that ignores the matched text and returns the stored url, so every match links
 * to it.
 */
package app.membership.navigation;

import android.text.util.Linkify;

import java.util.regex.Matcher;

public final class UrlTransformFilter implements Linkify.TransformFilter {
    public final String url;

    public UrlTransformFilter(String url) {
        this.url = url;
    }

    @Override
    public final String transformUrl(Matcher matcher, String matchedText) {
        return this.url;
    }
}
