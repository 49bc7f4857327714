/*
 * Sends a RocketRequest synchronously through one OkHttp client and converts the reply into a
 * Response. The client is built once per instance with an in-memory cookie jar, and on API levels
 * 16 to 21 it also gets a custom socket factory and a restricted list of connection specs. execute
 * maps the HTTP verb and body onto an OkHttp request, copies the headers, blocks until the call
 * returns, then flattens the response headers. Any status code is returned as a Response; only
 * transport errors from OkHttp propagate.
 */
package com.evtetec.datg.rocket

import android.os.Build
import android.util.Log

import java.security.KeyStore
import java.util.Arrays

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.TlsVersion

class DefaultRocketClient : RocketClient {

    override val headers = mutableMapOf<String, String>()

    /**
     * Thread-safe in-memory cookie store: both overrides synchronize on the jar, so concurrent
     * calls on the shared client cannot corrupt the set.
     */
    class DefaultCookeJar : CookieJar {

        private val cookies = hashSetOf<Cookie>()

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, list: MutableList<Cookie>?) {
            // A new cookie replaces any stored cookie with the same name, domain and path, so a
            // refreshed session cookie never sits beside its stale copy.
            list?.forEach { cookie ->
                cookies.removeAll { it.name() == cookie.name() && it.domain() == cookie.domain() && it.path() == cookie.path() }
                cookies.add(cookie)
            }
        }

        fun isExpired(cookie: Cookie): Boolean {
            return cookie.expiresAt() < System.currentTimeMillis()
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl?): MutableList<Cookie>? {
            // Expired cookies are purged lazily, only when a request loads cookies, never on save.
            cookies.removeAll { isExpired(it) }
            return if (url == null) {
                null
            } else {
                cookies.filterTo(mutableListOf()) { it.matches(url) }
            }
        }
    }

    /**
     * If any step throws, the error is logged and the builder is returned with whatever was
     * already set, so client construction still succeeds.
     */
    private fun applyTls(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        if (Build.VERSION.SDK_INT in 16..21) {
            try {
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, null, null)
                builder.sslSocketFactory(Tls12SocketFactory(sslContext.socketFactory), defaultTrustManager())
                // The first spec allows only TLS 1.1/1.2 with five GCM suites; COMPATIBLE_TLS and
                // CLEARTEXT follow so that servers outside that set and plain http URLs still
                // connect.
                val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_1, TlsVersion.TLS_1_2)
                        .cipherSuites(
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384
                        )
                        .build()
                builder.connectionSpecs(listOf(cs, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
            } catch (e: Exception) {
                Log.e("Rocket", "Error while setting TLS 1.2", e)
            }
        }
        return builder
    }

    /**
     * Returns the platform's default X509 trust manager (a null KeyStore means system CAs); it
     * throws unless exactly one such manager exists, and applyTls catches that.
     */
    private fun defaultTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers: ${Arrays.toString(trustManagers)}")
        }
        return trustManagers[0] as X509TrustManager
    }

    companion object {

        /**
         * A null type and any unlisted type both yield null, so OkHttp sends the body without a
         * Content-Type; STRING is labelled as markdown text.
         */
        fun RequestBody.Type?.mediaTypeFor(): MediaType? {

            return this?.let {
                when (it) {
                    RequestBody.Type.STRING -> MediaType.parse("text/x-markdown; charset=utf-8")
                    RequestBody.Type.JSON -> MediaType.parse("application/json; charset=utf-8")
                    RequestBody.Type.XML -> MediaType.parse("application/xml; charset=utf-8")
                    RequestBody.Type.URL_ENCODED -> MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                    else -> null
                }
            }

        }
    }

    /**
     * Built after the companion and helpers; one client per DefaultRocketClient means its cookie
     * jar and connection pool are shared by every execute call on it.
     */
    private val client = applyTls(OkHttpClient.Builder()
            .cookieJar(DefaultCookeJar()))
            .build()

    override fun execute(request: RocketRequest): Response {
        val nativeRequest = Request.Builder()
                .url(request.url)
                .tag(request)

        when (request.type) {
            // POST, PUT and DELETE always carry a body: with no request body, it is an empty
            // string with no media type, because mediaTypeFor gets a null type.
            HttpType.POST -> nativeRequest.post(request.body?.type.mediaTypeFor()
                    .let { type -> okhttp3.RequestBody.create(type, request.body?.body ?: "") })
            HttpType.PUT -> nativeRequest.put(request.body?.type.mediaTypeFor()
                    .let { type -> okhttp3.RequestBody.create(type, request.body?.body ?: "") })
            HttpType.DELETE -> nativeRequest.delete(request.body?.type.mediaTypeFor()
                    .let { type -> okhttp3.RequestBody.create(type, request.body?.body ?: "") })
            else -> {
                /* no-op */
            }
        }

        // addHeader appends rather than replaces, so a name already set by OkHttp may be sent
        // twice.
        request.headers.forEach {
            nativeRequest.addHeader(it.key, it.value)
        }

        // Blocks the calling thread; network and TLS failures are thrown from here.
        val response = client.newCall(nativeRequest.build())
                .execute()

        // Header names are lowercased, and toMap keeps the last value per name: two Set-Cookie
        // values "a" then "b" leave only "b".
        val headerMap = response.headers()
                .toMultimap()
                .flatMap {
                    val name = it.key
                    it.value.map {
                        name.toLowerCase() to it
                    }
                }.toMap()

        return Response(
                response.code(),
                request.url,
                response.receivedResponseAtMillis() - response.sentRequestAtMillis(),
                response.body()?.bytes(),
                headerMap)
    }

}
