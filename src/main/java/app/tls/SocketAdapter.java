/*
 * Operations an adapter offers on an SSLSocket: matching it, reading its selected protocol,
 * reporting support and configuring TLS extensions.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {

    boolean matchesSocket(SSLSocket socket);

    String getSelectedProtocol(SSLSocket socket);

    boolean isSupported();

    void configureTlsExtensions(SSLSocket socket, String str, List list);
}
