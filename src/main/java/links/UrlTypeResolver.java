/*
 * Sorts a URL into a PageType code by matching its path against string-array resources in a fixed
 * order. The path first has the locale segment removed. Regex patterns are tried first, for
 * product detail, other list, product list and other detail. Then prefix arrays are tried, where a
 * trailing slash means a list and no slash means a detail. A URL that matches nothing, or cannot
 * be parsed, ends as SettingProcess. Helpers also append an app token to a WebView user agent and
 * step the WebView back through its history.
 */
package links;

import android.content.Context;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import app.concurrent.NetUtilsKt;
import web.PageType;
import app.handler3.PassportUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;

public abstract class UrlTypeResolver {
    /**
     * The ".+" on both sides means at least one character must come before and after the callback
     * segment.
     */
    public static final Pattern AUTH_CALLBACK_PATTERN = Pattern.compile(".+/store/auth/callback.+");

    /**
     * The first stage that matches wins. A path that matches both a product-detail and a
     * product-list pattern is reported as ProductDetail. A malformed URL is logged in each stage
     * and falls through to the default.
     */
    public static int resolveType(Context context, String url) {
        int type;
        try {
            String normalizedPath = getNormalizedPath(new URL(url));
            for (String pattern : context.getResources().getStringArray(R.array.request_pattern_product_details)) {
                // Each pattern is compiled on every call, with its placeholders expanded first.
                // matches() requires the whole stripped path to match, not just part of it.
                if (Pattern.compile(expandPlaceholders(context, pattern)).matcher(normalizedPath).matches()) {
                    return PageType.ProductDetail.getType();
                }
            }
        } catch (MalformedURLException e) {
            NetUtilsKt.logException(e);
        }
        try {
            String normalizedPath = getNormalizedPath(new URL(url));
            for (String pattern : context.getResources().getStringArray(R.array.request_pattern_other_category_lists)) {
                if (Pattern.compile(expandPlaceholders(context, pattern)).matcher(normalizedPath).matches()) {
                    return PageType.OtherList.getType();
                }
            }
        } catch (MalformedURLException e) {
            NetUtilsKt.logException(e);
        }
        try {
            String normalizedPath = getNormalizedPath(new URL(url));
            for (String pattern : context.getResources().getStringArray(R.array.request_pattern_product_lists)) {
                if (Pattern.compile(expandPlaceholders(context, pattern)).matcher(normalizedPath).matches()) {
                    return PageType.ProductList.getType();
                }
            }
        } catch (MalformedURLException e) {
            NetUtilsKt.logException(e);
        }
        try {
            String normalizedPath = getNormalizedPath(new URL(url));
            for (String pattern : context.getResources().getStringArray(R.array.request_pattern_other_category_details)) {
                if (Pattern.compile(expandPlaceholders(context, pattern)).matcher(normalizedPath).matches()) {
                    return PageType.OtherDetail.getType();
                }
            }
        } catch (MalformedURLException e) {
            NetUtilsKt.logException(e);
        }
        // Prefix matching: paths ending in "/" are lists, others are details
        if (!hasTrailingSlash(url)) {
            try {
                String path = stripLocalePrefix(new URL(url).getPath());
                for (String prefix : context.getResources().getStringArray(R.array.prefix_product_details)) {
                    if (path.startsWith(prefix)) {
                        return PageType.ProductDetail.getType();
                    }
                }
            } catch (MalformedURLException e) {
                NetUtilsKt.logException(e);
            }
        }
        if (hasTrailingSlash(url)) {
            try {
                String path = stripLocalePrefix(new URL(url).getPath());
                for (String prefix : context.getResources().getStringArray(R.array.prefix_product_details)) {
                    if (path.startsWith(prefix)) {
                        return PageType.ProductList.getType();
                    }
                }
            } catch (MalformedURLException e) {
                NetUtilsKt.logException(e);
            }
        }
        if (!hasTrailingSlash(url)) {
            try {
                String path = stripLocalePrefix(new URL(url).getPath());
                // The other-category prefixes get the same split. Because the product prefixes are
                // checked first, they win when both arrays share a prefix.
                for (String prefix : context.getResources().getStringArray(R.array.prefix_other_category_details)) {
                    if (path.startsWith(prefix)) {
                        return PageType.OtherDetail.getType();
                    }
                }
            } catch (MalformedURLException e) {
                NetUtilsKt.logException(e);
            }
        }
        if (hasTrailingSlash(url)) {
            try {
                String path = stripLocalePrefix(new URL(url).getPath());
                for (String prefix : context.getResources().getStringArray(R.array.prefix_other_category_details)) {
                    if (path.startsWith(prefix)) {
                        type = PageType.OtherList.getType();
                        return type;
                    }
                }
            } catch (MalformedURLException e) {
                NetUtilsKt.logException(e);
            }
        }
        // Reached when no pattern or prefix matched, including every malformed URL.
        type = PageType.SettingProcess.getType();
        return type;
    }

