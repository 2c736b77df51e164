/*
 * A SocketAdapterFactory whose match check always answers false, so a DelegatingSocketAdapter
 * built on it never creates its DefaultSocketAdapter.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

import platform.FeatureFlags;
import platform.PatternType;

public final class DefaultSocketAdapterFactory implements SocketAdapterFactory {

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        boolean isDeprecatedTlsFeatureEnabled = FeatureFlags.supported;
        // PatternType.initialize runs on every match check before false is returned.
        PatternType.initialize();
        return false;
    }

    @Override
    public SocketAdapter createSocketAdapter(SSLSocket socket) {
        return new DefaultSocketAdapter();
    }
}
