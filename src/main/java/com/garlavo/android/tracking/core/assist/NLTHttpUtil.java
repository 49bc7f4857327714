/*
 * Supplies one process-wide OkHttp client, built lazily on first getInstance through a holder
 * class. The client has 100 s connect and read timeouts and a network interceptor that sets
 * User-Agent from the http.agent property, with control and non-ASCII characters escaped. On API
 * 17–21 it installs a socket factory backed by the default trust manager and enables TLSv1.1 and
 * TLSv1.2 on each created SSL socket.
 */
package com.garlavo.android.tracking.core.assist;

import android.os.Build;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NLTHttpUtil {

  /**
   * 100,000 ms, applied to both the connect and the read timeout.
   */
  private static final int DEFAULT_TIMEOUT_MILLIS = 100 * 1000;

  private OkHttpClient mOkHttpClient;

  private NLTHttpUtil() {

    OkHttpClient.Builder builder = new OkHttpClient.Builder()
        .connectTimeout(DEFAULT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        .readTimeout(DEFAULT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        .addNetworkInterceptor(
            new UserAgentInterceptor(rebuildUserAgent(System.getProperty("http.agent")))
        );

    // API版本大于等于17小于22，使用系统默认证书校验并启用TLSv1.1和TLSv1.2
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
      // Without an X509 manager the builder keeps OkHttp's default socket factory.
      X509TrustManager trustManager = getTrustManager();
      if (trustManager != null) {
        SSLSocketFactory factory = getTrustSSLSocketFactory(trustManager);

        builder.sslSocketFactory(factory, trustManager);
      }
    }

    mOkHttpClient = builder.build();
  }

  /**
   * Returns the first character that is a control character other than tab (9), or 127 and above.
   * It returns 0 when there is none or the input is empty or null.
   */
  private static char findInvalidChar(String str) {
    if (TextUtils.isEmpty(str)) {
      return 0;
    }

    int strLen = str.length();
    for (int i = 0; i < strLen; i++) {
      char ch = str.charAt(i);
      if ((ch <= 31 && ch != 9) || ch >= 127) {
        return ch;
      }
    }
    return 0;
  }

  /**
   * SingletonHolder is initialised on first access, and the JVM's class initialisation makes that
   * a single build.
   */
  public static NLTHttpUtil getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static OkHttpClient getOkHttpClient() {
    return NLTHttpUtil.getInstance().mOkHttpClient;
  }

  /**
   * A null KeyStore initialises the factory with the system's default trusted certificates.
   * Returns the first X509 manager, or null on error.
   */
  private static X509TrustManager getTrustManager() {
    try {
      TrustManagerFactory factory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (KeyStoreException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Only called from the constructor inside the same API check, so there the result is always
   * wrapped. On algorithm or key errors it falls back to the default factory.
   */
  private static SSLSocketFactory getTrustSSLSocketFactory(X509TrustManager trustManager) {
    SSLSocketFactory sslSocketFactory;
    try {
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, new TrustManager[]{ trustManager }, new SecureRandom());
      // API版本大于等于17小于22，使用自定义封装类启用TLSv1.1和TLSv1.2
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN &&
              Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
        sslSocketFactory = new Tls12SocketFactory(sslContext.getSocketFactory());
      } else {
        sslSocketFactory = sslContext.getSocketFactory();
      }
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
      sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
    } catch (KeyManagementException e) {
      e.printStackTrace();
      sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
    }
    return sslSocketFactory;
  }

  /**
   * Each call escapes every occurrence of one bad character and then recurses. Example: "Foo\nBar"
   * becomes "Foo[0xa]Bar". The inserted text is printable ASCII, so the recursion ends. A null
   * input returns null.
   */
  private static String rebuildUserAgent(String userAgent) {
    char ch = findInvalidChar(userAgent);
    if (ch != 0) {
      return rebuildUserAgent(userAgent.replace(String.valueOf(ch), "[0x" + Integer.toHexString(ch) + "]"));
    }
    return userAgent;
  }

  @Instrumented
  private static class UserAgentInterceptor implements Interceptor {

    /**
     * Used when the rebuilt agent is null or empty.
     */
    private String mUserAgent = "Android";

    UserAgentInterceptor(String userAgent) {
      if (!TextUtils.isEmpty(userAgent)) {
        mUserAgent = userAgent;
      }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
      Request originalRequest = chain.request();
      // header() replaces any User-Agent already on the request.
      Request.Builder requestBuilder = originalRequest.newBuilder().header("User-Agent", mUserAgent);
      return chain.proceed(OkHttp3Instrumentation.build(requestBuilder));
    }
  }

  private static class SingletonHolder {
    private static final NLTHttpUtil INSTANCE = new NLTHttpUtil();
  }

  /**
   * Wraps a factory and passes every createSocket overload through patch.
   */
  private static class Tls12SocketFactory extends SSLSocketFactory {

    private static final String[] TLS_SUPPORT_VERSION = {"TLSv1.1", "TLSv1.2"};

    final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base) {
      this.delegate = base;
    }

    @Override
    public String[] getDefaultCipherSuites() {
      return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
      return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
        throws IOException {
      return patch(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
      return patch(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
        throws IOException, UnknownHostException {
      return patch(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
      return patch(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                               int localPort) throws IOException {
      return patch(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Non-SSL sockets are returned as is. For SSL sockets the enabled protocols become exactly
     * TLSv1.1 and TLSv1.2.
     */
    private Socket patch(Socket s) {
      if (s instanceof SSLSocket) {
        ((SSLSocket)s).setEnabledProtocols(TLS_SUPPORT_VERSION);
      }
      return s;
    }
  }
}
