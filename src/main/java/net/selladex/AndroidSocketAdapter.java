/*
 * Platform adapter that configures TLS sockets through Android's SSLSockets API and reads back the
 * ALPN-negotiated protocol. configureTls enables the platform socket options when the socket
 * supports them. In either case it then sets the application protocol names on the socket's
 * SSLParameters. After the handshake, selectedProtocol reads back what was agreed.
 */
package net.selladex;

import okhttp3.Protocol;

import sockets.SocketOptions;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter extends Platform {
    @Override
    public final void configureTls(SSLSocket tlsSocket, String hostname, List protocols) {
        try {
            // Unsupported sockets still get the protocol names; only the extra socket options are
            // skipped.
            if (SSLSockets.isSupportedSocket(tlsSocket)) {
                SocketOptions.configure(tlsSocket);
            }
            SSLParameters sSLParameters = tlsSocket.getSSLParameters();
            // ProtocolNames.toNames turns the protocol list into strings, and the empty array only
            // tells toArray the element type.
            String[] strArr = ProtocolNames.toNames(protocols).toArray(new String[0]);
            sSLParameters.setApplicationProtocols(strArr);
            tlsSocket.setSSLParameters(sSLParameters);
        } catch (IllegalArgumentException e) {
            throw sneakyThrow(new IOException("Android internal error", e));
        }
    }

    @Override
    public final String selectedProtocol(SSLSocket sslSocket) {
        String applicationProtocol = sslSocket.getApplicationProtocol();
        // Per SSLSocket, null means not yet determined and empty means no ALPN was used. Both
        // report as null.
        if (applicationProtocol == null || applicationProtocol.isEmpty()) {
            return null;
        }
        return applicationProtocol;
    }

    public AndroidSocketAdapter(Protocol firstProtocol, Protocol secondProtocol, Protocol thirdProtocol, Protocol fourthProtocol) {
        super(firstProtocol, secondProtocol, thirdProtocol, fourthProtocol);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
