package net.jalvovia.result;

/**
 * Holds the shared pattern for pulling a charset name out of a header.
 */
public abstract class CharsetPatterns {
    /** Captures the charset name from a Content-Type header value. */
    public static final kotlin.text.Regex charsetPattern = new kotlin.text.Regex("charset=([\\w_-]+)");
}
