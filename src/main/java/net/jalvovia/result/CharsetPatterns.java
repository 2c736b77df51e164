package net.jalvovia.result;

/**
 * Holds the shared pattern for pulling a charset name out of a header.
 */
public abstract class CharsetPatterns {
    /** Captures the charset name from a Content-Type header value. */
    public static final T5.f_2 charsetPattern = new T5.f_2("charset=([\\w_-]+)");
}
