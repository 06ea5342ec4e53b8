/*
 * Turns on TLS session-ticket use for a given SSL socket through the platform SSLSockets helper.
 */
package app.net;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SslSessionTickets {
    public static void enableSessionTickets(SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }
}
