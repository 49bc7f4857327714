/*
 * Wraps another SSLSocketFactory so that each socket it creates is limited to the TLS 1.1 and TLS
 * 1.2 protocols before it is returned, provided that socket is an SSLSocket. Each createSocket
 * overload passes its arguments unchanged to the wrapped factory and runs the result through
 * enableTls12. Cipher suite queries go straight to the wrapped factory and are not changed.
 */
package com.garlavo.services.manager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory
{
    /**
     * Protocol names handed to setEnabledProtocols on every SSL socket this factory returns.
     */
    private static final String[] tlsProtocols = {"TLSv1.1", "TLSv1.2"};

    final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base)
    {
        delegate = base;
    }

    /**
     * Only SSLSocket exposes protocol selection, so a plain Socket from the delegate is returned
     * as it is.
     */
    private Socket enableTls12(Socket socket)
    {
        if (socket instanceof SSLSocket)
        {
            ((SSLSocket) socket).setEnabledProtocols(tlsProtocols);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException, UnknownHostException
    {
        return enableTls12(delegate.createSocket(s, i));
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i2)
            throws IOException, UnknownHostException
    {
        return enableTls12(delegate.createSocket(s, i, inetAddress, i2));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException
    {
        return enableTls12(delegate.createSocket(inetAddress, i));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2)
            throws IOException
    {
        return enableTls12(delegate.createSocket(inetAddress, i, inetAddress2, i2));
    }

    /**
     * Layers SSL over an already connected socket; the host, port and close flag go to the
     * delegate as given.
     */
    @Override
    public Socket createSocket(Socket socket, String s, int i, boolean b) throws IOException
    {
        return enableTls12(delegate.createSocket(socket, s, i, b));
    }

    @Override
    public String[] getDefaultCipherSuites()
    {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites()
    {
        return delegate.getSupportedCipherSuites();
    }
}
