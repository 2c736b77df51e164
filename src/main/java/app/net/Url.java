/*
 * Immutable URL value built from a CheckinImageCallback. It keeps the host, the text form, and a
 * port in which an unspecified port is filled in from the scheme. Equality and hashing use only
 * the text form.
 */
package app.net;

import callbacks.CheckinImageCallback;

public final class Url {
    public final String url;
    public final String host;
    public final int port;

    public Url(CheckinImageCallback url) {
        String scheme = (String) url.scheme;
        this.host = (String) url.host;
        int port = url.port;
        // -1 means no explicit port: http gets 80, https gets 443, and any other scheme, compared
        // exactly, keeps -1.
        if (port == -1) {
            if (scheme.equals("http")) {
                port = 80;

            } else if (scheme.equals("https")) {
                port = 443;

            } else {
                port = -1;
            }
        }
        this.port = port;
        this.url = url.toString();
    }

    public static int hexValue(char c) {
        // Maps one hex digit to 0..15, so 'b' gives 11 and 'F' gives 15; any other character gives
        // -1.
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Url && ((Url) o).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
