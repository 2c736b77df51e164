package app.viewmodel;

import app.caldato.support.NetworkUtils;

public final class SortOptionHolder extends NetworkUtils {
    /**
     * These are four distinct instances with no state of their own, so they differ only by
     * identity.
     */
    public static final SortOptionHolder FIRST = new SortOptionHolder();
    public static final SortOptionHolder SECOND = new SortOptionHolder();
    public static final SortOptionHolder THIRD = new SortOptionHolder();
    public static final SortOptionHolder FOURTH = new SortOptionHolder();

    /** NetworkUtils' certificate chain lookup; these holders are only keys and clean no chain: it is returned as is. */
    @Override
    public java.util.List<?> findByHost(String hostname, java.util.List<?> peerCertificates) {
        return peerCertificates;
    }
}
