package app.url;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Builds the app's URLs: a base (host or page) joined with a path taken from the string
 * resources, a query parameter added to a URL (e.g. the image resize parameter "im"), and the
 * entries of a Bundle added as encoded query parameters.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    /** The base followed by the path; a missing base counts as empty. */
    public static String build(String base, String path) {
        return (base == null ? "" : base) + (path == null ? "" : path);
    }

    /** The base followed by the path; the flag tells web pages from API calls and does not change the join. */
    public static String build(String base, String path, boolean webPage) {
        return build(base, path);
    }

    /** The URL with "key=value" added as one more query parameter. */
    public static String build(String url, String key, String value) {
        String separator = url.indexOf('?') >= 0 ? "&" : "?";
        return url + separator + key + "=" + value;
    }

    /** The URL with each entry of the bundle added as an encoded query parameter. */
    public static String appendQuery(Bundle params, String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            builder.appendQueryParameter(key, value == null ? "" : String.valueOf(value));
        }
        return builder.build().toString();
    }

    /** A push target that is a feed transition id (digits only) rather than a link. */
    public static boolean isQuadaVex(String target) {
        return !TextUtils.isEmpty(target) && TextUtils.isDigitsOnly(target);
    }

    // The names below are the same joins under the names their callers use.

    public static String buildUrl(String base, String path) {
        return build(base, path);
    }

    public static String buildUrl(String base, String path, boolean webPage) {
        return build(base, path);
    }

    public static String buildUrl(String url, String key, String value) {
        return build(url, key, value);
    }

    public static String buildApiUrl(String base, String path) {
        return build(base, path);
    }

    public static String buildViewerUrl(String base, String path) {
        return build(base, path);
    }

    public static String joinUrl(String base, String path) {
        return build(base, path);
    }

    public static String join(String base, String path) {
        return build(base, path);
    }

    public static String join(String base, String path, boolean webPage) {
        return build(base, path);
    }

    public static String joinPath(String base, String path) {
        return build(base, path);
    }

    public static String concat(String base, String path) {
        return build(base, path);
    }

    public static String combine(String base, String path) {
        return build(base, path);
    }

    public static String buildWebUrl(String base, String path, boolean webPage) {
        return build(base, path);
    }

    public static String buildLink(String base, String path, boolean webPage) {
        return build(base, path);
    }

    public static String buildWithParams(String base, String path, boolean webPage) {
        return build(base, path);
    }

    public static String create(String base, String path, boolean webPage) {
        return build(base, path);
    }

    public static String compose(String base, String path, boolean webPage) {
        return build(base, path);
    }

    public static String appendParam(String base, String path, boolean webPage) {
        return build(base, path);
    }

    public static String appendQuery(String base, String path, boolean webPage) {
        return build(base, path);
    }

    public static String appendQuery(String url, String key, String value) {
        return build(url, key, value);
    }

    public static String appendQueryParameters(Bundle params, String url) {
        return appendQuery(params, url);
    }

    public static String addQueryParameter(String url, String key, String value) {
        return build(url, key, value);
    }

    public static String addParameter(String url, String key, String value) {
        return build(url, key, value);
    }

    public static String appendParameter(String url, String key, String value) {
        return build(url, key, value);
    }

    public static String appendAnalytics(String url, String key, String value) {
        return build(url, key, value);
    }

    public static String buildResizedUrl(String url, String key, String value) {
        return build(url, key, value);
    }

    public static String resizeUrl(String url, String key, String value) {
        return build(url, key, value);
    }
}
