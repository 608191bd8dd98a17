/*
 * SSLSockets accepts only sockets for which SSLSockets.isSupportedSocket is true and throws
 * IllegalArgumentException for any other.
 */
package sockets;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class SocketOptions {
    /** Turns on session tickets on a platform socket. */
    public static void configure(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