    public static String getNormalizedPath(URL url) {
        return stripLocalePrefix(url.getPath());
    }

    // Removes a leading "/<lang>/<country>" segment from the path
    public static String stripLocalePrefix(String path) {
        // Built from the locale strings, so it depends on the application instance already being
        // set. If the strings were "en" and "us", the prefix would be "/en/us".
        String prefix = "/" + MujiApplication.instance.getString(R.string.common_locale_lang) + "/" + MujiApplication.instance.getString(R.string.common_locale_country);
        // The prefix is checked only at the start, but replace() removes every occurrence of it.
        // With the example prefix, "/en/us/x" becomes "/x".
        return path.startsWith(prefix) ? path.replace(prefix, "") : path;
    }

    public static boolean hasTrailingSlash(String str) {
        // The query is cut off before the check, so "/a/?x=1" is true and "/a?x=/" is false. A "#"
        // fragment is not removed.
        if (str.contains("?")) {
            str = str.substring(0, str.indexOf("?"));
        }
        return str.endsWith("/");
    }

    public static String expandPlaceholders(Context context, String pattern) {
        String productCodeToken = context.getString(R.string.passport_router_replace_product_code);
        String categoryPathToken = context.getString(R.string.passport_router_replace_category_path);
        // Only one kind of token is expanded. A pattern that holds the product-code token keeps
        // any category token as literal text. The product code becomes exactly six digits.
        if (pattern.contains(productCodeToken)) {
            return pattern.replace(productCodeToken, "[0-9]{6}");
        }
        // The lookahead only stops the first character from being "/". Later slashes are still
        // allowed, so "a/b" matches.
        return pattern.contains(categoryPathToken) ? pattern.replace(categoryPathToken, "(?!/).+") : pattern;
    }

    public static void appendAppUserAgent(WebView webView, Context context) {
        setUserAgentSuffix(webView, PassportUtils.getAppVersionName(context));
    }

    public static void setUserAgentSuffix(WebView webView, String version) {
        String userAgentString = webView.getSettings().getUserAgentString();
        // The token is appended on every call, so calling this twice on one WebView adds "
        // ShopCompanion/<version>" twice.
        webView.getSettings().setUserAgentString(userAgentString + " ShopCompanion/" + version);
    }

    // Goes back past entries with malformed URLs and past the auth callback page
    public static String getPreviousUrl(WebView webView) {
        // Returns "" when the WebView is null or there is no entry at the computed offset. As a
        // side effect, it moves the WebView to that entry when one exists.
        if (webView == null) {
            return "";
        }
        int offset = -1;
        WebBackForwardList history = webView.copyBackForwardList();
        if (history != null && history.getCurrentItem() != null) {
            // The scan starts at the current entry, not the one before it. If the current entry
            // parses and is not the callback, offset stays -1. If the current entry is the
            // callback, offset becomes -2. Each unparseable entry before the first parseable one
            // adds another step back.
            for (int currentIndex = history.getCurrentIndex(); currentIndex >= 0; currentIndex--) {
                try {
                    new URL(history.getItemAtIndex(currentIndex).getUrl());
                    if (AUTH_CALLBACK_PATTERN.matcher(history.getItemAtIndex(currentIndex).getOriginalUrl()).matches()) {
                        offset--;
                        break;
                    }
                    break;
                } catch (MalformedURLException e) {
                    offset--;
                }
            }
        }
        String previousUrl = "";
        // Checks that the offset lands inside the history before the list is indexed.
        if (webView.canGoBackOrForward(offset)) {
            WebBackForwardList currentHistory = webView.copyBackForwardList();
            // The target URL is read from a fresh copy of the list before navigating, so the value
            // returned is the entry being moved to.
            String url = currentHistory.getItemAtIndex(currentHistory.getCurrentIndex() + offset).getUrl();
            webView.goBackOrForward(offset);
            previousUrl = url;
        }
        return previousUrl;
    }
}
