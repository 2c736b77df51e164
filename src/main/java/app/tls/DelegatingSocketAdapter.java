/*
 * Wraps a factory and creates the real adapter lazily, on the first socket the factory accepts.
 * Protocol queries and TLS configuration are then forwarded to that adapter; until then they
 * return null or do nothing.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements SocketAdapter {

    public final SocketAdapterFactory socketAdapterFactory;
    /**
     * Stays null until the factory accepts a socket. It is only assigned inside the synchronized
     * getDelegate.
     */
    public SocketAdapter delegate;

    public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return socketAdapterFactory.matchesSocket(socket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        SocketAdapter delegate = getDelegate(socket);
        return delegate == null ? null : delegate.getSelectedProtocol(socket);
    }

    @Override
    public boolean isSupported() {
        // Reports support whether or not a delegate exists yet.
        return true;
    }

    @Override
    public void configureTlsExtensions(SSLSocket socket, String str, List protocols) {
        SocketAdapter delegate = getDelegate(socket);
        if (delegate != null) {
            delegate.configureTlsExtensions(socket, str, protocols);
        }
    }

    // The delegate is created once, as soon as the factory accepts a socket.
    public synchronized SocketAdapter getDelegate(SSLSocket socket) {
        if (delegate == null) {
            // A rejected socket leaves delegate null so that a later socket can still create it.
            // Once created, it is reused for every later socket without matching again.
            if (socketAdapterFactory.matchesSocket(socket)) {
                delegate = socketAdapterFactory.createSocketAdapter(socket);
            }
        }
        return delegate;
    }
}
