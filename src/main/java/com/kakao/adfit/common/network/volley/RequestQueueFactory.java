/*
 * Builds and starts a Volley RequestQueue backed by a disk cache in the app's cache directory. On
 * API level 19 and below it first asks Google Play services to update the security provider. When
 * no HttpStack was given, it then uses an HurlStack whose sockets come from TlsSocketFactory,
 * which limits each SSL socket to TLSv1.1 and TLSv1.2. If that setup throws, the queue uses the
 * caller's stack or, without one, a plain HurlStack.
 */
package com.kakao.adfit.common.network.volley;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.security.ProviderInstaller;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.kakao.adfit.common.util.ContextHolder;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * RequestQueue 생성을 시작합니다.
 */
public class RequestQueueFactory {

    /**
     * Subdirectory of the app cache directory that DiskBasedCache writes to.
     */
    private static final String CACHE_DIR_NAME = "volley";


    public static RequestQueue newRequestQueue(final Context context) {
        return newRequestQueue(context, null);
    }

    public static RequestQueue newRequestQueue(final Context context, HttpStack stack) {
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);

        // installIfNeeded runs before TlsSocketFactory is built, so the SSLContext it creates
        // comes from the updated provider. If either step throws, stack keeps the caller's value
        // or null, and the null check below supplies a default HurlStack.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
                if (stack == null) {
                    stack = new HurlStack(null, new TlsSocketFactory());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 예외시 따로 처리하지 않습니다.
            }
        }

        if (stack == null) {
            stack = new HurlStack();
        }

        ContextHolder.INSTANCE.init(context);

        BasicNetwork network = new BasicNetwork(stack);

        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // Started before returning, so requests can be added at once; each call makes a separate
        // queue with its own cache instance and dispatcher threads.
        queue.start();

        return queue;
    }


    /**
     * <p>Enables TLS v1.1 and v1.2 when creating SSLSockets.</p>
     *
     * @see SSLSocketFactory
     */
    public static class TlsSocketFactory extends SSLSocketFactory {

        private SSLSocketFactory delegate;


        /**
         * Passing three nulls to init selects the default key managers, trust managers and random
         * source, and every socket this factory hands out comes from this context.
         */
        public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);

            this.delegate = context.getSocketFactory();
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return this.delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return this.delegate.getSupportedCipherSuites();
        }

        /**
         * Each createSocket overload delegates and then passes the result through
         * enableTlsProtocols, so all of them apply the same protocol limit.
         */
        @Override
        public Socket createSocket() throws IOException {
            return enableTlsProtocols(this.delegate.createSocket());
        }


        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            return enableTlsProtocols(this.delegate.createSocket(socket, host, port, autoClose));
        }


        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return enableTlsProtocols(this.delegate.createSocket(host, port));
        }


        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return enableTlsProtocols(this.delegate.createSocket(host, port, localHost, localPort));
        }


        @Override
        public Socket createSocket(InetAddress address, int port) throws IOException {
            return enableTlsProtocols(this.delegate.createSocket(address, port));
        }


        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return enableTlsProtocols(this.delegate.createSocket(address, port, localAddress, localPort));
        }


        /**
         * Replaces the enabled protocol list, so any protocol other than TLSv1.1 and TLSv1.2 is
         * turned off on that socket; a non-SSL or null socket is returned unchanged.
         */
        private Socket enableTlsProtocols(Socket socket) {
            if (socket != null && (socket instanceof SSLSocket)) {
                ((SSLSocket) socket).setEnabledProtocols(new String[]{
                        "TLSv1.1",
                        "TLSv1.2"
                });
            }
            return socket;
        }

    }

}
