/*
 * Subclasses do the ALPN work: configureTls offers the protocols on a socket before its handshake,
 * and selectedProtocol reads back the name both sides agreed on.
 */
package net.selladex;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * Base of the TLS socket adapters: applies the ALPN protocols to a socket and reads the one agreed.
 */
public abstract class Platform {
    public Platform(Protocol firstProtocol, Protocol secondProtocol, Protocol thirdProtocol, Protocol fourthProtocol) {
    }

    public abstract void configureTls(SSLSocket tlsSocket, String hostname, List protocols);

    public abstract String selectedProtocol(SSLSocket sslSocket);
}
