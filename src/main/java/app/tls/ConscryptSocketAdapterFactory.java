/*
 * Supplies a ConscryptSocketAdapter for sockets that Conscrypt reports as its own, provided
 * Conscrypt is available.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptChecks;
import platform.ConscryptFlags;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        boolean isDeprecatedTlsFeatureEnabled = ConscryptFlags.supported;
        // isAvailable is checked first, so Conscrypt.isConscrypt is only called once availability
        // is confirmed.
        return ConscryptChecks.isAvailable() && Conscrypt.isConscrypt(socket);
    }

    @Override
    public SocketAdapter createSocketAdapter(SSLSocket socket) {
        return new ConscryptSocketAdapter();
    }
}
